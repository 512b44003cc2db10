// Stand-in for Play Billing's listener of the same name (see BillingClient).
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    /**
     * The stub BillingClient never calls this; Play Billing calls it when the service connection
     * is lost.
     */
    void onBillingServiceDisconnected();
}
