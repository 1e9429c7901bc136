package app.subscription.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ellanex.dev.plantidentify.ui.activity.MainActivity;
import com.ellanex.dev.plantidentify.ui.activity.SubScreenActivity;

import j.a.a.a.a0;
import j.a.a.a.g_2;
import j.a.a.a.r;
import j.a.a.a.z;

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

import m.m_2;
import m.p.j.a.h_2;
import m.r.a.p_2;
import m.r.b.j_2;

import org.json.JSONObject;

@m.p.j.a.e(c = "com.ellanex.dev.plantidentify.ui.activity.SubScreenActivity$processPurchases$1", f = "SubScreenActivity.kt", l = {}, m = "invokeSuspend")
public final class ProcessPurchasesCoroutine extends h_2 implements p_2 {
    public final SubScreenActivity activity;
    public final Set purchases;
    public final j.a.a.a.c billingClient;

    @Override
    public final Object o(Object o) {
        try {
            k.a.a.c.a_2.o0(o);
            Set validPurchases = new HashSet(this.purchases.size());
            Iterator iterator = this.purchases.iterator();

            while (iterator.hasNext()) {
                Purchase purchase = (Purchase) iterator.next();
                // 1 = purchased, 2 = pending (raw state 4)
                int purchaseState = purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2;

                if (purchaseState == 1) {
                    String sku = purchase.c.optString("productId");
                    BillingFlowUtils billingUtils = BillingFlowUtils.instance;
                    if (j_2.a(sku, BillingFlowUtils.freeYearTrialSku)) {
                        FirebaseAnalytics analytics = activity.analytics;
                        j_2.c(analytics);
                        BillingFlowUtils.logEvent(analytics, "FreeYearSuccess");
                        analytics = activity.analytics;
                        j_2.c(analytics);
                        BillingFlowUtils.logEvent(analytics, "FreeYearSuccess" + activity.selectedButton);
                        j.e.b.d.a_2.D0("ID_Status", "ID_Free", activity);
                        activity.startActivity(new Intent(activity, MainActivity.class));
                        activity.finish();
                    }

                    j_2.e(purchase, "purchase");
                    String base64Publickey = "YOUR_BASE64_PUBLIC_KEY";
                    String originalJson = purchase.a;
                    j_2.d(originalJson, "purchase.originalJson");
                    String signature = purchase.b;
                    j_2.e(base64Publickey, "base64PublicKey");
                    boolean verified = false;
                    String str;
                    verification:
                    if (!TextUtils.isEmpty(originalJson) && !TextUtils.isEmpty(base64Publickey) && !TextUtils.isEmpty(signature)) {

                        PublicKey key;
                        try {
                            key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(base64Publickey, 0)));
                            j_2.d(key, "keyFactory.generatePubli\u2026codedKeySpec(decodedKey))");
                        } catch (NoSuchAlgorithmException nsaEx) {
                            throw new RuntimeException(nsaEx);
                        } catch (InvalidKeySpecException iksEx) {
                            str = "Invalid key specification: " + iksEx;
                            Log.w("IABUtil/Security", str);
                            throw new IOException(str);
                        }

                        byte[] signatureBytes;
                        try {
                            signatureBytes = Base64.decode(signature, 0);
                            j_2.d(signatureBytes, "Base64.decode(signature, Base64.DEFAULT)");
                            str = "Signature exception.";
                        } catch (IllegalArgumentException iae) {
                            break verification;
                        }

                        try {
                            Signature sig = Signature.getInstance("SHA1withRSA");
                            sig.initVerify(key);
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
                            str = "Invalid key specification.";
                        } catch (SignatureException se) {
                            str = "Signature exception.";
                        }

                        Log.w("IABUtil/Security", str);
                    }

                    if (verified) {
                        validPurchases.add(purchase);
                    }

                    if (!purchase.c.optBoolean("acknowledged", true)) {
                        JSONObject purchaseJson = purchase.c;
                        str = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
                        if (str == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }

                        j.a.a.a.a_2 ackParams = new j.a.a.a.a_2();
                        ackParams.a = str;
                        j_2.d(ackParams, "AcknowledgePurchaseParam\u2026                 .build()");
                        j.a.a.a.c client = this.billingClient;
                        NoOpAcknowledgeListener listener = NoOpAcknowledgeListener.INSTANCE;
                        j.a.a.a.d clientImpl = (j.a.a.a.d) client;
                        g_2 it;
                        if (!clientImpl.a()) {
                            it = r.l;
                        } else if (TextUtils.isEmpty(ackParams.a)) {
                            j.e.b.c.e.e.a_2.b("BillingClient", "Please provide a valid purchase token.");
                            it = r.i;
                        } else if (!clientImpl.l) {
                            it = r.b;
                        } else if (clientImpl.d(new z(clientImpl, ackParams, listener), 30000L, new a0(listener)) != null) {
                            continue;
                        } else {
                            it = clientImpl.b();
                        }

                        j_2.e(it, "it");
                        continue;
                    }
                } else {
                    j.e.b.d.a_2.D0("ID_Status", "ID_Not", this.activity);
                }
            }

            return m_2.a;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final m.p.d<m_2> b(Object value, m.p.d<?> completion) {
        j_2.e(completion, "completion");
        return (m.p.d<m_2>) (m.p.d) (new ProcessPurchasesCoroutine(this.activity, this.purchases, this.billingClient, completion));
    }

    @Override
    public final Object i(Object p1, Object p2) {
        return ((ProcessPurchasesCoroutine) b(p1, (m.p.d) p2)).o(m_2.a);
    }

    public ProcessPurchasesCoroutine(SubScreenActivity activity, Set purchases, j.a.a.a.c billingClient, m.p.d completion) {
        super(2, completion);
        this.activity = activity;
        this.purchases = purchases;
        this.billingClient = billingClient;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
