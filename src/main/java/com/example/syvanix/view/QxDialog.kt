package com.example.syvanix.view

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.example.syvanix.R
import com.example.syvanix.utils.AnalysisShorft
import com.example.syvanix.utils.CacheData

class QxDialog() { private var qxDialog: Dialog? = null
    var old=""

    /**
     * Inflated with the application context and no parent. Touches outside the dialog do not
     * dismiss it.
     */
    private fun createLoadingDialog(context: Context) {
        qxDialog = Dialog(context, R.style.AppTheme_Dialo3)
        val view = LayoutInflater.from(context.applicationContext)
            .inflate(R.layout.dialog_qx_layout, null)
        view.findViewById<TextView>(R.id.msg).text =context.resources.getString(R.string.qx_msg)
        view.findViewById<TextView>(R.id.btn).text =context.resources.getString(R.string.to_open)
        view.findViewById<TextView>(R.id.close).setOnClickListener {
            AnalysisShorft.sendPointShort("notify_pop","action","close")
            close()
            CacheData.end_event=old
        }
        view.findViewById<TextView>(R.id.btn).setOnClickListener {
            // The listener runs before the dialog closes.
            qxLisener?.toGetQx()
            AnalysisShorft.sendPointShort("notify_pop","action","click")
            close()
        }
        qxDialog?.setContentView(view)
        qxDialog?.setCanceledOnTouchOutside(false)
    }



    fun show(context: Context) {
        try {
            AnalysisShorft.sendPointShort("notify_pop","action","show")
            // The current end_event is saved and replaced while the dialog is up. The close
            // button restores it, as does a failed show.
            old=CacheData. end_event
            CacheData.end_event="copyright_show"
            if (qxDialog != null) {
                release()
            }

            createLoadingDialog(context)
            qxDialog!!.show()
        } catch (_: Exception) {
            if (CacheData.end_event == "copyright_show") {
                CacheData.end_event = old
            }
        }
    }

    /**
     * Dismisses only a dialog that is showing, then drops the reference either way.
     */
    private fun release() {
        if (qxDialog != null && qxDialog!!.isShowing) {
            try {
                qxDialog!!.dismiss()
            } catch (_: Exception) {
            }
        }
        qxDialog = null
    }
 /**
  * Dismiss errors are ignored so the reference is always cleared.
  */
 fun close(){
     try {
         qxDialog?.dismiss()
     } catch (_: Exception) {
     }
     qxDialog = null
 }
    interface QxLisenr{
        fun toGetQx()
    }
    var qxLisener:QxLisenr?=null
    fun setList(lsner:QxLisenr){
        this.qxLisener=lsner
    }

}
