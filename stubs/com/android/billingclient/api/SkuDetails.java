// Stand-in for Play Billing's SkuDetails: the product that a billing flow is for (see BillingClient).
package com.android.billingclient.api;

public class SkuDetails {
    public final String sku;
    public final String type;

    public SkuDetails(String sku, String type) {
        this.sku = sku;
        this.type = type;
    }
}
