/*
 * Builds and shows a one-off error-message dialog that has a confirm button and a close button.
 * show discards any dialog still held, builds a fresh one through createLoadingDialog and displays
 * it. Both buttons end in close, which dismisses the dialog and clears the held reference so the
 * next show starts over. The confirm button also records a click event before closing.
 */
package com.example.syvanix.view

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.example.syvanix.R
import com.example.syvanix.utils.AnalysisShorft

class ErrTosatDialog {
    private var loadingDialog22: Dialog? = null

    private fun createLoadingDialog(context: Context) {
        loadingDialog22 = Dialog(context, R.style.AppTheme_Dialo3)
        val view1 = LayoutInflater.from(
            context.getApplicationContext()
        ).inflate(R.layout.dilaog_err_msg, null)
        val msg: TextView = view1.findViewById(R.id.msg)
        msg.text = context.getResources().getString(R.string.errmsg1)
        val btn: TextView = view1.findViewById(R.id.btn)
        btn.text = context.getResources().getString(R.string.sure)

        val btnclose = view1.findViewById<TextView>(R.id.close)
            btnclose.setOnClickListener { v: View? -> close() }

        btn.setOnClickListener(View.OnClickListener {
            AnalysisShorft.sendPointShort("copyright_event", "action", " click")
            close()
        })

        loadingDialog22?.setContentView(view1)
        // Tapping outside dismisses the dialog without running close, so the reference stays set
        // until the next show releases it.
        loadingDialog22?.setCanceledOnTouchOutside(true)
    }

    private fun release() {
        if (loadingDialog22 != null && loadingDialog22!!.isShowing()) {
            try {
                loadingDialog22?.dismiss()
            } catch (e: java.lang.Exception) {
            }
        }
        loadingDialog22 = null
    }

    fun close() {
        try {
            loadingDialog22?.dismiss()
        } catch (e: java.lang.Exception) {
        }
        loadingDialog22 = null
    }

    /**
     * Any exception while building or showing is swallowed, so a failure leaves the dialog unshown
     * with no report.
     */
    fun show(context: Context) {
        try {
            if (loadingDialog22 != null) {
                release()
            }
            createLoadingDialog(context)
            loadingDialog22!!.show()
        } catch (e: java.lang.Exception) {
        }
    }
}
