package lib.core.base.toast;

import android.content.Context;

/**
 * The shared toast holder under the name the home screen uses; see app.util.ToastUtils.
 */
public final class ToastUtils {
    public static void showToast(Context context, String text) {
        app.util.ToastUtils.showToast(context, text);
    }
}
