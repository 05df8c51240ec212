/*
 * Binds one PurchaseInfo to a subscription card with the localized product name, a checked or
 * unchecked background, and an identifier split into a prefix (fh) and the rest (num1).
 * Acknowledged items split orderId and show productId struck through in num2; other items split
 * productId and hide num2.
 */
package app.subscribe.vip

import android.graphics.Paint
import android.widget.TextView
import app.adapter.BaseItemAdapter
import app.billing2.ProductCatalogHelper
import app.billing2.PurchaseInfo
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.syvanix.function.subscribe.UserInfoActivity
import com.shortbox.drama.R

internal class VipCardOneAdapter(private val activity: UserInfoActivity) :
    BaseItemAdapter(R.layout.item_vip_card_1, 0) {

  override fun convert(holder: BaseViewHolder, item: Any) {
    val purchaseInfo = item as PurchaseInfo
    val productId = purchaseInfo.productDetails?.productId ?: ""
    val productName = ProductCatalogHelper.getLocalizedProductName(productId)
    holder.setText(R.id.name, productName)
    val activeId = activity.currentShowItem?.productDetails?.productId
    // String?.equals with ignoreCase false is a case-sensitive match, and a null activeId never
    // matches, so no card is checked when nothing is selected.
    if (activeId.equals(productId, false)) {
      holder.setBackgroundResource(R.id.card, R.drawable.cz_card_check)
    } else {
      holder.setBackgroundResource(R.id.card, R.drawable.cz_card_no)
    }
    if (purchaseInfo.acknowledged == true) {
      holder.setGone(R.id.num2, false)
      // Text before the first digit goes to fh, the rest to num1.
      var splitIdx = activity.findFirstDigitIndex(purchaseInfo.orderId ?: "") ?: 1
      val orderId = purchaseInfo.orderId ?: ""
      if (splitIdx < orderId.length) {
        holder.setText(R.id.num1, orderId.substring(splitIdx))
        holder.setText(R.id.fh, orderId.substring(0, splitIdx))
      } else {
        holder.setText(R.id.num1, orderId)
        holder.setText(R.id.fh, "")
      }
      holder.setText(R.id.num2, purchaseInfo.productId)
      val numFeeTv = holder.getView<TextView>(R.id.num2)
      numFeeTv.paintFlags = numFeeTv.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    } else {
      // Same split as above, applied to productId with the same fallback index of 1.
      val splitIdx = activity.findFirstDigitIndex(purchaseInfo.productId ?: "") ?: 1
      val productUidId = purchaseInfo.productId ?: ""
      if (splitIdx < productUidId.length) {
        holder.setText(R.id.num1, productUidId.substring(splitIdx))
        holder.setText(R.id.fh, productUidId.substring(0, splitIdx))
      } else {
        holder.setText(R.id.num1, productUidId)
        holder.setText(R.id.fh, "")
      }
      holder.setGone(R.id.num2, true)
    }
  }
}
