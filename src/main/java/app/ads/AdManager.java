/*
 * Shows AdMob ads and falls back to IronSource, gated by the IdentOb preference flags and by a
 * randomly chosen pause. loadInterstitial2 asks for both an IronSource and an AdMob interstitial
 * and keeps the AdMob one in a static field. showInterstitial2 shows the AdMob ad once the pause
 * has passed, and the IronSource ad inside the pause. loadBanner tries an AdMob banner when the
 * banner pause has passed; otherwise, or when AdMob fails, it hands the container to createBanner2
 * for an IronSource banner. All state lives in static fields, so every activity shares the same
 * loaded ads and timestamps.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.common.util.prefs.AppPrefs;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

public final class AdManager {
    /**
     * AdMob interstitial stored by loadInterstitial2. It is null until a load succeeds, after a
     * failed load, and after the ad is dismissed or fails to show.
     */
    public static InterstitialAd interstitialAd;
    /**
     * The most recent IronSource banner; each createBanner2 call replaces it.
     */
    @SuppressLint({"StaticFieldLeak"})
    public static IronSourceBannerLayout bannerView;

    /**
     * Time in epoch milliseconds of the last AdMob interstitial shown. Only AdMob shows update it;
     * IronSource shows leave it unchanged.
     */
    public static long lastInterstitialShown;
    /**
     * Set only when an AdMob banner finishes loading; IronSource banners leave it unchanged.
     */
    public static long lastBannerShown;
    public static final AdManager INSTANCE = null;
    /**
     * Pause in milliseconds, shared by banners and interstitials and fixed for the life of the
     * process.
     */
    public static long adInterval;

    // A random pause of one to four minutes between ads
    static {
        // nextInt(1, 5) excludes 5, so a draw of 3 gives 60 * 3 * 1000 = 180000 ms.
        adInterval = 60 * Random.Default.nextInt(1, 5) * 1000;
    }

    /**
     * With RateC_ID false, the allowed flag is ignored, and an empty or ID_Not ID_Status lets the
     * ad through. With RateC_ID true, only allowed decides. The pause check is left to
     * showInterstitial2.
     */
    public static void showInterstitialIfEligible(Activity activity, boolean allowed) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Without the RateC_ID flag the ID_Status preference decides, otherwise the caller's flag
        if (!activity.getSharedPreferences("IdentOb", 0).getBoolean("RateC_ID", false)
                ? Intrinsics.areEqual(AppPrefs.getString("ID_Status", activity), "")
                || Intrinsics.areEqual(AppPrefs.getString("ID_Status", activity), "ID_Not")
                : allowed) {
            showInterstitial2(activity);
        }
    }

    /**
     * Must run before showInterstitial2 can show anything. It requests an IronSource and an AdMob
     * interstitial at the same time, and the AdMob result arrives later through the callback.
     */
    public static void loadInterstitial2(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        AppPrefs.setupAd(activity, "YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.INTERSTITIAL);
        IronSource.setInterstitialListener(new InterstitialEventListener());
        IronSource.loadInterstitial();
        MobileAds.initialize(activity);
        InterstitialAd.load(activity, "YOUR_ADMOB_INTERSTITIAL_UNIT_ID", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            public void onAdLoaded(InterstitialAd interstitialAd) {
                Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
                AdManager.interstitialAd = interstitialAd;
            }

            public void onAdFailedToLoad(LoadAdError adError) {
                Intrinsics.checkNotNullParameter(adError, "adError");
                // Clearing the field makes showInterstitial2 skip AdMob until a later load
                // succeeds.
                AdManager.interstitialAd = null;
            }
        });
    }

    /**
     * Uses the same preference gate as showInterstitialIfEligible but has no caller flag. When the
     * gate fails, nothing is added to the container.
     */
    public static void loadBanner(final Activity activity, final ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(viewGroup, "bannerContainer");
        if (!activity.getSharedPreferences("IdentOb", 0).getBoolean("RateC_ID", false)
                && (Intrinsics.areEqual(AppPrefs.getString("ID_Status", activity), "")
                || Intrinsics.areEqual(AppPrefs.getString("ID_Status", activity), "ID_Not"))) {
            // The timestamp starts at zero, so the first call in a process always takes the AdMob
            // path.
            if (lastBannerShown + adInterval < System.currentTimeMillis()) {
                MobileAds.initialize(activity, NoOpInitListener.INSTANCE);
                final AdView adView = new AdView(activity);
                adView.setAdSize(AdSize.BANNER);
                adView.setAdUnitId("YOUR_ADMOB_BANNER_UNIT_ID");
                adView.loadAd(new AdRequest.Builder().build());
                adView.setAdListener(new AdListener() {
                    public void onAdLoaded() {
                        // Only a banner that has loaded is added and restarts the pause, so a
                        // failed request leaves the timestamp as it was.
                        viewGroup.addView(adView);
                        lastBannerShown = System.currentTimeMillis();
                    }

                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Intrinsics.checkNotNullParameter(loadAdError, "adError");
                        AdManager adManager = AdManager.INSTANCE;
                        ISBannerSize banner = ISBannerSize.BANNER;
                        Intrinsics.checkNotNullExpressionValue(banner, "ISBannerSize.BANNER");
                        // An AdMob failure falls back to an IronSource banner in the same
                        // container.
                        createBanner2(activity, banner, viewGroup);
                    }
                });
            } else {
                // Inside the pause, AdMob is skipped entirely and IronSource fills the container.
                ISBannerSize banner = ISBannerSize.BANNER;
                Intrinsics.checkNotNullExpressionValue(banner, "ISBannerSize.BANNER");
                createBanner2(activity, banner, viewGroup);
            }
        }
    }

    /**
     * Builds the IronSource banner, attaches its listener and then loads it. The container
     * receives the view only in onBannerAdLoaded.
     */
    public static void createBanner2(final Activity activity, ISBannerSize bannerSize, final ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bannerSize, "size");
        Intrinsics.checkNotNullParameter(viewGroup, "bannerContainer");
        AppPrefs.setupAd(activity, "YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.BANNER);
        bannerView = IronSource.createBanner(activity, bannerSize);
        IronSourceBannerLayout object = AdManager.bannerView;
        Intrinsics.checkNotNull(object);
        object.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() {
                FrameLayout bannerLayout = AdManager.bannerView;
                Intrinsics.checkNotNull(bannerLayout);
                bannerLayout.setVisibility(View.VISIBLE);
                viewGroup.addView(AdManager.bannerView);
            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError adFailure) {
                Intrinsics.checkNotNullParameter(adFailure, "error");
                // The view changes are posted through runOnUiThread so they happen on the UI
                // thread, whichever thread delivers the failure.
                activity.runOnUiThread(new Runnable() {
                    public final void run() {
                        // Clearing and hiding the whole container also removes any other views
                        // placed in it.
                        viewGroup.removeAllViews();
                        viewGroup.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onBannerAdClicked() {
            }

            @Override
            public void onBannerAdScreenPresented() {
            }

            @Override
            public void onBannerAdScreenDismissed() {
            }

            @Override
            public void onBannerAdLeftApplication() {
            }
        });
        IronSourceBannerLayout banner = AdManager.bannerView;
        IronSource.loadBanner(banner, "");
    }


    public static void showInterstitial2(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Outside the pause the AdMob ad is used. If none is loaded, nothing is shown and the
        // IronSource ad is not tried.
        if (lastInterstitialShown + adInterval < System.currentTimeMillis()) {
            if (interstitialAd != null) {
                InterstitialAd interstitialAd = AdManager.interstitialAd;
                Intrinsics.checkNotNull(interstitialAd);
                // On dismissal the field is cleared and a new load starts, so the next call can
                // have a fresh ad. A failure to show only clears the field and leaves reloading to
                // a later loadInterstitial2 call.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    public void onAdDismissedFullScreenContent() {
                        AdManager.interstitialAd = null;
                        loadInterstitial2(activity);
                    }

                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        AdManager.interstitialAd = null;
                    }

                    public void onAdShowedFullScreenContent() {
                    }
                });
                InterstitialAd interstitialAd2 = AdManager.interstitialAd;
                Intrinsics.checkNotNull(interstitialAd2);
                interstitialAd2.show(activity);
                // The pause restarts from this AdMob show. For example, with a 120000 ms interval
                // the next AdMob interstitial can appear only two minutes later.
                lastInterstitialShown = System.currentTimeMillis();
            }
        } else {
            // Within the pause the IronSource interstitial is shown instead, when ready
            if (IronSource.isInterstitialReady()) {
                IronSource.showInterstitial();
            }
        }
    }

}
