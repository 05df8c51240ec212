package app.subscribe.vip

import android.view.View
import app.billing2.VipBillingManager
import app.dialog2.LoadingDialog
import com.example.syvanix.function.subscribe.UserInfoActivity

/**
 * The subscription page's buttons: kind 0 closes the page, 1 restores an earlier subscription
 * (the purchases found go to PurchaseResultHandler type 1), any other kind buys the offer shown
 * (its result goes to PurchaseResultHandler type 0).
 */
internal class SubscribeClickListener(
  private val activity: UserInfoActivity,
  private val kind: Int,
) : View.OnClickListener {

  override fun onClick(view: View?) {
    when (kind) {
      0 -> activity.finish()
      1 -> {
        LoadingDialog.showLoading(activity, false)
        VipBillingManager.queryActivePurchases { PurchaseResultHandler(activity, 1).invoke(it) }
      }
      else -> {
        activity.isShouldToSetResData = true
        VipBillingManager.launchPurchase(activity, activity.currentShowItem) { PurchaseResultHandler(activity, 0).invoke(it) }
      }
    }
  }
}
