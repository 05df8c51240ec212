/*
 * Shows a restore-success message with an OK button and a close view, both of which dismiss it,
 * and reports show and click to AnalysisShorft under restore_popup. The Dialog is built on the
 * first show and reused until close or release clears the field. Touching outside also hides it
 * but leaves it cached.
 */
package com.example.syvanix.view.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.example.syvanix.R
import com.example.syvanix.function.WelcomeActivity2
import com.example.syvanix.http.AnalysisShorft

class RestoreSucDialog {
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
    fun createLoadingDialog(activity: Context) {
        loadingDialog22 = Dialog(activity, R.style.AppTheme_Dialo3)
        val v = LayoutInflater.from(activity).inflate(R.layout.dialog_restor_layout, null)
        // Direction comes from WelcomeActivity2.isArabic and is fixed when the dialog is built.
        if ( WelcomeActivity2.isArabic){
            v.rootView.layoutDirection= View.LAYOUT_DIRECTION_RTL
        }else{
            v.rootView.layoutDirection= View.LAYOUT_DIRECTION_LTR
        }
        v.findViewById<TextView>(R.id.iv).text=activity.resources.getString(R.string.r_sub_suc)
        val msg:TextView=v.findViewById(R.id.msg)
        val btn:TextView=v.findViewById(R.id.btn)
        msg.text=activity.resources.getString(R.string.r_sub_suc_msg)
        btn.text=activity.resources.getString(R.string.ok_btn)
        v.findViewById<TextView>(R.id.close).setOnClickListener {
            close()
        }
        // Only the OK button sends the click event; the close view dismisses without reporting.
        v.findViewById<TextView>(R.id.btn).setOnClickListener {
            AnalysisShorft.sendPointShort("restore_popup", "action" to "click")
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
    /**
     * A cached dialog is reused, so the text and layout direction set when it was built stay until
     * close. Once a dialog exists, the show event is sent on every call, even if showing then
     * fails, and any failure is swallowed.
     */
    fun show(activity:Context){
        try {
            if (loadingDialog22 == null) {
                createLoadingDialog(activity)

            }
            AnalysisShorft.sendPointShort("restore_popup", "action" to "show")
            loadingDialog22!!.show()

        }catch (e:Exception){

        }
    }

}
