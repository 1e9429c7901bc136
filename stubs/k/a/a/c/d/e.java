/** Short name for dagger.hilt.android.internal.managers.FragmentComponentManager: constructor, generatedComponent, findActivity; a_2 its builder entry point. */
package k.a.a.c.d;

import android.content.Context;
import androidx.fragment.app.Fragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public class e extends FragmentComponentManager {
    public e(Fragment fragment) { super(fragment); }
    public Object e() { return generatedComponent(); }
    public static Context b(Context context) { return FragmentComponentManager.findActivity(context); }
    public interface a_2 extends FragmentComponentManager.FragmentComponentBuilderEntryPoint {}
}
