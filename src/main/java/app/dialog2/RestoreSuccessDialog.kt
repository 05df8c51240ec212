/*
 * Builds a restore confirmation dialog lazily on the first show and reuses that instance on later
 * calls, reporting a restore_popup show event each time. The layout direction follows
 * WelcomeActivity2.isArabic, and both the close view and the button get a DismissClickListener.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.example.syvanix.function.WelcomeActivity2
import com.shortbox.drama.R

class RestoreSuccessDialog {
    @JvmField var dialog: Dialog? = null
    private fun buildView(context: Context) {
        dialog = Dialog(context, R.style.AppTheme_Dialo3)
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.dialog_restor_layout, null as ViewGroup?)
        // Sets direction 1 when the flag is true and 0 otherwise. Because the view is built once,
        // the flag's value at first build holds for the dialog's lifetime.
        if (WelcomeActivity2.isArabic) {
            view.rootView.layoutDirection = 1
        } else {
            view.rootView.layoutDirection = 0
        }
        (view.findViewById<View>(R.id.iv) as TextView).text =
            context.resources.getString(R.string.r_sub_suc)
        (view.findViewById<View>(R.id.msg) as TextView).text =
            context.resources.getString(R.string.r_sub_suc_msg)
        (view.findViewById<View>(R.id.btn) as TextView).text =
            context.resources.getString(R.string.ok_btn)
        view.findViewById<TextView>(R.id.close)
            .setOnClickListener(DismissClickListener(this, 0))
        view.findViewById<TextView>(R.id.btn)
            .setOnClickListener(DismissClickListener(this, 1))
        dialog?.setContentView(view)
        // Unlike the other dialogs in this package, a touch outside cancels this one.
        dialog?.setCanceledOnTouchOutside(true)
    }

    fun show(context: Context) {
        try {
            if (dialog == null) buildView(context)
            ads.reporting.AdEventReporter.trackEvent(
                "restore_popup",
                Pair("action", "show")
            )
            // Exceptions from building, reporting or showing are swallowed, so show never throws
            // to its caller.
            dialog!!.show()
        } catch (_: Exception) {
        }
    }
}
