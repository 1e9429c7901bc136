/*
 * Wraps the Play Billing and Firebase calls used for subscriptions: logging an analytics event,
 * opening the purchase screen for a product, and reading owned subscriptions. On first use the
 * class reads the free-year-trial product id from remote config once and keeps it in static
 * fields, which QueryPurchasesCoroutine compares against. queryPurchases passes the owned
 * purchases to a QueryPurchasesCoroutine and runs its body straight from the billing callback.
 */
package app.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.SkuDetails;
import com.google.firebase.analytics.FirebaseAnalytics;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class BillingFlowUtils {

    public static final BillingFlowUtils instance = null;
    /**
     * Set once at class load, so later remote config fetches never change it.
     */
    public static final String freeYearTrialSku;
    public static final List<String> freeYearTrialSkus;

    static {
        // Runs when the class is first used, so RemoteConfigManager's remoteConfig must already be
        // set by then; if it is null, the getString call throws and the class fails to initialize.
        RemoteConfigManager remoteConfigManager = RemoteConfigManager.getInstance();
        Intrinsics.checkNotNullExpressionValue(remoteConfigManager, "RemoteConfig.getInstance()");
        String trialSku = remoteConfigManager.remoteConfig.getString("key_free_year_trial");
        Intrinsics.checkNotNullExpressionValue(trialSku, "RemoteConfig.getInstance\u2026ng(\"key_free_year_trial\")");
        freeYearTrialSku = trialSku;
        freeYearTrialSkus = k.a.a.c.a_2.T(freeYearTrialSku);
    }

    /**
     * Function for logging an event on FirebaseAnalytics
     */
    public static final void logEvent(FirebaseAnalytics firebaseAnalytics, String str) {
        Intrinsics.checkNotNullParameter(firebaseAnalytics, "firebaseAnalytics");
        Intrinsics.checkNotNullParameter(str, "string");
        Bundle bundle = new Bundle();
        // The event name is both the key and the value of its only parameter, e.g. logEvent(fa,
        // "buy") sends event "buy" with {buy: "buy"}.
        bundle.putString(str, str);
        firebaseAnalytics.logEvent(str, bundle);
    }

    /**
     * Function for launching a Google Billing Flow
     */
    public static final void launchBillingFlow(BillingClient billingClient, Activity activity, SkuDetails skuDetails) {
        Intrinsics.checkNotNullParameter(billingClient, "playStoreBillingClient");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(skuDetails, "skuDetails");
        // The returned BillingResult is dropped; the purchase outcome reaches the client's
        // purchases listener later, not this method.
        billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build());
    }

    /**
     * Reads the subscriptions the user owns and hands them to QueryPurchasesCoroutine, which
     * records their status; the stand-in answers on the main thread.
     */
    public static final void queryPurchases(final Activity activity, BillingClient billingClient) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(billingClient, "billingClient");
        // Only subscriptions are queried, so in-app products never reach the coroutine.
        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
                // The BillingResult is not checked before the list is used. Copying the list into
                // a HashSet drops duplicate purchases. Calling invokeSuspend directly with Unit
                // runs the body on the callback's thread, with a null completion.
                new QueryPurchasesCoroutine(new HashSet(purchases), activity, null).invokeSuspend(Unit.INSTANCE);
            }
        });
    }

}
