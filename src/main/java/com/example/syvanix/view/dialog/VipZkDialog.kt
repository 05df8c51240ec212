/*
 * Builds the offer dialog on first use and reuses it; each show refreshes the product name and the
 * countdown text. The button calls lkss.toPay before closing. close dismisses the dialog and drops
 * it, so the next show inflates a new binding and dialog. Any exception while creating or showing
 * is swallowed.
 */
package com.example.syvanix.view.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import com.example.syvanix.R
import com.example.syvanix.databinding.DialogVipzkNewLayoutBinding
import com.example.syvanix.function.WelcomeActivity2
import com.example.syvanix.http.subscribeTo.GooglePlayBeanUtis
import java.util.Locale

/**
 * The VIP discount offer, like VipYhDialog: the product's name and the time left of the 24-hour
 * discount window that began at startTime (empty once it is over).
 */
class VipZkDialog {
    private var dialog: Dialog? = null
    private var binding: DialogVipzkNewLayoutBinding? = null
    var lkss: VipYhDialog.BuyListener? = null

    fun close() {
        try {
            dialog?.dismiss()
        } catch (_: Exception) {
        }
        dialog = null
    }

    private fun create(context: Context) {
        val b = DialogVipzkNewLayoutBinding.inflate(LayoutInflater.from(context))
        binding = b
        b.root.layoutDirection =
            if (WelcomeActivity2.isArabic) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        b.close.setOnClickListener { close() }
        b.btn.setOnClickListener {
            lkss?.toPay()
            close()
        }
        dialog = Dialog(context, R.style.AppTheme_Dialo3).apply {
            setContentView(b.root)
            setCanceledOnTouchOutside(true)
        }
    }

    fun show(context: Context, pId: String, startTime: Long) {
        try {
            // After close the dialog is null, so this replaces both the dialog and the binding
            // that the lines below fill.
            if (dialog == null) create(context)
            binding?.num?.text = GooglePlayBeanUtis.getProductName(pId)
            // The text is computed once per show and does not tick while the dialog stays open.
            binding?.time?.text = timeLeft(startTime, System.currentTimeMillis())
            dialog?.show()
            binding?.mainLayout?.startAnimation(
                AnimationUtils.loadAnimation(context, R.anim.dialog_show_anim)
            )
        } catch (_: Exception) {
        }
    }

    companion object {
        const val WINDOW = 24 * 60 * 60 * 1000L

        /** HH:mm:ss left of the window, e.g. 1 h 0 min 5 s after the start gives "22:59:55". */
        fun timeLeft(startTime: Long, now: Long): String {
            // Integer division drops milliseconds. After 1 h 0 min 5 s, 86,400,000 − 3,605,000 =
            // 82,795,000 ms leaves 82,795 s: 22 hours, 1379 % 60 = 59 minutes, 55 seconds. A
            // startTime in the future leaves more than 24 hours.
            val left = (WINDOW - (now - startTime)) / 1000
            // Zero or less, including the exact end of the window, gives an empty string rather
            // than 00:00:00.
            if (left <= 0) return ""
            return String.format(Locale.US, "%02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60)
        }
    }
}
