// Stand-in for the IronSource SDK (not served): no ad ever fills, so the app's fallbacks run.
package com.ironsource.mediationsdk;

public final class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize();

    private ISBannerSize() {
    }
}
