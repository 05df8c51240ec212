/*
 * Turns the results of billing calls into updates on the UserInfoActivity page, with the type
 * fixed at construction deciding what data must hold and which branch runs. Restore flows chain
 * through it: a type 1 handler receives the restored purchases and, when the first one is
 * acknowledged, passes a new type 4 handler to VipBillingManager.handlePurchases, which later
 * reports a GoogleUserRes. Toasts are queued as SubscribeUiTask runnables on a view of the page,
 * and the restore and status branches dismiss loading dialogs opened elsewhere.
 */
package app.subscribe.vip

import android.view.View
import android.widget.Toast
import app.billing2.ProductCatalogHelper
import app.billing2.VipBillingManager
import app.dialog2.LoadingDialog
import app.home.ActionHandler
import app.home.CallbackDispatcher
import com.android.billingclient.api.Purchase
import com.example.syvanix.bean.subscribe.GoogleUserRes
import com.example.syvanix.function.subscribe.UserInfoActivity
import com.shortbox.drama.R

/**
 * type picks which result data carries and how it is handled.
 */
internal class PurchaseResultHandler(
  private val activity: UserInfoActivity,
  private val type: Int,
) : (Any?) -> Unit {

  override fun invoke(data: Any?) {
    when (type) {
      0 -> {
        // The cast throws when data is null or not an Int. Result 0 changes nothing on screen, 1
        // shows the restore dialog and refreshes the page, and any other value reloads the product
        // data; the pay result is tracked in every case.
        val pay = data as Int
        when (pay) {
          0 -> {}
          1 -> {
            activity.restoreSucDialog.show(activity)
            activity.refreshPageUi()
          }
          else -> activity.setRcData()
        }
        VipBillingManager.trackPayResult(
            activity.currentShowItem?.productDetails?.productId ?: "",
            "sub_page",
        )
      }
      1 -> {
        @Suppress("UNCHECKED_CAST")
        val purchases = data as List<Purchase>?
        if (purchases.isNullOrEmpty()) {
          LoadingDialog.dismissAll()
          // Posting the task to a page view queues the toast on the UI thread instead of showing
          // it here.
          activity.viewBinding.listFirst.post(SubscribeUiTask(activity, SubscribeUiTask.ACTION_TOAST_NO_SUBSCRIPTION))
        } else {
          // Tokens of every returned purchase are collected, but only the first purchase decides
          // whether the flow goes straight to handlePurchases or first checks its token with
          // checkVipStatus.
          val tokens = ArrayList<String>()
          for (purchase in purchases) {
            tokens.add(purchase.purchaseToken)
          }
          val purchase = purchases.firstOrNull()
          if (purchase != null) {
            if (purchase.isAcknowledged()) {
              VipBillingManager.handlePurchases(tokens, PurchaseResultHandler(activity, 4))
            } else {
              VipBillingManager.checkVipStatus(
                  purchase.purchaseToken,
                  "",
                  "",
                  ActionHandler(3, activity, tokens),
              )
            }
          }
        }
      }
      2 -> {
        @Suppress("UNCHECKED_CAST")
        val purchases = data as List<Purchase>?
        if (activity.isShouldToSetResData) {
          if (!purchases.isNullOrEmpty()) {
            val purchase = purchases[0]
            LoadingDialog.showLoading(activity, false)
            // An absent or empty "ssource" extra gives "drama_entrance"; any non-empty value gives
            // "page_my".
            val gater =
                if ((activity.intent.getStringExtra("ssource") ?: "").length == 0) {
                  "drama_entrance"
                } else {
                  "page_my"
                }
            VipBillingManager.checkVipStatus(
                purchase.purchaseToken,
                "",
                gater,
                CallbackDispatcher(activity, 6),
            )
          } else {
            Toast.makeText(
                    activity,
                    activity.getResources().getString(R.string.sub_err),
                    Toast.LENGTH_SHORT,
                )
                .show()
          }
          // Tracked whether or not purchases arrived, but only while isShouldToSetResData holds;
          // otherwise this branch does nothing.
          VipBillingManager.trackPayResult(
              activity.currentShowItem?.productDetails?.productId ?: "",
              "sub_page",
          )
        }
      }
      3 -> {
        val res = data as GoogleUserRes?
        LoadingDialog.dismissAll()
        activity.refreshPageUi()
      }
      4 -> {
        val res = data as GoogleUserRes?
        LoadingDialog.dismissAll()
        // Success needs a non-null response with a non-null ele; a null response takes the error
        // toast path.
        if (res?.ele != null) {
          activity.refreshPageUi()
          activity.restoreSucDialog.show(activity)
          activity.trackSubPage("restore")
        } else {
          activity.viewBinding.listFirst.post(
              SubscribeUiTask(activity, SubscribeUiTask.ACTION_TOAST_RESTORE_ERROR)
          )
        }
      }
      else -> {
        // Every type other than 0 to 4 lands here and expects a possibly null list of products.
        val products = data as List<*>?
        if (!products.isNullOrEmpty()) {
          activity.maybeShowVipPopup()
          activity.viewBinding.scrollBarLayout.setVisibility(View.VISIBLE)
          activity.setRcData()
        } else {
          // isSendShow is cleared after an empty result, so the "show" event is tracked at most
          // once until something sets the flag again.
          if (activity.isSendShow) {
            activity.trackSubPage("show")
          }
          activity.isSendShow = false
        }
        val productDetails = ProductCatalogHelper.productDetailsList
        // The currency code comes from the first product. getPriceCode is left unchanged when the
        // catalog is empty.
        if (productDetails.isNotEmpty()) {
          activity.getPriceCode =
              ProductCatalogHelper.getCurrencyCode(productDetails[0])
        }
      }
    }
  }
}
