// Part of the Play Billing stand-in (see BillingClient), no class of the real library: the purchases
// the stand-in reports as owned. Empty unless a test records one; the app never calls record().
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class OwnedPurchases {
    private static final List<Purchase> purchases = new ArrayList<>();
    private static final List<String> types = new ArrayList<>();

    private OwnedPurchases() {
    }

    /** For tests only: from now on the stand-in reports this purchase as owned. */
    public static synchronized void record(Purchase purchase, String skuType) {
        purchases.add(purchase);
        types.add(skuType);
    }

    public static synchronized void clear() {
        purchases.clear();
        types.clear();
    }

    static synchronized List<Purchase> ofType(String skuType) {
        List<Purchase> list = new ArrayList<>();
        for (int i = 0; i < purchases.size(); i++) {
            if (types.get(i).equals(skuType)) {
                list.add(purchases.get(i));
            }
        }
        return list;
    }

    static synchronized boolean acknowledge(String token) {
        for (int i = 0; i < purchases.size(); i++) {
            Purchase purchase = purchases.get(i);
            if (purchase.getPurchaseToken().equals(token)) {
                try {
                    JSONObject json = new JSONObject(purchase.getOriginalJson()).put("acknowledged", true);
                    purchases.set(i, new Purchase(json.toString(), purchase.getSignature()));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                return true;
            }
        }
        return false;
    }
}
