package app.dialog2

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.shortbox.drama.R

class QxDialogHelper {
    var dialog: Dialog? = null
    var tracker: com.tracking.RefereeEventTracker? = null
    var lastEvent: String? = null

    fun show(context: Context) {
        try {
            ads.reporting.AdEventReporter.trackEvent(
                "notify_pop",
                Pair("action", "show")
            )

            lastEvent = app.config.GlobalState.subtitle
            app.config.GlobalState.subtitle = "copyright_show"
            dialog?.let {
                if (it.isShowing) {
                    try {
                        it.dismiss()
                    } catch (e: Exception) {
                    }
                }
                dialog = null
            }
            buildView(context)
            // Every exception in this sequence, including the casts in buildView, is swallowed, so
            // show never throws to its caller.
            dialog!!.show()
        } catch (e: Exception) {
        }
    }

    private fun buildView(context: Context) {
        dialog = Dialog(context, R.style.AppTheme_Dialo3)
        // The casts below require each child to be a TextView; a child of another type throws
        // ClassCastException, which show catches.
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.dialog_qx_layout, null as ViewGroup?)
        (view.findViewById<View>(R.id.top_view) as TextView).visibility = View.GONE
        (view.findViewById<View>(R.id.iv) as TextView).setBackgroundResource(R.mipmap.qx_icon)
        (view.findViewById<View>(R.id.msg) as TextView).text =
            context.resources.getString(R.string.qx_msg)
        (view.findViewById<View>(R.id.btn) as TextView).text =
            context.resources.getString(R.string.to_open)
        // The close view and the main button share one listener class, told apart by 0 and 1.
        view.findViewById<TextView>(R.id.close)
            .setOnClickListener(DialogActionListener(this, 0))
        view.findViewById<TextView>(R.id.btn)
            .setOnClickListener(DialogActionListener(this, 1))
        dialog?.setContentView(view)
        // Touches outside the dialog do not dismiss it; it stays up until one of its controls or a
        // cancel closes it.
        dialog?.setCanceledOnTouchOutside(false)
    }
}
