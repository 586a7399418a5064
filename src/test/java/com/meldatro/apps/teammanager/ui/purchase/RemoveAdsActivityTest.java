/*
 * Runs the remove-ads screen under Robolectric and checks its texts, its toasts and the
 * "remove_ads" boolean preference. Two inputs decide what the screen shows: purchases recorded
 * through BillingClient's test hooks, and product details saved as a JSON string preference. Each
 * test opens the activity and idles the main looper so posted work has run before it asserts.
 * After each test the recorded purchases and the in-memory product map are cleared, so one test's
 * purchase or product cannot leak into the next.
 */
package com.meldatro.apps.teammanager.ui.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.databinding.RemoveAdsActivityBinding;

import com.android.billingclient.api.BillingClient;
import com.meldatro.apps.teammanager.R;
import com.meldatro.apps.teammanager.manager.BillingManager;

import common.utils.AppUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

/** The remove-ads screen as the main and formation screens open it (a plain intent). */
@RunWith(RobolectricTestRunner.class)
public class RemoveAdsActivityTest {

    @After
    public void forgetPurchasesAndProducts() {
        // Clears the test purchases and replaces the product map with an empty one.
        BillingClient.clearPurchasesForTest();
        BillingManager.INSTANCE.setInventoryProductMap(new HashMap<>());
    }

    private RemoveAdsActivity open() {
        RemoveAdsActivity activity = Robolectric.buildActivity(RemoveAdsActivity.class).setup().get();
        // Idles so work the screen posts while starting has finished before the text is read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static RemoveAdsActivityBinding binding(RemoveAdsActivity activity) {
        return (RemoveAdsActivityBinding) activity.getBinding();
    }

    private static boolean removeAds(RemoveAdsActivity activity) {
        // Reads false when the preference was never written.
        return AppUtils.Companion.getBooleanPref(activity, "remove_ads", false);
    }

    @Test
    public void showsTheProductTheStoreLastGave() {
        // Saves product details keyed by product id; the screen must join the name and the
        // formatted price as "No ads · $1.99".
        AppUtils.Companion.saveString(org.robolectric.RuntimeEnvironment.getApplication(),
                "PLAY_STORE_BILLING_INFO",
                "{\"remove_ads\":{\"productId\":\"remove_ads\",\"name\":\"No ads\","
                        + "\"oneTimePurchaseOfferDetails\":{\"formattedPrice\":\"$1.99\"}}}");

        RemoveAdsActivity activity = open();

        assertEquals("No ads · $1.99", binding(activity).removeAdsText.getText().toString());
        assertEquals(activity.getString(R.string.remove_ads_empty), binding(activity).emptyText.getText().toString());
        assertEquals(activity.getString(R.string.remove_ads_restore), binding(activity).restoreText.getText().toString());
    }

    @Test
    public void removeAdsUnpaidLeavesTheAdsOn() {
        RemoveAdsActivity activity = open();
        // With no saved product, the fallback product text is shown.
        assertEquals(activity.getString(R.string.remove_ads_product), binding(activity).removeAdsText.getText().toString());

        binding(activity).removeAdsRelativeLayout.performClick();

        // Without a recorded purchase, neither the buy row nor the restore row sets the
        // preference; both show the not-purchased toast.
        assertFalse(removeAds(activity));
        assertEquals(activity.getString(R.string.remove_ads_not_purchased), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void restoreUnpaidLeavesTheAdsOn() {
        RemoveAdsActivity activity = open();

        binding(activity).restoreRelativeLayout.performClick();

        assertFalse(removeAds(activity));
        assertEquals(activity.getString(R.string.remove_ads_not_purchased), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPurchaseTheStoreReportsRemovesTheAds() {
        // Recorded before the screen opens, so the purchase is already in place when the screen
        // checks for it.
        BillingClient.recordPurchaseForTest("remove_ads");
        RemoveAdsActivity activity = open();

        binding(activity).removeAdsRelativeLayout.performClick();

        assertTrue(removeAds(activity));
    }
}
