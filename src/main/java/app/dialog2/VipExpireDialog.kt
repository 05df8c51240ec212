/*
 * Builds and shows a refill popup that is created once and then reused, using a mirrored layout
 * and background when WelcomeActivity2.isArabic is set. show records the product, reports a show
 * event and calls AppPrefs.setShowExDialog(false), then displays the dialog with an entry
 * animation. trackEvent turns the stored product into a refill_popup analytics event.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.billing2.ProductCatalogHelper
import app.config.AppPrefs
import ads.reporting.AdEventReporter as AnalyticsHub
import com.example.syvanix.function.WelcomeActivity2
import com.shortbox.drama.R

class VipExpireDialog {
    var dialog: Dialog? = null

    /**
     * Kept from createDialog so each later show can animate it without inflating again.
     */
    var mainLayout: LinearLayout? = null
    // Set by MainActivity; the main button runs it.
    @JvmField
    var callback: Callback? = null
    /**
     * Last product passed to show. trackEvent reads it, so show sets it first.
     */
    var productId: String = ""

    fun createDialog(context: Context) {
        dialog = Dialog(context, R.style.AppTheme_Dialo3)
        val inflate = LayoutInflater.from(context)
            .inflate(R.layout.dialog_vip_expire_layout, null)
        val bgLayout = inflate.findViewById<RelativeLayout>(R.id.bgLayout)
        if (WelcomeActivity2.isArabic) {
            inflate.rootView.layoutDirection = View.LAYOUT_DIRECTION_RTL
            bgLayout.setBackgroundResource(R.mipmap.dialog_vip_tomeover_bg_r)
        } else {
            inflate.rootView.layoutDirection = View.LAYOUT_DIRECTION_LTR
            bgLayout.setBackgroundResource(R.mipmap.dialog_vip_tomeover_bg)
        }

        val btn = inflate.findViewById<TextView>(R.id.btn)
        mainLayout = inflate.findViewById(R.id.main_layout)

        // Close gets index 0 and the main button index 1 on an ActionClickListener holding this
        // dialog.
        inflate.findViewById<TextView>(R.id.close).setOnClickListener(ActionClickListener(this, 0))
        inflate.findViewById<TextView>(R.id.btn).setOnClickListener(ActionClickListener(this, 1))
        dialog?.setContentView(inflate)
        dialog?.setCanceledOnTouchOutside(true)
    }

    fun show(context: Context, contentStr: String, btnTxt: String, productId: String) {
        try {
            this.productId = productId
            // The view is built only on the first call. Later calls reuse it, even when they pass
            // a different context.
            if (dialog == null) {
                createDialog(context)
            }

            // The event is sent before dialog.show, so it is recorded even if showing then throws.
            // Any exception in this block is swallowed.
            trackEvent("show")
            AppPrefs.setShowExDialog(false)
            dialog!!.show()
            val loadAnimation =
                AnimationUtils.loadAnimation(context, R.anim.dialog_show_anim)
            loadAnimation.fillAfter = true
            mainLayout?.startAnimation(loadAnimation)
        } catch (_: Exception) {
        }
    }

    fun trackEvent(action: String) {
        var videoPid = ""
        val videoPid1 = ProductCatalogHelper.videoShowBean?.product_id ?: ""
        // product_id is reported only when productId matches the video show bean's id or the
        // product page's id, and is empty otherwise. Example: productId a, show bean b and page a
        // give a. Day still looks up productId either way.
        if (productId != videoPid1) {
            val pid = ProductCatalogHelper.productPage?.product_id ?: ""
            if (productId == pid) {
                videoPid = productId
            }
        } else {
            videoPid = productId
        }

        val findProductBean = ProductCatalogHelper.findProductBean(productId)
        val productDetailsList = ProductCatalogHelper.productDetailsList
        var currencyCode = ""
        if (productDetailsList.isNotEmpty()) {
            currencyCode = ProductCatalogHelper.getCurrencyCode(productDetailsList[0])
        }
        AnalyticsHub.trackEvent(
            "refill_popup", *arrayOf(
                Pair("action", action),
                Pair("day", findProductBean?.day ?: 0),
                Pair("currency", currencyCode),
                Pair("product_id", videoPid),
            )
        )
    }


}
