/*
 * Drives SubScreenActivity under Robolectric and checks what it shows and what it writes to the
 * "IdentOb" shared preferences. Each test first starts RemoteConfigForTests with its own values.
 * It then builds the activity through screen(), either only created or fully set up and idled by
 * open(). Paid status is read back from "ID_Status". Timed UI steps are reached by advancing the
 * main looper's clock, while purchase handling done off the main thread is polled for.
 */
package com.ellanex.dev.plantidentify.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.billing.RemoteConfigForTests;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.ellanex.dev.plantidentify.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

/** The subscription screen against the billing stand-in, which answers unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SubScreenActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private SharedPreferences prefs() {
        return context.getSharedPreferences("IdentOb", Context.MODE_PRIVATE);
    }

    /**
     * Returns the controller without driving the lifecycle, so a test can call create() alone when
     * the activity finishes during onCreate.
     */
    private ActivityController<SubScreenActivity> screen(Intent intent) {
        ActivityController<SubScreenActivity> controller = Robolectric.buildActivity(SubScreenActivity.class, intent);
        // The theme is set before create, so the layout inflates with the app theme.
        controller.get().setTheme(R.style.Theme_PlantIdentify);
        return controller;
    }

    private SubScreenActivity open(Intent intent) {
        SubScreenActivity activity = screen(intent).setup().get();
        // setup() runs create, start and resume, and idling then lets callbacks posted during them
        // reach the views before any assertion.
        ShadowLooper.idleMainLooper();   // billing setup, product list
        return activity;
    }

    @Test
    public void videoVariantOffersThePriceAndEndsUnpaid() throws Exception {
        RemoteConfigForTests.start(context, Collections.emptyMap());
        SubScreenActivity activity = open(new Intent(context, SubScreenActivity.class).putExtra("showTest1B", true));

        assertEquals(View.VISIBLE, activity.findViewById(R.id.testBilling2).getVisibility());
        // The price text appears only after the idle in open() has let the product list arrive.
        assertTrue(((TextView) activity.findViewById(R.id.policyContent)).getText().toString().contains("$19.99"));

        activity.findViewById(R.id.buttonContinueTest2).performClick();
        ShadowLooper.idleMainLooper();   // the stand-in's purchase flow ends cancelled
        // The default "" makes a missing key fail, so the check proves that "ID_Not" was written.
        assertEquals("ID_Not", prefs().getString("ID_Status", ""));

        // Advances the main clock by 6 s, so delayed tasks the screen posted run before the close
        // click.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        activity.findViewById(R.id.iconClose).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void limitScreenClosesBackToMainUnpaid() throws Exception {
        RemoteConfigForTests.start(context, Collections.emptyMap());
        SubScreenActivity activity = open(new Intent(context, SubScreenActivity.class).putExtra("showSub3", true));

        assertEquals(View.VISIBLE, activity.findViewById(R.id.billingScreen3).getVisibility());
        activity.findViewById(R.id.iconClose).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("ID_Not", prefs().getString("ID_Status", ""));
    }

    @Test
    public void introPagerOnFirstVisitsThenCountdown() throws Exception {
        RemoteConfigForTests.start(context, Collections.emptyMap());
        SubScreenActivity first = open(new Intent(context, SubScreenActivity.class));
        assertEquals(View.VISIBLE, first.findViewById(R.id.testBilling1).getVisibility());
        // A first visit, with no "Count_Intro" stored, shows the intro pager with 5 pages.
        assertEquals(5, ((ViewPager) first.findViewById(R.id.viewPager)).getAdapter().getCount());

        // commit writes synchronously, so the next activity reads 2 visits when it is created.
        prefs().edit().putInt("Count_Intro", 2).commit();
        SubScreenActivity third = open(new Intent(context, SubScreenActivity.class));
        assertEquals(View.GONE, third.findViewById(R.id.testBilling1).getVisibility());
        assertEquals(View.VISIBLE, third.findViewById(R.id.billingScreen2).getVisibility());
        // The close icon starts hidden and must appear once 3 s of main-looper time pass.
        assertEquals(View.GONE, third.findViewById(R.id.iconClose).getVisibility());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, third.findViewById(R.id.iconClose).getVisibility());
    }

    @Test
    public void deviceFromAListedCountryIsFlaggedAndLeaves() throws Exception {
        // The SIM country "US" is checked against the list entries "xx" and "us". The expected
        // flag shows that the match ignores case.
        RemoteConfigForTests.start(context, Collections.singletonMap("rateId", "xx,us"));
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("US");

        // Only create() is run, because the activity already finishes there without making a
        // billing client.
        SubScreenActivity activity = screen(new Intent(context, SubScreenActivity.class)).create().get();

        assertTrue(prefs().getBoolean("RateC_ID", false));
        assertNull(activity.getBillingClient());
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void purchasedTrialIsRecordedAsFree() throws Exception {
        RemoteConfigForTests.start(context, Collections.emptyMap());
        SubScreenActivity activity = screen(new Intent(context, SubScreenActivity.class)).create().get();
        // A Purchase built from JSON with an empty signature: purchaseState 0, an acknowledged
        // trial product.
        Purchase trial = new Purchase("{\"productId\":\"plant_identify_year_trial\",\"purchaseState\":0,"
                + "\"purchaseToken\":\"token-1\",\"acknowledged\":true}", "");

        // onPurchasesUpdated is called directly, skipping the billing flow entirely.
        activity.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(trial));

        // processed on the IO dispatcher
        for (int i = 0; i < 200 && !"ID_Free".equals(prefs().getString("ID_Status", "")); i++) {
            // Polls for at most about 2 s (200 × 10 ms). Idling the main looper would not wait for
            // work on another thread.
            Thread.sleep(10);
        }
        assertEquals("ID_Free", prefs().getString("ID_Status", ""));
    }
}
