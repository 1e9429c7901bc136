// Stand-in for AdMob (Google Mobile Ads SDK, can't be had here): no ad ever fills, so the app's fallbacks run.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
