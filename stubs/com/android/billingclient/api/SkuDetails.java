// Stand-in for Play Billing's SkuDetails (see BillingClient): a product as JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Exposes only the price; the real class also gives the SKU, type, title and more.
 */
public final class SkuDetails {
    private final JSONObject json;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        this.json = new JSONObject(jsonSkuDetails);
    }

    static SkuDetails listed(String sku, String type, String price) {
        try {
            return new SkuDetails(new JSONObject().put("productId", sku).put("type", type)
                    .put("price", price).put("title", sku).toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getPrice() {
        return json.optString("price");
    }
}
