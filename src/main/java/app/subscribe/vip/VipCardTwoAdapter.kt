/*
 * Binds a PurchaseInfo to an item_vip_card_2 card by the same rules as VipCardOneAdapter: a
 * localized name, a background that marks the card matching currentShowItem's product id, and an
 * identifier split at a returned index into fh and num1. For acknowledged items the split uses
 * orderId and num2 shows productId struck through; otherwise productId is split and num2 is
 * hidden.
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

internal class VipCardTwoAdapter(private val activity: UserInfoActivity) :
    BaseItemAdapter(R.layout.item_vip_card_2, 0) {

  override fun convert(holder: BaseViewHolder, item: Any) {
    val purchaseInfo = item as PurchaseInfo
    val productId = purchaseInfo.productDetails?.productId ?: ""
    val productName = ProductCatalogHelper.getLocalizedProductName(productId)
    holder.setText(R.id.name, productName)
    val activeId = activity.currentShowItem?.productDetails?.productId
    // Matching is case-sensitive, and a null activeId matches no card.
    if (activeId.equals(productId, false)) {
      holder.setBackgroundResource(R.id.card, R.drawable.cz_card_check)
    } else {
      holder.setBackgroundResource(R.id.card, R.drawable.cz_card_no)
    }
    if (purchaseInfo.acknowledged == true) {
      holder.setGone(R.id.num2, false)
      // Text before the first digit goes to fh, the rest to num1.
      var fhIdx = activity.findFirstDigitIndex(purchaseInfo.orderId ?: "") ?: 1
      val orderId = purchaseInfo.orderId ?: ""
      if (fhIdx < orderId.length) {
        holder.setText(R.id.num1, orderId.substring(fhIdx))
        holder.setText(R.id.fh, orderId.substring(0, fhIdx))
      } else {
        holder.setText(R.id.num1, orderId)
        holder.setText(R.id.fh, "")
      }
      holder.setText(R.id.num2, purchaseInfo.productId)
      val numFeeTv = holder.getView<TextView>(R.id.num2)
      numFeeTv.paintFlags = numFeeTv.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    } else {
      val fhIdx = activity.findFirstDigitIndex(purchaseInfo.productId ?: "") ?: 1
      val productUidId = purchaseInfo.productId ?: ""
      if (fhIdx < productUidId.length) {
        holder.setText(R.id.num1, productUidId.substring(fhIdx))
        holder.setText(R.id.fh, productUidId.substring(0, fhIdx))
      } else {
        holder.setText(R.id.num1, productUidId)
        holder.setText(R.id.fh, "")
      }
      holder.setGone(R.id.num2, true)
    }
  }
}
