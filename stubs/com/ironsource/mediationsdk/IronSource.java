// Stand-in for the IronSource SDK (not served): ads never fill, so the app's fallbacks run.
package com.ironsource.mediationsdk;

import android.app.Activity;

public final class IronSource {

    public enum AD_UNIT { INTERSTITIAL, BANNER }

    private static boolean initialized;

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        initialized = true;
    }
}
