package app.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.google.firebase.analytics.FirebaseAnalytics;

import j.a.a.a.c;
import j.a.a.a.d;
import j.a.a.a.d0;
import j.a.a.a.e0;
import j.a.a.a.f;
import j.a.a.a.g_2;
import j.a.a.a.h_2;
import j.a.a.a.j_2;
import j.a.a.a.r;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class BillingFlowUtils {

    public static final BillingFlowUtils instance = null;
    public static final String freeYearTrialSku;
    public static final List<String> freeYearTrialSkus;

    static {
        RemoteConfigManager remoteConfigManager = RemoteConfigManager.getInstance();
        Intrinsics.checkNotNullExpressionValue(remoteConfigManager, "RemoteConfig.getInstance()");
        String trialSku = remoteConfigManager.remoteConfig.a("key_free_year_trial");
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
        bundle.putString(str, str);
        firebaseAnalytics.a.e(null, str, bundle, false, true, null);
    }

    /**
     * Function for launching a Google Billing Flow
     */
    public static final void launchBillingFlow(c billingClient, Activity activity, SkuDetails skuDetails) {
        Intrinsics.checkNotNullParameter(billingClient, "playStoreBillingClient");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(skuDetails, "skuDetails");
        ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
        skuDetailsList.add(skuDetails);
        if (skuDetailsList.isEmpty()) {
            throw new IllegalArgumentException("SkuDetails must be provided.");
        }
        int size = skuDetailsList.size();
        int i = 0;
        while (i < size) {
            if (skuDetailsList.get(i) != null) {
                i++;
            } else {
                throw new IllegalArgumentException("SKU cannot be null.");
            }
        }
        if (skuDetailsList.size() > 1) {
            SkuDetails firstSku = skuDetailsList.get(0);
            String obtainSkusTypeString = firstSku.b();
            int typeCount = skuDetailsList.size();
            for (int index = 0; index < typeCount; index++) {
                SkuDetails otherSku = skuDetailsList.get(index);
                if (!obtainSkusTypeString.equals("play_pass_subs") && !otherSku.b().equals("play_pass_subs")
                        && !obtainSkusTypeString.equals(otherSku.b())) {
                    throw new IllegalArgumentException("SKUs should have the same type.");
                }
            }
            String obtainSkusPackageNameString = firstSku.c();
            int packageCount = skuDetailsList.size();
            for (int index = 0; index < packageCount; index++) {
                SkuDetails otherSku = skuDetailsList.get(index);
                if (!obtainSkusTypeString.equals("play_pass_subs") && !otherSku.b().equals("play_pass_subs")
                        && !obtainSkusPackageNameString.equals(otherSku.c())) {
                    throw new IllegalArgumentException("All SKUs must have the same package name.");
                }
            }
        }
        boolean isEmpty = skuDetailsList.get(0).c().isEmpty();
        f flowParams = new f();
        flowParams.a = !isEmpty;
        flowParams.b = null;
        flowParams.e = null;
        flowParams.c = null;
        flowParams.d = null;
        flowParams.f = 0;
        flowParams.g = skuDetailsList;
        flowParams.h = false;
        Intrinsics.checkNotNullExpressionValue(flowParams, "BillingFlowParams.newBui\u2026tails(skuDetails).build()");
        d playStoreBillingClient = (d) billingClient;
        g_2 billingResult;
        h_2 listener;
        if (!playStoreBillingClient.a()) {
            billingResult = r.l;
            listener = playStoreBillingClient.d.b.a;
        } else {
            ArrayList skuList = new ArrayList();
            skuList.addAll(flowParams.g);
            SkuDetails firstDetails = (SkuDetails) skuList.get(0);
            String skuType = firstDetails.b();
            if (skuType.equals("subs") && !playStoreBillingClient.h) {
                j.e.b.c.e.e.a_2.b("BillingClient", "Current client doesn't support subscriptions.");
                billingResult = r.n;
                listener = playStoreBillingClient.d.b.a;
            } else {
                String oldSku = flowParams.c;
                if (oldSku != null && !playStoreBillingClient.i) {
                    j.e.b.c.e.e.a_2.b("BillingClient", "Current client doesn't support subscriptions update.");
                    billingResult = r.o;
                    listener = playStoreBillingClient.d.b.a;
                } else if ((!flowParams.h && flowParams.b == null && flowParams.e == null && flowParams.f == 0
                        && !flowParams.a ? 0 : 1) != 0 && !playStoreBillingClient.k) {
                    j.e.b.c.e.e.a_2.b("BillingClient", "Current client doesn't support extra params for buy intent.");
                    billingResult = r.g;
                    listener = playStoreBillingClient.d.b.a;
                } else if (skuList.size() <= 1 || playStoreBillingClient.p) {
                    String skuNames = "";
                    for (int index = 0; index < skuList.size(); index++) {
                        String current = String.valueOf(skuNames);
                        String next = String.valueOf(skuList.get(index));
                        skuNames = new StringBuilder(current.length() + next.length()).append(current).append(next).toString();
                        if (index < skuList.size() - 1) {
                            skuNames = String.valueOf(skuNames).concat(", ");
                        }
                    }
                    j.e.b.c.e.e.a_2.a("BillingClient",
                            new StringBuilder(String.valueOf(skuNames).length() + 41 + skuType.length())
                                    .append("Constructing buy intent for ").append(skuNames)
                                    .append(", item type: ").append(skuType).toString());
                    launch:
                    {
                        Callable buyIntentCallable;
                        if (playStoreBillingClient.k) {
                            boolean pendingSupported = playStoreBillingClient.l;
                            boolean pendingEnabled = playStoreBillingClient.q;
                            String libraryVersion = playStoreBillingClient.b;
                            Bundle bundle = new Bundle();
                            bundle.putString("playBillingLibraryVersion", libraryVersion);
                            int prorationMode = flowParams.f;
                            if (prorationMode != 0) {
                                bundle.putInt("prorationMode", prorationMode);
                            }
                            if (!TextUtils.isEmpty(flowParams.b)) {
                                bundle.putString("accountId", flowParams.b);
                            }
                            if (!TextUtils.isEmpty(flowParams.e)) {
                                bundle.putString("obfuscatedProfileId", flowParams.e);
                            }
                            if (flowParams.h) {
                                bundle.putBoolean("vr", true);
                            }
                            if (!TextUtils.isEmpty(flowParams.c)) {
                                bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{flowParams.c})));
                            }
                            if (!TextUtils.isEmpty(flowParams.d)) {
                                bundle.putString("oldSkuPurchaseToken", flowParams.d);
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("oldSkuPurchaseId", null);
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("paymentsPurchaseParams", null);
                            }
                            if (pendingSupported && pendingEnabled) {
                                bundle.putBoolean("enablePendingPurchases", true);
                            }
                            ArrayList<String> skuDetailsTokens = new ArrayList<>();
                            ArrayList<String> offerIdTokens = new ArrayList<>();
                            ArrayList<String> offerIds = new ArrayList<>();
                            ArrayList<Integer> offerTypes = new ArrayList<>();
                            int skuCount = skuList.size();
                            boolean hasOfferIdToken = false;
                            boolean hasOfferId = false;
                            boolean hasOfferType = false;
                            for (int index = 0; index < skuCount; index++) {
                                SkuDetails details = (SkuDetails) skuList.get(index);
                                if (!details.b.optString("skuDetailsToken").isEmpty()) {
                                    skuDetailsTokens.add(details.b.optString("skuDetailsToken"));
                                }
                                String offerIdToken = "";
                                try {
                                    offerIdToken = new JSONObject(details.a).optString("offer_id_token");
                                } catch (JSONException ignored) {
                                    // malformed JSON leaves the token empty
                                }
                                String offerId = details.b.optString("offer_id");
                                int offerType = details.b.optInt("offer_type");
                                offerIdTokens.add(offerIdToken);
                                hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                offerIds.add(offerId);
                                hasOfferId |= !TextUtils.isEmpty(offerId);
                                offerTypes.add(Integer.valueOf(offerType));
                                hasOfferType |= offerType != 0;
                            }
                            if (!skuDetailsTokens.isEmpty()) {
                                bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                            }
                            if (hasOfferIdToken) {
                                if (!playStoreBillingClient.n) {
                                    billingResult = r.h;
                                    break launch;
                                }
                                bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                            }
                            if (hasOfferId) {
                                bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                            }
                            if (hasOfferType) {
                                bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                            }
                            boolean hasPackageName;
                            if (!TextUtils.isEmpty(firstDetails.c())) {
                                bundle.putString("skuPackageName", firstDetails.c());
                                hasPackageName = true;
                            } else {
                                hasPackageName = false;
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("accountName", null);
                            }
                            if (skuList.size() > 1) {
                                ArrayList<String> additionalSkus = new ArrayList<>(skuList.size() - 1);
                                ArrayList<String> additionalSkuTypes = new ArrayList<>(skuList.size() - 1);
                                for (int index = 1; index < skuList.size(); index++) {
                                    additionalSkus.add(((SkuDetails) skuList.get(index)).a());
                                    additionalSkuTypes.add(((SkuDetails) skuList.get(index)).b());
                                }
                                bundle.putStringArrayList("additionalSkus", additionalSkus);
                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                            }
                            if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                                String stringExtra = activity.getIntent().getStringExtra("PROXY_PACKAGE");
                                bundle.putString("proxyPackage", stringExtra);
                                try {
                                    bundle.putString("proxyPackageVersion", playStoreBillingClient.e.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
                                } catch (PackageManager.NameNotFoundException unused) {
                                    bundle.putString("proxyPackageVersion", "package not found");
                                }
                            }
                            // Billing API version depends on the client's feature support
                            int apiVersion = playStoreBillingClient.o && hasPackageName ? 15
                                    : playStoreBillingClient.l ? 9 : flowParams.h ? 7 : 6;
                            buyIntentCallable = new d0(playStoreBillingClient, apiVersion, firstDetails, skuType, flowParams, bundle);
                        } else {
                            buyIntentCallable = oldSku != null
                                    ? new e0(playStoreBillingClient, flowParams, firstDetails)
                                    : new j_2(playStoreBillingClient, firstDetails, skuType);
                        }
                        Future future = playStoreBillingClient.d(buyIntentCallable, 5000L, null);
                        try {
                            Bundle resultBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                            int responseCode = j.e.b.c.e.e.a_2.d(resultBundle, "BillingClient");
                            j.e.b.c.e.e.a_2.e(resultBundle, "BillingClient");
                            if (responseCode != 0) {
                                StringBuilder stringBuilder = new StringBuilder(52);
                                stringBuilder.append("Unable to buy item, Error response code: ");
                                stringBuilder.append(responseCode);
                                j.e.b.c.e.e.a_2.b("BillingClient", stringBuilder.toString());
                                g_2 errorResult = new g_2();
                                errorResult.a = responseCode;
                                playStoreBillingClient.d.b.a.f(errorResult, null);
                                return;
                            }
                            Intent intent = new Intent(activity, ProxyBillingActivity.class);
                            intent.putExtra("BUY_INTENT", (PendingIntent) resultBundle.getParcelable("BUY_INTENT"));
                            activity.startActivity(intent);
                        } catch (TimeoutException | CancellationException unused) {
                            StringBuilder stringBuilder = new StringBuilder(String.valueOf(skuNames).length() + 68);
                            stringBuilder.append("Time out while launching billing flow: ; for sku: ");
                            stringBuilder.append(skuNames);
                            stringBuilder.append("; try to reconnect");
                            j.e.b.c.e.e.a_2.b("BillingClient", stringBuilder.toString());
                            billingResult = r.m;
                            break launch;
                        } catch (Exception unused) {
                            StringBuilder stringBuilder = new StringBuilder(String.valueOf(skuNames).length() + 69);
                            stringBuilder.append("Exception while launching billing flow: ; for sku: ");
                            stringBuilder.append(skuNames);
                            stringBuilder.append("; try to reconnect");
                            j.e.b.c.e.e.a_2.b("BillingClient", stringBuilder.toString());
                            billingResult = r.l;
                            break launch;
                        }
                        return;
                    }
                    listener = playStoreBillingClient.d.b.a;
                } else {
                    j.e.b.c.e.e.a_2.b("BillingClient", "Current client doesn't support multi-item purchases.");
                    billingResult = r.p;
                    listener = playStoreBillingClient.d.b.a;
                }
            }
        }
        listener.f(billingResult, null);
    }

}
