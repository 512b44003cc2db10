/*
 * Runs the premium purchase screen: a horizontal strip of feature items, five selectable plan rows
 * and a buy button, all backed by a Google Play Billing client. On start the client connects and
 * queries owned subscriptions, then in-app products. It syncs the Prefs premium and remove-ads
 * flags from them, and checkPurchase then shows that state in the UI. Tapping a plan row stores
 * its product id in the static selectedSku and highlights that row. The buy button runs
 * startPurchaseFlow, and results come back through onPurchasesUpdated into handlePurchases or
 * handleOwnedPurchases. An entitlement is written to Prefs and announced with a full-screen dialog
 * only when its flag changes from false to true.
 */
package com.obravia.libwallpaper.activitys;

import android.app.Dialog;
import android.graphics.drawable.LevelListDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.SkuType;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.autowallpaper.ultrawallpaper.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.obravia.libappglobal.base.activity.BaseActivity;
import com.obravia.libwallpaper.adapter.AutoPollRecyclerView;

import shared.app.global.prefs.Prefs;
import shared.app.wallpaper.adapter.PremiumItemAdapter;
import shared.app.wallpaper.dialog.PremiumDialog;
import shared.app.wallpaper.dialog.RemoveAdsDialog;
import shared.app.wallpaper.model.PremiumItem;
import shared.app.wallpaper.util.SignatureVerifier;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity receives purchase results itself, as the billing client's PurchasesUpdatedListener,
 * and gets clicks from every view it registers through onClick.
 */
public class PremiumMemberActivity extends BaseActivity implements PurchasesUpdatedListener {

    /**
     * Icons for the feature strip, paired by index with planTitles in initSkuItems; this array
     * must have at least as many entries as planTitles (five here), or that loop throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] itemIcons = new int[]{
            R.drawable.hd,
            R.drawable.h2,
            R.drawable.h_,
            R.drawable.gz,
            R.drawable.ha
    };

    /**
     * Any product id that starts with this prefix is treated as a subscription: it picks the SUBS
     * query type in startPurchaseFlow and grants premium in both purchase handlers.
     */
    public static String subsSkuPrefix = "com.chipo.livewallpaper7.iab.subs";
    /**
     * Product id of the currently highlighted plan. It is static, so it outlives the activity, and
     * initView resets it to the seven-day plan each time the screen is built.
     */
    public static String selectedSku = "com.chipo.livewallpaper7.iab.subs_1year";


    public String[] planTitles;
    public List<PremiumItem> items = new ArrayList<>();
    public AutoPollRecyclerView pollRecyclerView;
    public LinearLayout removeAdsOption;
    public LinearLayout oneYearOption, oneMonthOption, foreverOption, sevenDayOption;
    public Button submitButton;
    /**
     * Level-list background of the seven-day row; level 1 draws a row as selected and level 0 as
     * unselected, the same convention onClick uses for every row.
     */
    public LevelListDrawable optionBackground;
    /**
     * Created in initView and replaced in onClick when it is not ready; onDestroy ends whichever
     * client is current.
     */
    public BillingClient billingClient;

    @Override
    public int getLayoutId() {
        return R.layout.ag;
    }

    @Override
    public void initView() {
        pollRecyclerView = findViewById(R.id.n2);
        findViewAndSetClick(R.id.mw, this);
        removeAdsOption = (LinearLayout) findViewAndSetClick(R.id.d1, this);
        oneYearOption = (LinearLayout) findViewAndSetClick(R.id.cn, this);
        oneMonthOption = (LinearLayout) findViewAndSetClick(R.id.cr, this);
        foreverOption = (LinearLayout) findViewAndSetClick(R.id.ct, this);
        sevenDayOption = (LinearLayout) findViewAndSetClick(R.id.cs, this);
        submitButton = (Button) findViewAndSetClick(R.id.d3, this);
        // Start with the seven-day row highlighted and the seven-day id selected, so the highlight
        // and selectedSku agree before any tap.
        optionBackground = (LevelListDrawable) sevenDayOption.getBackground();
        optionBackground.setLevel(1);
        selectedSku = "com.chipo.livewallpaper7.iab.subs_7day";
        // Must run after pollRecyclerView is found, because it fills and starts that view.
        initSkuItems();
        BillingClient.Builder builder = BillingClient.newBuilder(this);
        // Pending purchases must be enabled before build; such purchases then arrive in PENDING
        // state and are handled in handlePurchases.
        builder.enablePendingPurchases();
        builder.setListener(this);
        billingClient = builder.build();
        billingClient.startConnection(new BillingClientStateListener() {

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {

                // Only a successful setup syncs entitlements; on any other code the Prefs flags
                // and the remove-ads row are left as they were.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // These calls return synchronously, and the lists may be null, hence the null
                    // checks below.
                    List<Purchase> subsPurchases = billingClient.queryPurchases(SkuType.SUBS).getPurchasesList();
                    List<Purchase> inappPurchases = billingClient.queryPurchases(SkuType.INAPP).getPurchasesList();
                    // Subscriptions take precedence: when at least one subscription purchase
                    // exists, in-app purchases are not examined in this pass, so an owned
                    // remove-ads product is picked up only when there is no subscription.
                    if (subsPurchases != null && subsPurchases.size() > 0) {
                        Log.d("TAGG", "onBillingSetupFinished: query 1");
                        handleOwnedPurchases(subsPurchases);
                    } else if (inappPurchases != null && inappPurchases.size() > 0) {
                        Log.d("TAGG", "onBillingSetupFinished: query 2");
                        handleOwnedPurchases(inappPurchases);
                    } else {
                        Log.d("TAGG", "onBillingSetupFinished: not item");
                        // Nothing is owned of either type, so both entitlements are revoked
                        // locally.
                        Prefs.setIsRemoveAd(false);
                        Prefs.setIsPremium(false);
                    }
                    // Runs after the flags are updated, so the remove-ads row and the premium
                    // dialog match the synced state.
                    checkPurchase();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Hides the remove-ads row once that product is owned. It shows the premium dialog whenever
     * the premium flag is set, even if the flag was already set before this screen opened.
     */
    public void checkPurchase() {
        Log.d("TAGG", "checkPurchase: ");
        if (Prefs.getIsRemoveAd()) {
            Log.d("TAGG", "checkPurchase: getIsRemoveAd");
            removeAdsOption.setVisibility(View.GONE);
        } else {
            removeAdsOption.setVisibility(View.VISIBLE);
        }
        if (Prefs.getIsPremium()) {
            Log.d("TAGG", "checkPurchase: getIsPremium");
            showPremiumDialog();
        }
    }

    /**
     * Handles purchases returned by a purchase flow, but only those whose product id equals
     * selectedSku; all others in the list are skipped silently. A verified but unacknowledged
     * purchase is acknowledged and granted later in purchaseAckListener, while a verified and
     * already acknowledged one is granted here by its own product id.
     */
    public final void handlePurchases(List<Purchase> purchases) {
        Log.d("TAGG", "handlePurchases:");
        for (Purchase purchase : purchases) {
            if (selectedSku.equals(purchase.getSku()) && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                // A failed signature check hits the return below and stops the whole loop, so
                // later purchases in the list are not processed.
                if (verifyValidSignature(purchase.getOriginalJson(), purchase.getSignature())) {

                    FirebaseAnalytics.getInstance(PremiumMemberActivity.this).logEvent("HANDLE_PURCHASES_VALID_EVENT", null);
                    // The grant waits for the acknowledgement callback, which picks the
                    // entitlement from selectedSku rather than from this purchase.
                    if (!purchase.isAcknowledged()) {
                        Log.d("TAGG", "handlePurchases: !isAcknowledged");
                        AcknowledgePurchaseParams.Builder ackBuilder = AcknowledgePurchaseParams.newBuilder();
                        ackBuilder.setPurchaseToken(purchase.getPurchaseToken());
                        AcknowledgePurchaseParams ackParams = ackBuilder.build();
                        billingClient.acknowledgePurchase(ackParams, purchaseAckListener);
                    } else {
                        Log.d("TAGG", "handlePurchases: isAcknowledged");
                        // Example: an id ending in subs_1year starts with subsSkuPrefix and grants
                        // premium, and the forever product also grants premium; the remove_ads
                        // product sets only the remove-ads flag.
                        if (purchase.getSku().startsWith(subsSkuPrefix) || purchase.getSku().equals("com.chipo.livewallpaper7.iab.product.forever")) {
                            Log.d("TAGG", "handlePurchases: getIsPremium" + Prefs.getIsPremium());
                            if (!Prefs.getIsPremium()) {
                                Prefs.setIsPremium(true);
                                showPremiumDialog();
                            }
                        }
                        if (purchase.getSku().equals("com.chipo.livewallpaper7.iab.product.remove_ads")) {
                            Log.d("TAGG", "handlePurchases: getIsRemoveAd" + Prefs.getIsRemoveAd());
                            if (!Prefs.getIsRemoveAd()) {
                                Prefs.setIsRemoveAd(true);
                                showRemoveAdsDialog();
                            }
                        }
                    }

                } else {
                    FirebaseAnalytics.getInstance(PremiumMemberActivity.this).logEvent("HANDLE_PURCHASES_INVALID_EVENT", null);
                    Toast.makeText(getApplicationContext(), "Error : Invalid Purchase", Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
            } else if (selectedSku.equals(purchase.getSku()) && purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                Toast.makeText(getApplicationContext(), "Purchase is Pending. Please complete Transaction", Toast.LENGTH_SHORT)
                        .show();

            } else if (selectedSku.equals(purchase.getSku())
                    && purchase.getPurchaseState() == Purchase.PurchaseState.UNSPECIFIED_STATE) {

                // An unspecified state for the selected product clears both flags, whichever
                // product it is.
                Prefs.setIsPremium(false);
                Prefs.setIsRemoveAd(false);

                Toast.makeText(getApplicationContext(), "Purchase Status Unknown", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Called once Play has recorded an acknowledgement. The concatenated string equals the
     * remove-ads product id, so only that selection grants remove-ads; every other selection,
     * subscriptions and the forever product alike, grants premium. A non-OK response grants
     * nothing and shows no message.
     */
    public AcknowledgePurchaseResponseListener purchaseAckListener = new AcknowledgePurchaseResponseListener() {
        @Override
        public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                FirebaseAnalytics.getInstance(PremiumMemberActivity.this).logEvent("PURCHASES_ACKNOWLEDGED_EVENT", null);
                if (selectedSku.equals("com.chipo.livewallpaper7.iab.product" + ".remove_ads")) {
                    if (!Prefs.getIsRemoveAd()) {
                        Prefs.setIsRemoveAd(true);
                        showRemoveAdsDialog();
                    }
                } else {
                    if (!Prefs.getIsPremium()) {
                        Prefs.setIsPremium(true);
                        showPremiumDialog();
                    }
                }

                // This toast appears on every successful acknowledgement, even when the flag was
                // already set and no dialog is shown.
                Toast.makeText(getApplicationContext(), "Item Purchased", Toast.LENGTH_SHORT).show();
            }
        }
    };

    // Checks the purchase data and its signature against the app's public key
    public final boolean verifyValidSignature(String signedData, String signature) {
        try {
            // Base64 public key handed to SignatureVerifier together with the purchase JSON and
            // its signature.
            String base64key = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAjFb4jgJ1yIIprNhfLuijBRopf/+ehv20CsO0q+kK8J0oEMOAmxMOlR81bngrnFngh7vaZpxwh1B/SxaxtcsPC3O9QfIBJnJM+HLHPi3I9ZaXxbVzmj11wl/V9gSeVQ0WIjiTm1V1gMq5FE2++SKI+hbFLoJGLngvNZvYaYc1gc24qb8wry48yIU0aBqwXBr8AXWkm3l4oTrqiuqoaMic8chF1Q8GF4ZbgJwBNFLPRJUImd9kwWp7wnHqgcQjVdpZam6HNGl4plEINndTy0HYOw9WbeSvd8kHstcdhviuTm0WuBHj3GuiFhrVZ+VAehbA4+vU3VpTpKru566heMoe7QIDAQAB";

            return SignatureVerifier.verifyPurchase(base64key, signedData, signature);
        } catch (IOException e) {
            // An IOException from the verifier counts as a failed check, so callers reject the
            // purchase and stop their loop.
            return false;
        }
    }

    /**
     * Builds one PremiumItem per title, paired with the icon at the same index, and shows them in
     * a horizontal list with dividers. items is appended to and never cleared, so each call adds
     * five more entries. start() is called only after the layout manager and adapter are set.
     */
    public final void initSkuItems() {
        planTitles = new String[]{
                getString(R.string.he),
                getString(R.string.hf),
                getString(R.string.hg),
                getString(R.string.hh),
                getString(R.string.hi)
        };
        for (int i = 0; i < planTitles.length; i++) {
            items.add(new PremiumItem(itemIcons[i], planTitles[i]));
        }
        PremiumItemAdapter adapter = new PremiumItemAdapter(items, this);
        pollRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        pollRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL));
        pollRecyclerView.setAdapter(adapter);
        pollRecyclerView.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client is null if the activity is destroyed before initView has run.
        if (billingClient != null) {
            billingClient.endConnection();
        }
    }

    /**
     * Handles the close button, the five plan rows and the buy button. Each row click writes its
     * product id to selectedSku, sets its own background to level 1 and the other rows to level 0,
     * changes the buy button label and logs an analytics event.
     */
    @Override
    public void onClick(View view) {
        LevelListDrawable oneYearBackground = (LevelListDrawable) oneYearOption.getBackground();
        LevelListDrawable sevenDayBackground = (LevelListDrawable) sevenDayOption.getBackground();
        LevelListDrawable oneMonthBackground = (LevelListDrawable) oneMonthOption.getBackground();
        LevelListDrawable foreverBackground = (LevelListDrawable) foreverOption.getBackground();
        LevelListDrawable removeAdsBackground = (LevelListDrawable) removeAdsOption.getBackground();
        if (view.getId() == R.id.mw) {
            finish();
        } else if (view.getId() == R.id.d1) {
            selectedSku = "com.chipo.livewallpaper7.iab.product.remove_ads";
            // The remove-ads row is highlighted only when that product is not yet owned, but
            // selectedSku is set either way.
            if (!Prefs.getIsRemoveAd()) {
                removeAdsBackground.setLevel(1);
            }
            oneYearBackground.setLevel(0);
            sevenDayBackground.setLevel(0);
            oneMonthBackground.setLevel(0);
            foreverBackground.setLevel(0);
            submitButton.setText(R.string.hr);
            FirebaseAnalytics.getInstance(PremiumMemberActivity.this).logEvent("SUBSCRIPTION_REMOVE_ADS_CLICK_EVENT", null);

        } else if (view.getId() == R.id.cs) {
            selectedSku = "com.chipo.livewallpaper7.iab.subs_7day";
            removeAdsBackground.setLevel(0);
            oneYearBackground.setLevel(0);
            sevenDayBackground.setLevel(1);
            oneMonthBackground.setLevel(0);
            foreverBackground.setLevel(0);
            if (!Prefs.getIsRemoveAd()) {
                removeAdsBackground.setLevel(0);
            }
            submitButton.setText(R.string.hp);
            FirebaseAnalytics.getInstance(PremiumMemberActivity.this).logEvent("SUBSCRIPTION_7DAY_CLICK_EVENT", null);

        } else if (view.getId() == R.id.cn) {
            selectedSku = "com.chipo.livewallpaper7.iab.subs_1year";
            removeAdsBackground.setLevel(0);
            oneYearBackground.setLevel(1);
            sevenDayBackground.setLevel(0);
            oneMonthBackground.setLevel(0);
            foreverBackground.setLevel(0);
            if (!Prefs.getIsRemoveAd()) {
                removeAdsBackground.setLevel(0);
            }
            submitButton.setText(R.string.hs);
            FirebaseAnalytics.getInstance(PremiumMemberActivity.this).logEvent("SUBSCRIPTION_1YEAR_CLICK_EVENT", null);

        } else if (view.getId() == R.id.cr) {
            selectedSku = "com.chipo.livewallpaper7.iab.subs_1month";
            removeAdsBackground.setLevel(0);
            oneYearBackground.setLevel(0);
            sevenDayBackground.setLevel(0);
            oneMonthBackground.setLevel(1);
            foreverBackground.setLevel(0);
            if (!Prefs.getIsRemoveAd()) {
                removeAdsBackground.setLevel(0);
            }
            submitButton.setText(R.string.ho);
            FirebaseAnalytics.getInstance(PremiumMemberActivity.this).logEvent("SUBSCRIPTION_1MONTH_CLICK_EVENT", null);

        } else if (view.getId() == R.id.ct) {
            selectedSku = "com.chipo.livewallpaper7.iab.product.forever";
            removeAdsBackground.setLevel(0);
            oneYearBackground.setLevel(0);
            sevenDayBackground.setLevel(0);
            oneMonthBackground.setLevel(0);
            foreverBackground.setLevel(1);
            if (!Prefs.getIsRemoveAd()) {
                removeAdsBackground.setLevel(0);
            }
            submitButton.setText(R.string.hq);
            FirebaseAnalytics.getInstance(PremiumMemberActivity.this).logEvent("PRODUCT_FOREVER_CLICK_EVENT", null);

        } else if (view.getId() == R.id.d3) {
            FirebaseAnalytics.getInstance(PremiumMemberActivity.this).logEvent("BTN_SUBMIT_PREMIUM_CLICK_EVENT", null);
            // When the client is ready the flow starts at once. Otherwise a new client with the
            // same settings replaces the reference, and the flow starts only if its setup
            // succeeds; a failed setup is only logged.
            if (billingClient.isReady()) {
                startPurchaseFlow();
            } else {
                BillingClient.Builder builder = BillingClient.newBuilder(this);
                builder.enablePendingPurchases();
                builder.setListener(this);
                billingClient = builder.build();
                billingClient.startConnection(new BillingClientStateListener() {
                    @Override
                    public void onBillingSetupFinished(BillingResult billingResult) {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            startPurchaseFlow();
                        } else {
                            Log.e("TAG", "onPurchasesUpdated: Error " + billingResult.getDebugMessage());
                        }
                    }

                    @Override
                    public void onBillingServiceDisconnected() {

                    }
                });
            }
        }
    }

    /**
     * Looks up details for selectedSku and launches the Play purchase screen with the first
     * result. Example: an id ending in subs_1month starts with subsSkuPrefix and is queried as
     * SUBS, while the product.forever and product.remove_ads ids do not and are queried as INAPP.
     */
    public final void startPurchaseFlow() {
        List<String> skuList = new ArrayList<>();
        skuList.add(selectedSku);
        SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
        if (selectedSku.startsWith(subsSkuPrefix)) {
            builder.setSkusList(skuList);
            builder.setType(SkuType.SUBS);
        } else {
            builder.setSkusList(skuList);
            builder.setType(SkuType.INAPP);
        }
        billingClient.querySkuDetailsAsync(builder.build(), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> details) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // A null or empty list means Play returned no product for this id and type.
                    if (details != null && details.size() > 0) {
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        builder.setSkuDetails(details.get(0));
                        BillingFlowParams flowParams = builder.build();
                        // The outcome arrives later in onPurchasesUpdated.
                        billingClient.launchBillingFlow(PremiumMemberActivity.this, flowParams);
                    } else {
                        Toast.makeText(getApplicationContext(), "Purchase Item not Found", Toast.LENGTH_SHORT)
                                .show();
                    }
                } else {
                    Log.e("TAG", "onPurchasesUpdated: Error " + billingResult.getDebugMessage());
                }
            }
        });
    }

    /**
     * Shows the premium confirmation dialog stretched over the whole window.
     */
    public final void showPremiumDialog() {
        Dialog dialog = new PremiumDialog(this);
        Window window = dialog.getWindow();
        // The dialog fills the screen over a transparent background.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    /**
     * Shows the remove-ads dialog the same way as showPremiumDialog: full-screen over a
     * transparent background.
     */
    public final void showRemoveAdsDialog() {
        Dialog dialog = new RemoveAdsDialog(this);
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // An OK code with a null purchase list falls through to the final branch and is only
        // logged.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            Log.e("TAGG", "onPurchasesUpdated: 1 ");
            handlePurchases(purchases);
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            Log.e("TAGG", "onPurchasesUpdated: 2 ");
            List<Purchase> subsPurchases = billingClient.queryPurchases(SkuType.SUBS).getPurchasesList();
            List<Purchase> inappPurchases = billingClient.queryPurchases(SkuType.INAPP).getPurchasesList();
            if (subsPurchases != null && subsPurchases.size() > 0) {
                Log.d("TAGG", "onPurchasesUpdated: query 1");
                handleOwnedPurchases(subsPurchases);
            } else if (inappPurchases != null && inappPurchases.size() > 0) {
                Log.d("TAGG", "onPurchasesUpdated: query 2");
                handleOwnedPurchases(inappPurchases);
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            FirebaseAnalytics.getInstance(PremiumMemberActivity.this).logEvent("PURCHASES_CANCLE_EVENT", null);
            Log.d("TAGG", "onPurchasesUpdated: Purchase Canceled");
            Toast.makeText(getApplicationContext(), "Purchase Canceled", Toast.LENGTH_SHORT).show();
        } else {
            Log.e("TAGG", "onPurchasesUpdated: Error " + billingResult.getDebugMessage());
        }
    }

    /**
     * Restores entitlements from purchases that are already owned. Unlike handlePurchases, it
     * neither filters by selectedSku nor acknowledges: each verified purchase in PURCHASED state
     * grants by its own product id, and pending or other states are skipped. As in
     * handlePurchases, the first purchase that fails verification shows an error toast and ends
     * the loop.
     */
    public final void handleOwnedPurchases(List<Purchase> purchases) {
        Log.d("TAGG", "handlePurchases:");
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                if (verifyValidSignature(purchase.getOriginalJson(), purchase.getSignature())) {

                    FirebaseAnalytics.getInstance(PremiumMemberActivity.this).logEvent("HANDLE_PURCHASES_VALID_EVENT", null);

                    Log.d("TAGG", "handlePurchases: isAcknowledged");
                    if (purchase.getSku().startsWith(subsSkuPrefix) || purchase.getSku().equals("com.chipo.livewallpaper7.iab.product.forever")) {
                        Log.d("TAGG", "handlePurchases: getIsPremium" + Prefs.getIsPremium());
                        if (!Prefs.getIsPremium()) {
                            Prefs.setIsPremium(true);
                            showPremiumDialog();
                        }
                    }
                    if (purchase.getSku().equals("com.chipo.livewallpaper7.iab.product.remove_ads")) {
                        Log.d("TAGG", "handlePurchases: getIsRemoveAd" + Prefs.getIsRemoveAd());
                        if (!Prefs.getIsRemoveAd()) {
                            Prefs.setIsRemoveAd(true);
                            showRemoveAdsDialog();
                        }
                    }


                } else {
                    FirebaseAnalytics.getInstance(PremiumMemberActivity.this).logEvent("HANDLE_PURCHASES_INVALID_EVENT", null);
                    Toast.makeText(getApplicationContext(), "Error : Invalid Purchase", Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
            }
        }

    }

}
