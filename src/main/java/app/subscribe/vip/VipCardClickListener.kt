/*
 * Handles taps on subscription cards: adapterType 0 reads the tapped item from productAdapter and
 * any other value reads it from horizontalAdapter. The item goes to updateDiscountView, and then
 * the same adapter is redrawn.
 */
package app.subscribe.vip

import android.view.View
import app.adapter.BaseItemAdapter
import app.billing2.PurchaseInfo
import app.listener.ItemClickListener
import com.example.syvanix.function.subscribe.UserInfoActivity

internal class VipCardClickListener(
  private val activity: UserInfoActivity,
  private val adapterType: Int,
) : ItemClickListener {

  override fun onItemClick(adapter: BaseItemAdapter, view: View, position: Int) {
    if (adapterType == 0) {
      val pojo =
          (activity.productAdapter.value as VipCardOneAdapter).data[position]
              as PurchaseInfo
      // Redrawing the whole list makes convert recompute each card's checked background from
      // currentShowItem.
      activity.updateDiscountView(pojo)
      (activity.productAdapter.value as VipCardOneAdapter).notifyDataSetChanged()
    } else {
      val pojo =
          (activity.horizontalAdapter.value as VipCardTwoAdapter).data[position]
              as PurchaseInfo
      activity.updateDiscountView(pojo)
      (activity.horizontalAdapter.value as VipCardTwoAdapter).notifyDataSetChanged()
    }
  }
}
