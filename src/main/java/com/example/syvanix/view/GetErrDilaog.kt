/*
 * Shows a data-load error dialog whose action button notifies the registered GetDataLisenr and
 * then closes. show drops any held dialog, builds a new one and shows it, and close dismisses it
 * and clears the reference. The listener is read only when the button is tapped, so it can be set
 * through setLiss or lkss before or after show.
 */
package com.example.syvanix.view

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.example.syvanix.R

class GetErrDilaog {
    private var loadingDialog22: Dialog? = null

    var lkss: GetDataLisenr? = null

    private fun createLoadingDialog(context: Context) {
        loadingDialog22 = Dialog(context, R.style.AppTheme_Dialo3)
        val view1 = LayoutInflater.from(
            context.getApplicationContext()
        ).inflate(R.layout.dialog_data_get_err_layout, null)
        // msg keeps whatever text the layout gives it; only the button label is set here.
        val msg: TextView = view1.findViewById(R.id.msg)
        val btn: TextView = view1.findViewById(R.id.btn)
        btn.text = context.getResources().getString(R.string.to_open)

        val btnclose = view1.findViewById<TextView>(R.id.close)
            btnclose.setOnClickListener { v: View? -> close() }

        btn.setOnClickListener(View.OnClickListener {
            // With no listener set, the tap only closes the dialog.
            lkss?.getData()
            close()
        })

        loadingDialog22?.setContentView(view1)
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
     * Exceptions from building or showing are swallowed, leaving no dialog on screen and no
     * report.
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

    fun setLiss(lsi: GetDataLisenr) {
        lkss = lsi
    }

    interface GetDataLisenr {
        fun getData()
    }
}
