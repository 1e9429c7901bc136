/*
 * Play Billing callback for a SKU details query. On an OK response, it appends the returned
 * details to a list shared with its creator. If that list then holds anything, it fills the policy
 * text with trial and renewal terms quoting the first entry's price. Non-OK responses leave both
 * the list and the text untouched.
 */
package app.subscription.ui;

import android.widget.TextView;

import com.android.billingclient.api.SkuDetails;
import com.ellanex.dev.plantidentify.ui.activity.SubScreenActivity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingClient;

import java.util.ArrayList;
import java.util.List;

import m.r.b.j_2;

public final class SkuDetailsResponseListener implements com.android.billingclient.api.SkuDetailsResponseListener {
    public final SubScreenActivity activity;
    /**
     * Supplied by the creator and only appended to, so entries from earlier responses stay and
     * index 0 is the first one ever added.
     */
    public final ArrayList skuDetailsList;

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        j_2.e(billingResult, "billingResult");
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            j_2.c(skuDetailsList);
            j_2.d(skuDetailsList, "skuDetailsList!!");
            if (!skuDetailsList.isEmpty()) {
                for (SkuDetails details : skuDetailsList) {
                    this.skuDetailsList.add(details);
                }
            }

            // Checks the accumulated list rather than this response, so the text is still set
            // after an empty response if earlier calls added entries.
            if (this.skuDetailsList.size() > 0) {
                TextView policyContentTv =
                        SubScreenActivity.getBinding(activity).textPolicyContent;
                j_2.d(policyContentTv, "binding.policyContent");
                Object firstDetails = this.skuDetailsList.get(0);
                j_2.d(firstDetails, "listSkuDetails[0]");
                // The formatted price string from getPrice() is spliced in as returned, between
                // the fixed trial and renewal sentences.
                String text =
                        "To access the full features of the app, you need to subscribe to our premium version. When you subscribe to try for free, we will offer a 3-day free trial.\nDuring this time, you can cancel and pay nothing. After the trial, " + ((SkuDetails) firstDetails).getPrice() + " will be charged to your Google account at confirmation of purchase.\n" + "Subscription automatically renews unless auto-renew is turned off at least 24 hours before the end of the current period. You can manage your subscription by going to your account's setting.";
                policyContentTv.setText(text);
            }
        }
    }

    public SkuDetailsResponseListener(SubScreenActivity activity, ArrayList skuDetailsList) {
        this.activity = activity;
        this.skuDetailsList = skuDetailsList;
    }
}
