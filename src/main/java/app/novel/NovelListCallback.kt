package app.novel

import ads.reporting.AdEventReporter
import app.billing2.VipBillingManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import app.billing.CheckVipCallback
import com.example.syvanix.bean.novel.BookListRes
import com.example.syvanix.utils.notify.MyNitifyUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NovelListCallback(private val callback: (Any?) -> Unit) : Callback<BookListRes>,
    BillingClientStateListener, (Any?) -> Unit {
    private var kind = -1

    /**
     * The main screen's listeners: 0 gets the novel notifications' book list, whose books become
     * the notifications' list; 19 hears each purchase update (the screen's own observer of the
     * same list finishes a purchase it started); 21 gets the active purchases at start, and the
     * first one's order is checked with the pay server, which restores the VIP state.
     */
    constructor(kind: Int) : this({}) {
        this.kind = kind
    }

    override fun invoke(result: Any?) {
        if (kind == 0) {
            val res = result as BookListRes?
            if (res?.code == 0) res.data?.books?.let { MyNitifyUtils.setNovelDate(it) }
        } else if (kind == 21) {
            val purchase = (result as List<*>?)?.firstOrNull() as Purchase? ?: return
            VipBillingManager.checkVipStatus(purchase.purchaseToken, "", "", CheckVipCallback(3))
        } else {
            callback.invoke(result)
        }
    }

    /**
     * A network failure reports the exception message, or an empty string when there is none, and
     * passes null on.
     */
    override fun onFailure(call: Call<BookListRes>, e: Throwable) {
        AdEventReporter.trackEvent("novel_net", *arrayOf(
            "novel_get_err" to "novel_list",
            "novel_err_code" to (e.message?:"")
        ))
        callback.invoke(null)
    }

    override fun onResponse(call: Call<BookListRes>, response: Response<BookListRes>) {
        val result = response.body() as BookListRes?
        if (result == null || result.code == null || result.code != 0) {
            AdEventReporter.trackEvent("novel_net", *arrayOf(
                "novel_get_err" to "novel_list",
                "novel_err_code" to "" + if ((result == null)) null else result.code
            ))
        }
        // The callback runs even when the body is null or the code is non-zero, so callers must
        // check code themselves.
        callback.invoke(result)
    }

    /**
     * The billing listener shares this callback, which then receives a Boolean readiness flag
     * rather than a BookListRes.
     */
    override fun onBillingServiceDisconnected() {
        VipBillingManager.billingReady = false
        callback.invoke(VipBillingManager.billingReady)
    }


    /**
     * Any response code other than OK marks billing as not ready.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // The BillingClient is ready.
            VipBillingManager.billingReady = true
            callback.invoke(VipBillingManager.billingReady)
        } else {
            VipBillingManager.billingReady = false
            callback.invoke(VipBillingManager.billingReady)
        }
    }

}
