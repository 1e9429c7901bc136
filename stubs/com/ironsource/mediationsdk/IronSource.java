// Stand-in for the IronSource SDK (not served): no ad ever fills, so the app's fallbacks run.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public final class IronSource {

    public enum AD_UNIT { INTERSTITIAL, BANNER }

    private static InterstitialListener interstitialListener;

    private IronSource() {
    }

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    /** Never fills: the listener set at that time hears the failure on the main looper. */
    public static void loadInterstitial() {
        final InterstitialListener listener = interstitialListener;
        if (listener != null) {
            main().post(() -> listener.onInterstitialAdLoadFailed(new IronSourceError()));
        }
    }

    public static boolean isInterstitialReady() {
        return false;
    }

    public static void showInterstitial() {
        final InterstitialListener listener = interstitialListener;
        if (listener != null) {
            main().post(() -> listener.onInterstitialAdShowFailed(new IronSourceError()));
        }
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    /** Never fills: the banner's listener hears the failure on the main looper. */
    public static void loadBanner(final IronSourceBannerLayout banner, String placementName) {
        main().post(() -> {
            if (banner.getBannerListener() != null) {
                banner.getBannerListener().onBannerAdLoadFailed(new IronSourceError());
            }
        });
    }

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }
}
