/*
 * Exposes the AppPrefs helpers under the method names HomeFragment calls, each one forwarding
 * directly to the matching AppPrefs method.
 */
package lib.data.shared.prefs;

import android.app.Activity;
import android.content.Context;

import app.common.util.prefs.AppPrefs;

/**
 * The preferences helper under the name HomeFragment calls.
 */
public final class IDSPref extends AppPrefs {

    public static int getIntValue(String key, Context context, int defaultValue) {
        return getInt(key, context, defaultValue);
    }

    public static void setIntValue(String key, int value, Context context) {
        saveInt(key, value, context);
    }

    public static String getStringValue(String key, Context context) {
        return getString(key, context);
    }

    /**
     * Hides AppPrefs.showRateDialog with the same signature; the qualified call forwards instead
     * of calling itself.
     */
    public static void showRateDialog(Activity activity) {
        AppPrefs.showRateDialog(activity);
    }
}
