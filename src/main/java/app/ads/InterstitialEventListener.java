/*
 * Implements IronSource's interstitial listener with every callback left empty, so ready,
 * load-failure, open, close, show and click events are received and dropped without changing any
 * state.
 */
package app.ads;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

/**
 * IronSource interstitial events; the app acts on none of them (AdManager asks isInterstitialReady
 * before showing).
 */
public final class InterstitialEventListener implements InterstitialListener {

    /**
     * Readiness is not recorded here; nothing in this class keeps a field to record it in.
     */
    @Override
    public void onInterstitialAdReady() {
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error) {
    }

    @Override
    public void onInterstitialAdOpened() {
    }

    @Override
    public void onInterstitialAdClosed() {
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError error) {
    }

    @Override
    public void onInterstitialAdClicked() {
    }
}
