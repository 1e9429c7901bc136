// Stands for the project's own preferences helper and binding adapters (app.common.util.prefs.AppPrefs)
// and the workers' endpoint lookup (EndpointSettings) under their merged short name.
package j.e.b.d;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import app.common.util.prefs.AppPrefs;

import com.ellanex.dev.plantidentify.workers.EndpointSettings;

public final class a_2 {

    public static void D0(String key, String value, Context context) {
        AppPrefs.putString(key, value, context);
    }

    public static String b0(String key, Context context) {
        return AppPrefs.getString(key, context);
    }

    public static void C0(String key, int value, Context context) {
        AppPrefs.saveInt(key, value, context);
    }

    public static void y0(View view, View.OnClickListener listener) {
        AppPrefs.setOnClick(view, listener);
    }

    public static void w0(ImageView view, Uri uri) {
        AppPrefs.loadImage(view, uri);
    }

    public static void M0(View view, float px) {
        AppPrefs.setMarginTop(view, px);
    }

    public static void N0(View view, float px) {
        AppPrefs.setMarginBottom(view, px);
    }

    public static String z(String encoded) {
        return EndpointSettings.lookup(encoded);
    }

    public static void c0(String tag, String message) {
        AppPrefs.log(tag, message);
    }
}
