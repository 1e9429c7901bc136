package app.common.util;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/**
 * The preferences helper under the name the bindings call, with their binding-adapter names.
 */
public final class AppPrefs extends app.common.util.prefs.AppPrefs {

    public static void y0(View view, View.OnClickListener listener) {
        setOnClick(view, listener);
    }

    public static void x0(ImageView view, Drawable drawable) {
        setImageDrawable(view, drawable);
    }

    public static void x0(ImageView view, String path) {
        loadImage(view, path);
    }

    public static void M0(View view, float px) {
        setMarginTop(view, px);
    }

    public static void N0(View view, float px) {
        setMarginBottom(view, px);
    }
}
