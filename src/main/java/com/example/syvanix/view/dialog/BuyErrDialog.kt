/*
 * Shows a purchase-error dialog that is built lazily on the first show and kept until close. close
 * dismisses it and drops the reference, so the next show inflates a fresh one with the caller's
 * context. The action button calls the registered BuyErrListener's reBuy and then closes; the
 * close button only closes.
 */
package com.example.syvanix.view.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.example.syvanix.R

class BuyErrDialog {

    var loadingDialog22: Dialog? = null
    var lkss:BuyErrListener?=null

    public fun setListener(  lis: BuyErrListener) {
        this.lkss=lis
    }


    /**
     * Any exception from building or showing the dialog is caught and ignored, so a failed show
     * leaves no visible trace.
     */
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
        val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_buy_err_layout, null)


        view.findViewById<TextView>(R.id.iv).text=context.resources.getString( R.string.buy_err_title)
        view.findViewById<TextView>(R.id.msg).text=context.resources.getString( R.string.buy_err_msg)
        view.findViewById<TextView>(R.id.btn).text=context.resources.getString( R.string.pay_to)


        view.findViewById<TextView>(R.id.close).setOnClickListener {
            close()
        }
        view.findViewById<TextView>(R.id.btn).setOnClickListener {
            // reBuy runs before close; with no listener set, the button only closes.
            lkss?.reBuy()
            close()
        }
        if (null != loadingDialog22) loadingDialog22!!.setContentView(view)
        // Cancelling with an outside tap dismisses the dialog without clearing loadingDialog22, so
        // a later show reuses this same dialog.
        if (null != loadingDialog22) loadingDialog22!!.setCanceledOnTouchOutside(true)



    }

    public  interface  BuyErrListener{
        fun reBuy()
    }


    public fun close() {
        try {
            if (loadingDialog22 != null) loadingDialog22!!.dismiss()
        } catch (e: java.lang.Exception) {
        }
        loadingDialog22 = null
    }

}
