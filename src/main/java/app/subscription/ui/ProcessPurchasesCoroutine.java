/*
 * Coroutine body that walks a set of Play Billing purchases for the subscription screen. For each
 * purchased item, it first logs analytics and opens the main screen when the first SKU is the
 * free-year trial. It then checks an RSA signature over the purchase's original JSON, adds
 * verified purchases to a local set, and acknowledges the purchase if that has not happened yet.
 * Items in any other state pass the ID_Status and ID_Not pair to j.e.b.d.a_2.D0. create copies the
 * captured activity, purchase set and billing client into a fresh instance, and invoke runs that
 * instance at once.
 */
package app.subscription.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ellanex.dev.plantidentify.ui.activity.MainActivity;
import com.ellanex.dev.plantidentify.ui.activity.SubScreenActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;



import app.billing.BillingFlowUtils;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import m.r.b.j_2;

import org.json.JSONObject;

@m.p.j.a.e(c = "com.ellanex.dev.plantidentify.ui.activity.SubScreenActivity$processPurchases$1", f = "SubScreenActivity.kt", l = {}, m = "invokeSuspend")
public final class ProcessPurchasesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Captured state, set only by the constructor and carried over by create into each new
    // instance.
    public final SubScreenActivity activity;
    public final Set purchases;
    public final BillingClient billingClient;

    @Override
    public final Object invokeSuspend(Object o) {
        try {
            k.a.a.c.a_2.o0(o);
            // Sized to the input count, since at most every purchase can be added.
            Set validPurchases = new HashSet(this.purchases.size());
            Iterator iterator = this.purchases.iterator();

            while (iterator.hasNext()) {
                Purchase purchase = (Purchase) iterator.next();
                // 1 = purchased, 2 = pending (raw state 4)
                int purchaseState = purchase.getPurchaseState();

                if (purchaseState == 1) {
                    // Only the first SKU decides the free-year branch; an empty SKU list would
                    // throw IndexOutOfBoundsException here.
                    String sku = purchase.getSkus().get(0);
                    BillingFlowUtils billingUtils = BillingFlowUtils.instance;
                    // On a match, two events are logged: the plain name and the name with
                    // selectedButton appended (a selectedButton of 2 gives FreeYearSuccess2).
                    if (j_2.a(sku, BillingFlowUtils.freeYearTrialSku)) {
                        FirebaseAnalytics analytics = activity.analytics;
                        j_2.c(analytics);
                        BillingFlowUtils.logEvent(analytics, "FreeYearSuccess");
                        analytics = activity.analytics;
                        j_2.c(analytics);
                        BillingFlowUtils.logEvent(analytics, "FreeYearSuccess" + activity.selectedButton);
                        j.e.b.d.a_2.D0("ID_Status", "ID_Free", activity);
                        activity.startActivity(new Intent(activity, MainActivity.class));
                        // finish() only marks the activity to close, so the loop goes on to verify
                        // and acknowledge this purchase and any later ones.
                        activity.finish();
                    }

                    j_2.e(purchase, "purchase");
                    String base64Publickey = "YOUR_BASE64_PUBLIC_KEY";
                    String originalJson = purchase.getOriginalJson();
                    j_2.d(originalJson, "purchase.originalJson");
                    String signature = purchase.getSignature();
                    j_2.e(base64Publickey, "base64PublicKey");
                    boolean verified = false;
                    String str;
                    // Labeled block: every break leaves verified false unless it was set just
                    // before, and failures either break out, fall through to the single warning
                    // log, or throw.
                    verification:
                    if (!TextUtils.isEmpty(originalJson) && !TextUtils.isEmpty(base64Publickey) && !TextUtils.isEmpty(signature)) {

                        PublicKey key;
                        try {
                            // Flag 0 is Base64.DEFAULT; the decoded bytes are parsed as an
                            // X.509-encoded RSA public key.
                            key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(base64Publickey, 0)));
                            j_2.d(key, "keyFactory.generatePubli\u2026codedKeySpec(decodedKey))");
                        } catch (NoSuchAlgorithmException nsaEx) {
                            // A missing RSA or signature algorithm escapes as a RuntimeException
                            // and ends the whole pass.
                            throw new RuntimeException(nsaEx);
                        } catch (InvalidKeySpecException iksEx) {
                            str = "Invalid key specification: " + iksEx;
                            Log.w("IABUtil/Security", str);
                            // A malformed key throws IOException out of the loop, so later
                            // purchases in the set are neither verified nor acknowledged.
                            throw new IOException(str);
                        }

                        byte[] signatureBytes;
                        try {
                            // Malformed Base64 in the signature throws IllegalArgumentException,
                            // which leaves the block quietly with the purchase unverified.
                            signatureBytes = Base64.decode(signature, 0);
                            j_2.d(signatureBytes, "Base64.decode(signature, Base64.DEFAULT)");
                            str = "Signature exception.";
                        } catch (IllegalArgumentException iae) {
                            break verification;
                        }

                        try {
                            Signature sig = Signature.getInstance("SHA1withRSA");
                            sig.initVerify(key);
                            // The JSON is hashed as bytes in the charset m.w.a_2.a, so those bytes
                            // must match what was signed.
                            byte[] bytes = originalJson.getBytes(m.w.a_2.a);
                            j_2.d(bytes, "(this as java.lang.String).getBytes(charset)");
                            sig.update(bytes);
                            if (!sig.verify(signatureBytes)) {
                                Log.w("IABUtil/Security", "Signature verification failed...");
                                break verification;
                            }

                            verified = true;
                            break verification;
                        } catch (NoSuchAlgorithmException nsaEx) {
                            throw new RuntimeException(nsaEx);
                        } catch (InvalidKeyException ike) {
                            // Key and signature engine errors set the message and fall through to
                            // the one warning log below, leaving the purchase unverified.
                            str = "Invalid key specification.";
                        } catch (SignatureException se) {
                            str = "Signature exception.";
                        }

                        Log.w("IABUtil/Security", str);
                    }

                    if (verified) {
                        validPurchases.add(purchase);
                    }

                    // Acknowledgement does not depend on the signature result; already
                    // acknowledged purchases skip it, and its outcome goes to the no-op listener.
                    if (!purchase.isAcknowledged()) {
                        this.billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(), NoOpAcknowledgeListener.INSTANCE);
                        continue;
                    }
                } else {
                    // Pending or other non-purchased states take this branch for each such item,
                    // with no verification or acknowledgement.
                    j.e.b.d.a_2.D0("ID_Status", "ID_Not", this.activity);
                }
            }

            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any throwable, including the checked IOException, is rethrown unchanged so
            // invokeSuspend need not declare it.
            throw rethrow(thrown);
        }
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        j_2.e(completion, "completion");
        return (Continuation<Unit>) (Continuation) (new ProcessPurchasesCoroutine(this.activity, this.purchases, this.billingClient, completion));
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a fresh coroutine from the captured fields and runs its body straight away with
        // Unit as the resumed value.
        return ((ProcessPurchasesCoroutine) (Continuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public ProcessPurchasesCoroutine(SubScreenActivity activity, Set purchases, BillingClient billingClient, Continuation completion) {
        // Arity 2 matches the two-argument invoke.
        super(2, completion);
        this.activity = activity;
        this.purchases = purchases;
        this.billingClient = billingClient;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
