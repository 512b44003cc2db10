// Stand-in for Play Billing's SkuDetailsParams: the products to look up and their type (see BillingClient).
package com.android.billingclient.api;

import java.util.List;

public class SkuDetailsParams {
    public List<String> skus;
    public String type;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public final SkuDetailsParams params = new SkuDetailsParams();

        public Builder setSkusList(List<String> skus) {
            params.skus = skus;
            return this;
        }

        public Builder setType(String type) {
            params.type = type;
            return this;
        }

        /**
         * Checks nothing here; Play Billing's build() throws when the type or the list is unset.
         */
        public SkuDetailsParams build() {
            return params;
        }
    }
}
