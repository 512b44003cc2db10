/*
 * Robolectric checks of PremiumMemberActivity on the stub billing client, which finds nothing
 * owned and ends every billing flow unpaid. Each test gets a fresh screen from open(), with both
 * Prefs flags set true first, so the tests can see them cleared. Plan selection is read from each
 * option's background drawable level. The chosen product is read from the static
 * PremiumMemberActivity.selectedSku, which outlives any one screen. Purchases go straight into
 * onPurchasesUpdated, and results are read from the latest toast and the Prefs flags.
 */
package com.obravia.libwallpaper.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.autowallpaper.ultrawallpaper.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

import shared.app.global.prefs.Prefs;

@RunWith(RobolectricTestRunner.class)
public class PremiumMemberActivityTest {
    /**
     * Kept in the same order as the product ids and button labels in optionTapsSelectTheirPlan;
     * R.id.cs is the seven-day option chosen at open.
     */
    public static final int[] OPTIONS = {R.id.d1, R.id.cn, R.id.cr, R.id.ct, R.id.cs};
    public PremiumMemberActivity screen;

    @Before
    public void open() {
        // flags left over from before are cleared by what the store reports: nothing owned
        Prefs.setIsPremium(true);
        Prefs.setIsRemoveAd(true);
        // setup() takes the activity through create, start and resume, so whatever it does with
        // the stub client in those steps is done before a test looks.
        screen = Robolectric.buildActivity(PremiumMemberActivity.class).setup().get();
    }

    /**
     * Level 1 marks the selected option and level 0 the rest, as the tests expect.
     */
    public int level(int option) {
        return screen.findViewById(option).getBackground().getLevel();
    }

    @Test
    public void opensWithSevenDaysSelectedAndMovingCarousel() {
        assertEquals("com.chipo.livewallpaper7.iab.subs_7day", PremiumMemberActivity.selectedSku);
        for (int option : OPTIONS) {
            assertEquals(option == R.id.cs ? 1 : 0, level(option));
        }
        assertFalse(Prefs.getIsPremium());
        assertFalse(Prefs.getIsRemoveAd());
        assertEquals(View.VISIBLE, screen.removeAdsOption.getVisibility());
        assertEquals(5, screen.pollRecyclerView.getAdapter().getItemCount());

        // Advances the paused main looper's clock by one second and runs the carousel steps posted
        // for that time; a positive scroll offset shows the carousel moved.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(screen.pollRecyclerView.computeHorizontalScrollOffset() > 0);
    }

    @Test
    public void optionTapsSelectTheirPlan() {
        String[] skus = {"com.chipo.livewallpaper7.iab.product.remove_ads", "com.chipo.livewallpaper7.iab.subs_1year",
                "com.chipo.livewallpaper7.iab.subs_1month", "com.chipo.livewallpaper7.iab.product.forever",
                "com.chipo.livewallpaper7.iab.subs_7day"};
        int[] texts = {R.string.hr, R.string.hs, R.string.ho, R.string.hq, R.string.hp};
        for (int i = 0; i < OPTIONS.length; i++) {
            screen.findViewById(OPTIONS[i]).performClick();
            assertEquals(skus[i], PremiumMemberActivity.selectedSku);
            assertEquals(screen.getString(texts[i]), ((Button) screen.findViewById(R.id.d3)).getText().toString());
            for (int option : OPTIONS) {
                assertEquals(option == OPTIONS[i] ? 1 : 0, level(option));
            }
        }
    }

    @Test
    public void submitEndsUnpaid() {
        // R.id.d3 is the button whose label the plan taps change.
        screen.findViewById(R.id.d3).performClick();
        assertEquals("Purchase Canceled", ShadowToast.getTextOfLatestToast());
        assertFalse(Prefs.getIsPremium());
    }

    @Test
    public void purchaseWithBadSignatureIsRefused() throws Exception {
        Purchase purchase = new Purchase("{\"productId\":\"" + PremiumMemberActivity.selectedSku
                + "\",\"purchaseState\":" + Purchase.PurchaseState.PURCHASED + ",\"purchaseToken\":\"token\"}", "c2lnbmF0dXJl");
        // Calls the listener directly with OK and skips the billing flow, so only the signature
        // check can refuse this purchase.
        screen.onPurchasesUpdated(new BillingResult(BillingClient.BillingResponseCode.OK, ""), Collections.singletonList(purchase));
        assertEquals("Error : Invalid Purchase", ShadowToast.getTextOfLatestToast());
        assertFalse(Prefs.getIsPremium());
        assertFalse(Prefs.getIsRemoveAd());
    }

    @Test
    public void closeButtonFinishes() {
        screen.findViewById(R.id.mw).performClick();
        assertTrue(screen.isFinishing());
    }
}
