/*
 * Shows a confirmation dialog for clearing search history, created on demand and discarded by
 * close so that the next show rebuilds it. Its texts come from the layout itself. The confirm
 * button calls ClearListener.clear and then closes, while the close button only closes.
 */
package com.example.syvanix.view.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.example.syvanix.R

class ClearSearchHistDialog {

    var loadingDialog22: Dialog? = null
    private var clearListener:ClearListener?=null

    fun setClearListener(lis: ClearListener) {
        this.clearListener=lis
    }

    public fun show(context: Context,  ) {
        try {


                if (loadingDialog22 == null) {
                    createLoadingDialog(context, )
                }
                loadingDialog22!!.show()


        } catch (e: java.lang.Exception) {

        }
    }

    fun createLoadingDialog(context: Context,  ) {
        loadingDialog22 = Dialog(context, R.style.AppTheme_Dialo3)
        val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_clear_hist_layout, null)




        view.findViewById<TextView>(R.id.close).setOnClickListener {
            close()
        }
        view.findViewById<TextView>(R.id.btn).setOnClickListener {
            // With no listener set, confirming only closes the dialog.
            clearListener?.clear()
            close()
        }
        if (null != loadingDialog22) loadingDialog22!!.setContentView(view)
        // An outside tap dismisses the dialog but keeps loadingDialog22, so the next show reuses
        // it instead of rebuilding.
        if (null != loadingDialog22) loadingDialog22!!.setCanceledOnTouchOutside(true)



    }

    public  interface  ClearListener{
        fun clear()
    }


    public fun close() {
        try {
            if (loadingDialog22 != null) loadingDialog22!!.dismiss()
        } catch (e: java.lang.Exception) {
        }
        loadingDialog22 = null
    }

}
