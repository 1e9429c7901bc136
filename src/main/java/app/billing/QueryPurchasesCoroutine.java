/*
 * Decides, for a set of owned subscription purchases, whether to open MainActivity and which
 * status value to pass to j.e.b.d.a_2.D0 under "ID_Status". invokeSuspend and invoke run the same
 * loop over the fields set in the constructor, and create makes a copy bound to a new completion.
 * A purchase in the purchased state opens MainActivity and finishes the activity, then reports
 * "ID_Free" only when its first product id equals BillingFlowUtils.freeYearTrialSku. Every other
 * state reports "ID_Not".
 */
package app.billing;

import android.app.Activity;
import android.content.Intent;

import com.android.billingclient.api.Purchase;
import com.ellanex.dev.plantidentify.ui.activity.MainActivity;

import java.util.HashSet;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.plantid.dev.plantidentify.utils.subutils.IDBilling$queryPurchasesAsync$2", f = "IDBilling.kt", l = {}, m = "invokeSuspend")
public final class QueryPurchasesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Raw set; both loops cast each element to Purchase.
    public final HashSet purchases;

    public final Activity activity;

    // Arity 2 matches invoke's two parameters; completion is null when invokeSuspend is called
    // straight from queryPurchases.
    public QueryPurchasesCoroutine(HashSet purchases, Activity activity, Continuation completion) {
        super(2, completion);
        this.purchases = purchases;
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        k.a.a.c.a_2.o0(obj);
        for (Purchase purchase : (HashSet<Purchase>) purchases) {
            Activity activity;
            String status;
            // purchaseState 4 is a pending purchase, everything else counts as purchased
            int purchaseState = purchase.getPurchaseState();
            // In the billing library, 1 is the purchased state; pending and unspecified states
            // take the else branch and report "ID_Not".
            if (purchaseState == 1) {
                // Runs once per purchased entry, so two purchased subscriptions start MainActivity
                // twice and call finish twice.
                this.activity.startActivity(new Intent(this.activity, MainActivity.class));
                this.activity.finish();
                // Only the free-year-trial SKU from remote config is recorded as free
                String productId = purchase.getSkus().get(0);
                // A purchased subscription that is not the trial reports nothing, because continue
                // skips the D0 call.
                if (!Intrinsics.areEqual(productId, BillingFlowUtils.freeYearTrialSku)) {
                    continue;
                }
                activity = this.activity;
                status = "ID_Free";
            } else {
                activity = this.activity;
                status = "ID_Not";
            }
            j.e.b.d.a_2.D0("ID_Status", status, activity);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // The copy shares the same set and activity as this instance.
        return (Continuation<Unit>) (Continuation) new QueryPurchasesCoroutine(this.purchases, this.activity, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation completion = (Continuation) obj2;
        Intrinsics.checkNotNullParameter(completion, "completion");
        Iterable purchases = this.purchases;
        Activity activity = this.activity;
        // The context is read but not used; the loop below repeats invokeSuspend's logic.
        completion.getContext();
        Unit unit = Unit.INSTANCE;
        k.a.a.c.a_2.o0(unit);
        for (Purchase purchase : (Iterable<Purchase>) purchases) {
            String status;
            int purchaseState = purchase.getPurchaseState();
            if (purchaseState == 1) {
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                String productId = purchase.getSkus().get(0);
                if (!Intrinsics.areEqual(productId, BillingFlowUtils.freeYearTrialSku)) {
                    continue;
                }
                status = "ID_Free";
            } else {
                status = "ID_Not";
            }
            j.e.b.d.a_2.D0("ID_Status", status, activity);
        }
        return unit;
    }
}
