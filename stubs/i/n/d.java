/** Short name for androidx.databinding.DataBindingUtil: inflate and setContentView. */
package i.n;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public final class d {
    private d() {}
    public static <T extends ViewDataBinding> T c(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) { return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent); }
    public static <T extends ViewDataBinding> T e(Activity activity, int layoutId) { return DataBindingUtil.setContentView(activity, layoutId); }
}
