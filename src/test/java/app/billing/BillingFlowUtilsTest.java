/*
 * Remote config is started with the app's defaults and one owned subscription purchase is
 * recorded. A BillingClient is then connected on a plain Activity and
 * BillingFlowUtils.queryPurchases is run. The purchase must lead to status "ID_Free" in the
 * "IdentOb" preferences, a started MainActivity and a finishing activity.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.OwnedPurchases;
import com.android.billingclient.api.Purchase;
import com.ellanex.dev.plantidentify.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

/** Purchases the user already owns, read when the subscription screen's billing is ready. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BillingFlowUtilsTest {

    /**
     * Empties OwnedPurchases after each test, so a later test starts with no owned purchase.
     */
    @After
    public void forgetPurchases() {
        OwnedPurchases.clear();
    }

    @Test
    public void ownedTrialIsRecordedAsFree() throws Exception {
        // An empty map leaves remote config at the defaults from res/xml/remote_config.
        RemoteConfigForTests.start(RuntimeEnvironment.getApplication(), Collections.emptyMap());
        // Only this test's own call makes the stand-in report a purchase
        OwnedPurchases.record(new Purchase("{\"productId\":\"plant_identify_year_trial\",\"purchaseState\":0,"
                + "\"purchaseToken\":\"token-1\",\"acknowledged\":true}", "signature"), BillingClient.SkuType.SUBS);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Purchase updates are not checked here, so the listener does nothing; the builder
        // requires enablePendingPurchases before build().
        BillingClient client = BillingClient.newBuilder(activity).setListener((result, purchases) -> { })
                .enablePendingPurchases().build();
        // The connection is started and the looper idled, so the client is ready before
        // queryPurchases runs.
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
        ShadowLooper.idleMainLooper();

        BillingFlowUtils.queryPurchases(activity, client);
        // This idle lets the query's result, the preference write and the activity start all run
        // before the asserts.
        ShadowLooper.idleMainLooper();

        // Defaults to "" so that a missing key fails rather than passing.
        assertEquals("ID_Free", activity.getSharedPreferences("IdentOb", Context.MODE_PRIVATE).getString("ID_Status", ""));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
