/*
 * Shows an error dialog whose action button calls the registered GetDataLisenr and then dismisses
 * it, while the close view only dismisses it. The Dialog is built on the first show and kept in
 * loadingDialog22. close and release set that field back to null, so the next show rebuilds it
 * with the Context passed then.
 */
package com.example.syvanix.view.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.example.syvanix.R

class GetErrDilaog {
    private var loadingDialog22: Dialog?=null
    fun release(){
        if (loadingDialog22?.isShowing==true){
            try {
                loadingDialog22?.dismiss()
            }catch (e:Exception){

            }
        }
        loadingDialog22=null
    }
    /**
     * Builds the dialog but does not show it. Touching outside hides it without clearing the
     * field, so a later show reuses that same Dialog.
     */
    fun createLoadingDialog(activity: Context) {
        loadingDialog22 = Dialog(activity, R.style.AppTheme_Dialo3)
        val v = LayoutInflater.from(activity).inflate(R.layout.dialog_data_get_err_layout, null)
        val msg:TextView=v.findViewById(R.id.msg)
        val btn:TextView=v.findViewById(R.id.btn)
        btn.text=activity.resources.getString(R.string.to_open)
        v.findViewById<TextView>(R.id.close).setOnClickListener {
            close()
        }
        // lkss is read at click time, so a listener set after show still gets the call. With no
        // listener set, the button only closes the dialog.
        v.findViewById<TextView>(R.id.btn).setOnClickListener {
            lkss?.getData()
            close()

        }
        loadingDialog22!!.setContentView(v)
        loadingDialog22!!.setCanceledOnTouchOutside(true)
    }
    fun close() {
        try {
            loadingDialog22?.dismiss()
        }catch (e:Exception){

        }
        loadingDialog22 = null
    }
    var lkss: GetDataLisenr? = null
    fun setLiss(lsi: GetDataLisenr) {
        lkss = lsi
    }
    fun show(activity:Context){
        try {
            if (loadingDialog22 == null) {
                createLoadingDialog(activity)
            }
            loadingDialog22!!.show()
        }catch (e:Exception){

        }
    }
    interface GetDataLisenr {
        fun getData()

    }
}
