package app.util;

import android.os.Build;

/**
 * Android version checks.
 */
public final class SdkCheck {

    private SdkCheck() {
    }

    /** True when the device runs API level {@code level} or newer. */
    public static boolean isAtLeast(int level) {
        return Build.VERSION.SDK_INT >= level;
    }
}
