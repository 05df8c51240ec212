package shared

import app.billing2.VipBillingManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

/**
 * The main screen's billing connection: once set up, the subscription state is refreshed; a lost
 * connection runs [onDisconnected] so the next resume connects again.
 */
class ConnectionHelper(private val onDisconnected: Runnable) : BillingClientStateListener {
    override fun onBillingSetupFinished(result: BillingResult) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            VipBillingManager.refreshSubscriptionState(false) { }
        }
    }

    override fun onBillingServiceDisconnected() {
        onDisconnected.run()
    }
}
