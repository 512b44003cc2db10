// Stand-in for Play Billing's BillingFlowParams: the product to buy (see BillingClient).
package com.android.billingclient.api;

public class BillingFlowParams {
    public SkuDetails skuDetails;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public final BillingFlowParams params = new BillingFlowParams();

        public Builder setSkuDetails(SkuDetails skuDetails) {
            params.skuDetails = skuDetails;
            return this;
        }

        /**
         * Checks nothing here; Play Billing's build() throws when no SkuDetails was set.
         */
        public BillingFlowParams build() {
            return params;
        }
    }
}
