/*
 * Shows a discount subscription offer dialog with the original and discounted prices, a
 * percent-off badge and a five-minute countdown. Each show inflates a fresh binding and Dialog,
 * reports a show event, then restarts the single lazily created timer. dismiss tears down the
 * dialog and binding and stops the timer. The close and main buttons each get an
 * ActionClickListener holding this object, with index 0 and 1.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.graphics.Paint
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import app.billing2.ProductCatalogHelper
import app.billing2.PurchaseInfo
import ads.reporting.AdEventReporter as AnalyticsHub
import databinding.VipDiscountBinding
import com.shortbox.drama.R
import java.util.Locale

class VipDiscountDialog {
    var callback: Callback? = null
    var dialog: Dialog? = null
    var binding: VipDiscountBinding? = null
    var popScene = ""

    /**
     * Created once per instance and reused: 300000 ms in total, with one tick per second. Ticks
     * write through binding?, so once dismiss clears binding they change nothing.
     */
    private val countdownTimer by lazy {
        object : CountDownTimer((5 * 60 * 1000).toLong(), 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Example: 299000 ms left gives 299 s, shown as 4 and 59. %01d adds no zero
                // padding, so 5 seconds shows as 5.
                val totalSeconds = millisUntilFinished / 1000
                val minutes = totalSeconds / 60
                val seconds = totalSeconds % 60
                this@VipDiscountDialog.binding?.tvMin?.text =
                    String.format(Locale.getDefault(), "%01d", minutes)
                this@VipDiscountDialog.binding?.tvSec?.text =
                    String.format(Locale.getDefault(), "%01d", seconds)
            }

            override fun onFinish() {
            }
        }
    }


    fun show(context: Context, purchaseInfo: PurchaseInfo, popScene: String) {
        binding = VipDiscountBinding.inflate(LayoutInflater.from(context))
        val dialog = Dialog(context, R.style.AppTheme_Dialo3)
        this.dialog = dialog
        this.popScene = popScene
        binding!!.tvProductName.text = ProductCatalogHelper.getLocalizedProductName(
            purchaseInfo.productDetails?.productId ?: ""
        )

        purchaseInfo.let {
            binding!!.tvPrice2.text = it.orderId
            binding!!.tvPrice2.paintFlags = binding!!.tvPrice2.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding!!.tvPrice1.text = it.productId
            // PurchaseInfo holds the discounted price in productId/purchaseTime and the original
            // one in orderId/quantity.
            val purchaseTime = it.purchaseTime ?: 0L
            val purchaseTimeMillis = it.quantity ?: 0L
            // The badge is set only when both prices are positive. Example: quantity 1000 and
            // purchaseTime 600 give (400 / 1000) * 100 = 40, shown as 40% and OFF on two lines.
            // toInt truncates any fraction.
            if (purchaseTime > 0 && purchaseTimeMillis > 0) {
                val p =
                    ((purchaseTimeMillis - purchaseTime).toDouble() / purchaseTimeMillis) * 100
                binding!!.tvOffPercent.text = "${p.toInt()}%\nOFF"
            }

        }

        binding!!.btnClose.setOnClickListener(ActionClickListener(this, 0))
        binding!!.tvButton.setOnClickListener(ActionClickListener(this, 1))

        dialog.setContentView(binding!!.root)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        val mainLayout = binding!!.root
        AnimationUtils.loadAnimation(
            context,
            R.anim.dialog_show_anim
        ).apply {
            // fillAfter keeps the root at the animation's end state once it finishes.
            fillAfter = true
            mainLayout.startAnimation(this)
        }
        trackEvent("show")
        // Cancelling first means a repeated show begins a fresh five-minute countdown.
        countdownTimer.cancel()
        countdownTimer.start()
    }

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
        binding = null
        countdownTimer.cancel()
    }

    fun trackEvent(action: String) {
        var videoPid = ""
        val videoPid1 = ProductCatalogHelper.videoShowBean?.product_id ?: ""
        if (videoPid != videoPid1) {
            val pid = ProductCatalogHelper.productPage?.product_id ?: ""
            if (videoPid == pid) {
                videoPid = videoPid
            }
        } else {
            videoPid = videoPid
        }

        val findProductBean = ProductCatalogHelper.findProductBean(videoPid)
        val productDetailsList = ProductCatalogHelper.productDetailsList
        var currencyCode = ""
        // Currency comes from the first loaded product details and is empty when none are loaded.
        // Day falls back to 0 when no product bean is found.
        if (productDetailsList.isNotEmpty()) {
            currencyCode = ProductCatalogHelper.getCurrencyCode(productDetailsList[0])
        }
        AnalyticsHub.trackEvent(
            "conditional_subscribe_pop", *arrayOf(
                Pair("action", action),
                Pair("day", findProductBean?.day ?: 0),
                Pair("currency", currencyCode),
                Pair("product_id", videoPid),
                Pair("pop_scene", popScene),
            )
        )
    }
}
