/*
 * Wraps one private SharedPreferences file with typed getters and setters, and groups unrelated
 * statics beside them: a connectivity check, the rate dialog, IronSource start-up, view binding
 * helpers and debug logging. Every preference call reopens the same file through prefs, so all
 * callers, subclasses included, share one store.
 */
package app.common.util.prefs;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.ui.dialogs.RateDialog;

import com.bumptech.glide.Glide;
import com.ironsource.mediationsdk.IronSource;

/**
 * The app's preferences helper (file "IdentOb") and the small statics the code reaches through
 * it: binding adapters and a log line. The same helper is called as lib.data.shared.prefs.IDSPref
 * and j.e.b.d.a_2.
 */
public class AppPrefs {

    public static final String PREFS_NAME = "IdentOb";

    /**
     * Fetches the file on every call instead of caching it, so any Context of the app reaches the
     * same data.
     */
    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The stored text, or "" when the key was never written. */
    public static String getString(String key, Context context) {
        return prefs(context).getString(key, "");
    }

    public static void putString(String key, String value, Context context) {
        // apply writes asynchronously; a read right after still sees the new value in memory.
        prefs(context).edit().putString(key, value).apply();
    }

    public static int getInt(String key, Context context, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static void saveInt(String key, int value, Context context) {
        prefs(context).edit().putInt(key, value).apply();
    }

    /** Logs the stored daily scan count ("Count_Scan"). */
    public static void reportScanCount(Activity activity) {
        Log.d("AppPrefs", "Count_Scan " + getInt("Count_Scan", activity, 0));
    }

    public static boolean isNetworkAvailable(Context context) {
        // A null manager or no active network both give false.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    public static void showRateDialog(Activity activity) {
        new RateDialog(activity).show();
    }

    /** Starts the IronSource SDK for the given ad unit. */
    public static void setupAd(Activity activity, String appKey, IronSource.AD_UNIT adUnit) {
        IronSource.init(activity, appKey, adUnit);
    }

    // Binding adapters

    public static void setOnClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    public static void loadImage(ImageView view, Uri uri) {
        // Glide.with(view) ties the load to the view's lifecycle, so the request stops when the
        // view is detached.
        Glide.with(view).load(uri).into(view);
    }

    public static void loadImage(ImageView view, String path) {
        Glide.with(view).load(path).into(view);
    }

    public static void setMarginTop(View view, float px) {
        // Views whose layout params carry no margins are left unchanged, with no error.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin = (int) px;
            // Editing the params field alone does not trigger a new layout pass.
            view.requestLayout();
        }
    }

    public static void setMarginBottom(View view, float px) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).bottomMargin = (int) px;
            view.requestLayout();
        }
    }

    // Other statics

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
