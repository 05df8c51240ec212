/*
 * Drives the start of a subscription purchase as a function object that is handed to network calls
 * and invoked with their results. In mode 1 it receives the user's existing purchases. A non-VIP
 * user with purchases is sent to restore them: acknowledged purchases go to recoverOrder with a
 * new mode-2 instance, and others go to checkPayStatue with a PurchaseAckAction. Anyone else goes
 * straight to VipBillingManager.startPurchaseFlow. In any other mode it receives the server's
 * GoogleUserRes, stores a result code in VipBillingManager.purchaseResultCode and reports it to
 * the caller's callback.
 */
package app.billing2

import ads.reporting.AdEventReporter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.dialog2.LoadingDialog
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.example.syvanix.bean.subscribe.GoogleUserRes
import com.example.syvanix.http.subscribeTo.GooglePlayNetUtils
import com.shortbox.drama.R
import app.config.AppPrefs

class PurchaseFlowAction(
    val callback: (Any?) -> Unit,
    val details: ProductDetails,
    val product: PurchaseInfo,
    val activity: AppCompatActivity,
    val mode: Int
) :
    (Any?) -> Unit {

    /**
     * Fixes mode at 1, the entry step that inspects the existing purchase list.
     */
    constructor(
        product: PurchaseInfo,
        details: ProductDetails,
        activity: AppCompatActivity,
        callback: (Any?) -> Unit
    ) : this(callback, details, product, activity, 1)

    override fun invoke(result: Any?) {
        when (mode) {
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val list = result as List<Purchase>?
                val info = AppPrefs.getUserInfo()
                // A missing user record counts as not VIP.
                val isVip = info?.slot_sal == true
                // 非会员且存在历史购买时先恢复购买，否则直接发起支付
                if (!isVip && !list.isNullOrEmpty()) {
                    AdEventReporter.trackEvent(
                        "paying_state",
                        Pair("action", "pay_start_to_restore"),
                        Pair("product_id", product.purchaseToken ?: ""),
                        Pair("userState", (info?.slot_sal ?: false).toString()),
                        Pair("listSize", list.size.toString())
                    )
                    // Only the first purchase decides which restore path runs, but the tokens of
                    // every purchase in the list are collected and sent.
                    val purchase = if (list.isNotEmpty()) list[0] else null
                    if (purchase != null) {
                        val tokens = ArrayList<String>()
                        for (item in list) {
                            tokens.add(item.purchaseToken)
                        }
                        if (purchase.isAcknowledged) {
                            GooglePlayNetUtils.recoverOrder(
                                tokens,
                                PurchaseFlowAction(callback, details, product, activity, 2)
                            )
                        } else {
                            // An unacknowledged first purchase is checked with its own token, and
                            // PurchaseAckAction in mode 0 receives all the collected tokens for
                            // the next step.
                            GooglePlayNetUtils.checkPayStatue(
                                purchase.purchaseToken,
                                "",
                                "",
                                PurchaseAckAction(tokens, callback, details, product, activity, 0)
                            )
                        }
                    }
                } else {
                    LoadingDialog.dismissAll()
                    AdEventReporter.trackEvent(
                        "paying_state",
                        Pair("action", "pay_start_to_pay"),
                        Pair("product_id", product.purchaseToken ?: "")
                    )
                    // A null purchaseToken on the product is passed as an empty string.
                    VipBillingManager.startPurchaseFlow(details, product.purchaseToken ?: "", activity)
                }
                return
            }
            else -> {
                val userRes = result as GoogleUserRes?
                LoadingDialog.dismissAll()
                // The restore counts as successful only when data is present.
                val isLogged = userRes?.ele
                if (isLogged != null) {
                    // The restore succeeded. With billing available, code 1 is reported. Without
                    // it, code 2 is reported and a new purchase flow is started anyway.
                    if (VipBillingManager.isBillingAvailable()) {
                        VipBillingManager.purchaseResultCode = 1
                        callback.invoke(1)
                    } else {
                        VipBillingManager.purchaseResultCode = 2
                        callback.invoke(2)
                        VipBillingManager.startPurchaseFlow(details, product.purchaseToken ?: "", activity)
                    }
                } else {
                    // No user record came back, so code 2 is stored. The callback is not invoked
                    // here, and the caller only sees the error toast.
                    VipBillingManager.purchaseResultCode = 2
                    Toast.makeText(
                        activity,
                        activity.resources.getString(R.string.r_sub_err),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                return
            }
        }
    }

}
