// Stand-in for AdMob (Google Mobile Ads SDK, can't be had here): no ad ever fills, so the app's fallbacks run.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, Object> getAdapterStatusMap();
}
