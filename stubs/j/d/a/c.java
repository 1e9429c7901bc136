package j.d.a;

import com.chauthai.swipereveallayout.ViewBinderHelper;

/** Short name for ViewBinderHelper (stand-in in com.chauthai.swipereveallayout): a = closeLayout, b = setLockSwipe. */
public class c extends ViewBinderHelper {
    public void a(String id) {
        closeLayout(id);
    }

    public void b(boolean lock, String... ids) {
        setLockSwipe(lock, ids);
    }
}
