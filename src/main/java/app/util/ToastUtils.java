package app.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Holds the one toast the app shows at a time. Screens replace it, and BaseFragment cancels and
 * clears it when a screen pauses.
 */
public final class ToastUtils {
    public static Toast toast;

    /**
     * Cancels the toast on screen, if any, and shows the text in its place.
     */
    public static void showToast(Context context, String text) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.show();
    }
}
