/*
 * Shows a coupon dialog with a price-off label and an hours/minutes/seconds countdown, one dialog
 * at a time. showCoupon inflates the layout and requires its child views. It stores the three time
 * views in a MediationAdHandler held in views, fills the price texts from a PurchaseInfo, shows
 * the dialog and then calls tick once. tick reads that handler and remainingSeconds, so it relies
 * on showCoupon having run first. isShowing gates both methods and is cleared by the dialog's
 * cancel listener.
 */
package app.dialog2

import ads.mediation.MediationAdHandler
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ui.binding.ViewFinder as ViewLookup
import app.billing2.ProductCatalogHelper
import app.billing2.PurchaseInfo
import adapter.bridge.ListenerBridge as CouponHandler
import android.view.animation.AnimationUtils
import com.android.billingclient.api.ProductDetails
import com.shortbox.drama.R
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.util.Currency

class CouponCountdownDialog {
    @JvmField var views: MediationAdHandler? = null

    @JvmField
    var couponData: CouponHandler? = null
    /**
     * Seconds left in the countdown; showCoupon sets it and each tick call lowers it by one before
     * formatting.
     */
    var remainingSeconds = 0L
    /**
     * While true, showCoupon returns at once so dialogs do not stack, and tick keeps updating the
     * views.
     */
    @JvmField var isShowing = false
    fun showCoupon(context: Context, record: PurchaseInfo, seconds: Long) {
        if (isShowing) return
        isShowing = true
        val dialog = Dialog(context, R.style.AppTheme_Dialo3)
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.dialog_vip_discount_coupons, null, false)
        val closeButton = ViewLookup.findChildView(R.id.btn_close, view) as ImageView?
            ?: throw missingView(view, R.id.btn_close)
        // The two containers are looked up only so that a layout lacking them fails here with a
        // named error; their results are not kept.
        ViewLookup.findChildView(R.id.ll_center, view) as LinearLayout?
            ?: throw missingView(view, R.id.ll_center)
        ViewLookup.findChildView(R.id.ll_time, view) as LinearLayout?
            ?: throw missingView(view, R.id.ll_time)
        val actionButton = ViewLookup.findChildView(R.id.tv_button, view) as TextView?
            ?: throw missingView(view, R.id.tv_button)
        val hourView = ViewLookup.findChildView(R.id.tv_hour, view) as TextView?
            ?: throw missingView(view, R.id.tv_hour)
        val minView = ViewLookup.findChildView(R.id.tv_min, view) as TextView?
            ?: throw missingView(view, R.id.tv_min)
        val price1View = ViewLookup.findChildView(R.id.tv_price_1, view) as TextView?
            ?: throw missingView(view, R.id.tv_price_1)
        val priceNew = ViewLookup.findChildView(R.id.tv_price_2, view) as TextView?
            ?: throw missingView(view, R.id.tv_price_2)
        val priceOff = ViewLookup.findChildView(R.id.tv_price_off, view) as TextView?
            ?: throw missingView(view, R.id.tv_price_off)
        val titleView = ViewLookup.findChildView(R.id.tv_product_title, view) as TextView?
            ?: throw missingView(view, R.id.tv_product_title)
        val secView = ViewLookup.findChildView(R.id.tv_sec, view) as TextView?
            ?: throw missingView(view, R.id.tv_sec)
        // tick later reads hourView, minView and secView back through these fields, casting each
        // to TextView.
        views = MediationAdHandler().apply {
        delegate = view as ConstraintLayout
        keyedState = hourView
        listenerList = minView
        pendingQueue = secView
        }
        // The same listener type serves both controls: the action button passes 0 and the close
        // button passes 1.
        actionButton.setOnClickListener(
            DialogClickListener(
                this,
                dialog,
                0
            )
        )
        closeButton.setOnClickListener(
            DialogClickListener(
                this,
                dialog,
                1
            )
        )

        val details: ProductDetails? = record.productDetails
        // The currency symbol comes from the first pricing phase of the first subscription offer.
        // Any missing link in that chain gives an empty prefix, while an unrecognised code makes
        // Currency.getInstance throw out of showCoupon.
        val price =
            details?.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.getOrNull(
                0
            )
                ?.priceCurrencyCode
                ?.let {
                    Currency.getInstance(it).symbol
                }
                ?: ""
        val quantity = record.quantity ?: 0L
        val purchaseTime = record.purchaseTime ?: 0L
        // The difference of the two values is scaled down by one million and rounded half-up to
        // two places. Dividing by a power of ten always terminates, so the divide without a
        // MathContext cannot throw. Example: 4990000 and 2990000 give 2.00, shown as "2"; a
        // difference of 1234567 gives 1.23.
        val discount = BigDecimal(purchaseTime).subtract(BigDecimal(quantity))
            .divide(BigDecimal(1000000))
            .setScale(2, RoundingMode.HALF_UP)
        // A zero amount is shown as "0" rather than "0.00"
        val shownDiscount =
            if (discount.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else discount.stripTrailingZeros()
        priceOff.text = "$price${shownDiscount.toPlainString()} OFF"
        priceNew.text = record.productId
        price1View.text = record.orderId
        // ORs in one extra flag bit, so the paint flags already set are preserved.
        priceNew.paintFlags = priceNew.paintFlags or 16
        titleView.text =
            ProductCatalogHelper.getLocalizedProductName(details?.productId ?: "")
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(false)
        // Clearing the flag here lets a later showCoupon call open a new dialog once this one is
        // cancelled.
        dialog.setOnCancelListener { isShowing = false }
        dialog.show()
        val animation = AnimationUtils.loadAnimation(context, R.anim.dialog_show_anim)
        animation.fillAfter = true
        view.startAnimation(animation)
        // The countdown starts only after the dialog is shown, and tick's first call already
        // decrements, so a start of 3725 first displays 3724.
        remainingSeconds = seconds
        tick()
    }

    /**
     * Builds the error thrown for an absent child view, naming the resource so the layout mismatch
     * shows in the message.
     */
    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    /**
     * Advances the countdown by one second and redraws the time views. It does nothing when no
     * dialog is flagged as showing, and once the count reaches zero or below it leaves the last
     * shown values untouched.
     */
    fun tick() {
        if (!isShowing) return
        remainingSeconds--
        if (remainingSeconds <= 0) {
            return
        } else {
            // Example: 3724 seconds gives 1 hour, remainder 124, 2 minutes and 4 seconds,
            // displayed as 01, 02, 04. Each value is zero-padded only below 10, so 100 or more
            // hours print as three digits.
            val hours = (remainingSeconds / 3600L)
            val rest = (remainingSeconds % 3600L)
            val minutes = (rest / 60L)
            // Taking the total modulo 60 equals rest modulo 60, since 3600 is a multiple of 60.
            val secs = (remainingSeconds % 60L)
            (views?.keyedState as TextView?)?.text = if (hours >= 10L) hours.toString() else "0$hours"
            (views?.listenerList as TextView?)?.text = if (minutes >= 10L) minutes.toString() else "0$minutes"
            (views?.pendingQueue as TextView?)?.text = if (secs >= 10L) secs.toString() else "0$secs"
        }
    }
}
