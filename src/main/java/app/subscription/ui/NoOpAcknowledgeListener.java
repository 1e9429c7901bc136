/*
 * Shared acknowledge-purchase callback that does nothing with the BillingResult beyond passing it
 * to j_2.e.
 */
package app.subscription.ui;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

import m.r.b.j_2;

public final class NoOpAcknowledgeListener implements AcknowledgePurchaseResponseListener {
    /**
     * Created once in the static initializer; the class holds no state, so this one object serves
     * every acknowledge call.
     */
    public static final NoOpAcknowledgeListener INSTANCE;

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult it) {
        j_2.e(it, "it");
    }

    static {
        INSTANCE = new NoOpAcknowledgeListener();
    }
}
