// Stand-in for Play Billing's BillingClient (the Play Store can't be reached here): setup succeeds on
// the main looper, the asked products are listed with a price, a purchase flow ends cancelled and
// nothing is owned unless a test records it (OwnedPurchases).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {

    /**
     * Only five of the real library's response codes exist here, with the same values; codes such
     * as BILLING_UNAVAILABLE or ITEM_NOT_OWNED are absent.
     */
    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int ERROR = 6;
    }

    /**
     * Only SUBS is defined; the real SkuType also has INAPP.
     */
    public static final class SkuType {
        public static final String SUBS = "subs";
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * This is a no-op here, and build() never requires it, while the real builder throws
         * unless pending purchases were enabled.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(context, listener);
        }
    }

    /** The price every listed product is offered at; the setting "billing.price" changes it. */
    static String price() {
        return System.getProperty("billing.price", "$19.99");
    }

    private final Context context;
    private final PurchasesUpdatedListener purchasesListener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.purchasesListener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(final BillingClientStateListener listener) {
        main.post(() -> {
            ready = true;
            listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
        });
    }

    public void endConnection() {
        ready = false;
    }

    public void querySkuDetailsAsync(final SkuDetailsParams params, final SkuDetailsResponseListener listener) {
        main.post(() -> {
            if (!ready) {
                listener.onSkuDetailsResponse(disconnected(), null);
                return;
            }
            List<SkuDetails> list = new ArrayList<>();
            for (String sku : params.getSkusList()) {
                if (sku != null && !sku.isEmpty()) {
                    list.add(SkuDetails.listed(sku, params.getSkuType(), price()));
                }
            }
            listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), list);
        });
    }

    /** Opens no store: the flow starts and the user is reported to have cancelled it. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            final BillingResult result = disconnected();
            main.post(() -> purchasesListener.onPurchasesUpdated(result, null));
            return result;
        }
        // The activity and params are not read, so unlike the real client no purchase screen for
        // the chosen product is shown.
        main.post(() -> purchasesListener.onPurchasesUpdated(
                new BillingResult(BillingResponseCode.USER_CANCELED), null));
        return new BillingResult(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(final AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener listener) {
        main.post(() -> {
            if (!ready) {
                listener.onAcknowledgePurchaseResponse(disconnected());
                return;
            }
            boolean found = OwnedPurchases.acknowledge(params.getPurchaseToken());
            listener.onAcknowledgePurchaseResponse(found
                    ? new BillingResult(BillingResponseCode.OK)
                    : new BillingResult(BillingResponseCode.ITEM_UNAVAILABLE));
        });
    }

    public void queryPurchasesAsync(final String skuType, final PurchasesResponseListener listener) {
        main.post(() -> {
            if (!ready) {
                listener.onQueryPurchasesResponse(disconnected(), new ArrayList<>());
                return;
            }
            listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), OwnedPurchases.ofType(skuType));
        });
    }

    private static BillingResult disconnected() {
        return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED);
    }
}
