package com.example.syvanix.view.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.example.syvanix.R
import com.example.syvanix.http.AnalysisShorft
import com.example.syvanix.utils.CacheData
import com.example.syvanix.utils.WindowUiUtils

class QxDialog {
    private var qxDialog: Dialog?=null
    /**
     * Holds CacheData.end_event as it was before show, so that closing the dialog or a failed show
     * can put it back.
     */
    var old=""
    fun release(){
        if (qxDialog?.isShowing==true){
            try {
                qxDialog?.dismiss()
            }catch (e:Exception){

            }
        }
        qxDialog=null
    }
    fun createLoadingDialog(activity: Context) {
        qxDialog = Dialog(activity, R.style.AppTheme_Dialo3)
        val v = LayoutInflater.from(activity).inflate(R.layout.dialog_qx_layout, null)
        // A value of 1 shows top_view and uses qx_icon_l. Any other value hides top_view and uses
        // qx_icon.
        if (WindowUiUtils.getIsLightErr(activity)==1){
            v.findViewById<TextView>(R.id.top_view).visibility=View.VISIBLE
            v.findViewById<TextView>(R.id.iv).setBackgroundResource(R.mipmap.qx_icon_l)
        }else{
            v.findViewById<TextView>(R.id.top_view).visibility=View.GONE
            v.findViewById<TextView>(R.id.iv).setBackgroundResource(R.mipmap.qx_icon)
        }
        val msg:TextView=v.findViewById(R.id.msg)
        val btn:TextView=v.findViewById(R.id.btn)
        msg.text=activity.resources.getString(R.string.qx_msg)
        btn.text=activity.resources.getString(R.string.to_open)
        v.findViewById<TextView>(R.id.close).setOnClickListener {
            AnalysisShorft.sendPointShort("notify_pop", "action" to "close")
            close()
            CacheData.end_event=old
        }
        // Calls the listener first, then sends the click event, then dismisses.
        v.findViewById<TextView>(R.id.btn).setOnClickListener {
            qxLisener?.toGetQx()
            AnalysisShorft.sendPointShort("notify_pop", "action" to "click")

            close()
        }
        qxDialog!!.setContentView(v)
        qxDialog!!.setCanceledOnTouchOutside(false)
    }
    fun close() {
        try {
            qxDialog?.dismiss()
        }catch (e:Exception){

        }
        qxDialog = null
    }
    var qxLisener: QxLisenr? = null
    fun setList(lsner: QxLisenr) {
        qxLisener = lsner
    }
    fun show(activity:Context){
        try {
            AnalysisShorft.sendPointShort("notify_pop", "action" to "show")
            // If end_event is null this throws, the catch swallows it, and no dialog appears even
            // though the "show" event was already sent.
            old= CacheData.end_event!!
            CacheData.end_event="copyright_show"
            // Each show builds a fresh dialog rather than reusing the old one.
            if (qxDialog != null) {
                release()
            }
            createLoadingDialog(activity)
            qxDialog!!.show()

        }catch (e:Exception){
            if (CacheData.end_event == "copyright_show") {
                CacheData.end_event = old
            }
        }
    }
    interface QxLisenr {
        fun toGetQx()

    }
}
