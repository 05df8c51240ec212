/*
 * Runs one UI step for the subscription page, chosen by an action code: building and showing the
 * discount coupon dialog, showing one of two error toasts, or advancing the countdown. Instances
 * are posted to views of UserInfoActivity, which is how PurchaseResultHandler and the page's timer
 * reach the screen.
 */
package app.subscribe.vip

import android.widget.Toast
import app.billing2.ProductCatalogHelper
import app.billing2.PurchaseInfo
import com.example.syvanix.function.subscribe.UserInfoActivity
import com.shortbox.drama.R

internal class SubscribeUiTask(
  private val activity: UserInfoActivity,
  private val action: Int,
) : Runnable {

  override fun run() {
    when (action) {
      ACTION_SHOW_DISCOUNT_DIALOG -> {
        // detail stays null, and no dialog is shown, unless a product page is loaded and both its
        // product and its parent product are found in the details list.
        var detail: PurchaseInfo? = null
        val pageBean = ProductCatalogHelper.productPage
        if (pageBean != null) {
          val list = ProductCatalogHelper.productDetailsList
          val product =
              list.firstOrNull { it.productId == pageBean.product_id }
          val parentProduct =
              list.firstOrNull { it.productId == pageBean.parent_product_id }
          val pid = pageBean.product_id ?: ""
          val productBean = ProductCatalogHelper.findProductBean(pid)
          if (product != null && parentProduct != null) {
            // The parent product's price becomes the original price shown beside the product's own
            // price, and the bean's day count defaults to 0 when no bean matches product_id.
            val pricePojo = ProductCatalogHelper.getPriceInfo(product)
            val originalPrice =
                ProductCatalogHelper.getPriceInfo(parentProduct)
            detail =
                PurchaseInfo(
                    true,
                    product,
                    originalPrice.label,
                    originalPrice.count,
                    pricePojo.label,
                    pricePojo.count,
                    100,
                    ProductCatalogHelper.getOfferToken2(product),
                    productBean?.day ?: 0,
                )
          }
        }
        if (detail != null) {
          // overTime is divided by 1000 before it is passed, so 90000 becomes 90.
          activity.vipDiscountDialog.showCoupon(
              activity,
              detail,
              activity.overTime / 1000,
          )
        }
      }
      ACTION_TOAST_NO_SUBSCRIPTION -> {
        Toast.makeText(
                activity,
                activity.getResources().getString(R.string.no_sub_ts),
                Toast.LENGTH_SHORT,
            )
            .show()
      }
      ACTION_TOAST_RESTORE_ERROR -> {
        Toast.makeText(
                activity,
                activity.getResources().getString(R.string.r_sub_err),
                Toast.LENGTH_SHORT,
            )
            .show()
      }
      else -> {
        // Any other action (the page's once-a-second timer) refreshes the countdown and the
        // discount dialog's.
        activity.viewBinding.statusText.text = activity.formatCountdown()
        activity.vipDiscountDialog.tick()
      }
    }
  }

  companion object {
    /**
     * Codes 0 to 2 are handled explicitly; any other value falls through to the countdown branch.
     */
    const val ACTION_SHOW_DISCOUNT_DIALOG: Int = 0

    const val ACTION_TOAST_NO_SUBSCRIPTION: Int = 1

    const val ACTION_TOAST_RESTORE_ERROR: Int = 2
  }
}
