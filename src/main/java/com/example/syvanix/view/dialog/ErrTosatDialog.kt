package com.example.syvanix.view.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.example.syvanix.R
import com.example.syvanix.http.AnalysisShorft

class ErrTosatDialog {

    var loadingDialog22: Dialog? = null



    public fun show(context: Context  ) {
        try {

                if (loadingDialog22 == null) {
                    createLoadingDialog(context )
                }
                loadingDialog22!!.show()


        } catch (e: java.lang.Exception) {

        }
    }

    fun createLoadingDialog(context: Context,   ) {
        loadingDialog22 = Dialog(context, R.style.AppTheme_Dialo3)
        val view: View = LayoutInflater.from(context).inflate(R.layout.dilaog_err_msg, null)

        view.findViewById<TextView>(R.id.msg).text=context.resources.getString(R.string.errmsg1)
        view.findViewById<TextView>(R.id.btn).text=context.resources.getString(R.string.sure)

        view.findViewById<TextView>(R.id.close).setOnClickListener {
            close()
        }
        view.findViewById<TextView>(R.id.btn).setOnClickListener {
            // The event carries one parameter, action, and is sent before the dialog is dismissed.
            AnalysisShorft.sendPointShort("copyright_event"
                , "action" to " click")
            close()
        }
        if (null != loadingDialog22) loadingDialog22!!.setContentView(view)
        // An outside tap cancels the dialog but keeps loadingDialog22, so the next show reuses the
        // same instance.
        if (null != loadingDialog22) loadingDialog22!!.setCanceledOnTouchOutside(true)



    }

    fun release(){
        // Dismisses only a dialog that is showing, yet always clears the reference, so the next
        // show builds a new dialog.
        if (null != loadingDialog22&& loadingDialog22!!.isShowing ){
            try {
                loadingDialog22?.dismiss()
            }catch (e:Exception){

            }
        }
        loadingDialog22=null
    }

    /**
     * Unlike release, dismisses whether or not the dialog is showing, and any error from dismiss
     * is ignored.
     */
    public fun close() {
        try {
            if (loadingDialog22 != null) loadingDialog22!!.dismiss()
        } catch (e: java.lang.Exception) {
        }
        loadingDialog22 = null
    }

}
