/*
 * Turns Play Billing connection events into a single Boolean callback. Before each invoke it
 * writes the same value to the shared GooglePlayNetUtils.isConnectionSuc flag, so the flag matches
 * what operation receives.
 */
package com.example.syvanix.http.subscribeTo

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

class InitClientListener(private val operation: (Boolean) -> Unit) :
    BillingClientStateListener {
    /**
     * A dropped service connection reports false, the same as a failed setup.
     */
    override fun onBillingServiceDisconnected() {
        GooglePlayNetUtils.isConnectionSuc = false
        operation.invoke(GooglePlayNetUtils.isConnectionSuc)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Every response code except OK, for example BILLING_UNAVAILABLE, is treated as not
        // connected.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            GooglePlayNetUtils.isConnectionSuc = true
            operation.invoke(GooglePlayNetUtils.isConnectionSuc)
        } else {
            GooglePlayNetUtils.isConnectionSuc = false
            operation.invoke(GooglePlayNetUtils.isConnectionSuc)
        }
    }

}
