/*
 * Keeps one app-wide network loading dialog that its close view can dismiss but touching outside
 * cannot. show builds and shows it at once, or with d true schedules a 500 ms Timer task that
 * calls show(actx,false) on the UI thread. close and release cancel that timer and drop the
 * Dialog, so a close within the 500 ms keeps the dialog from appearing.
 */
package com.example.syvanix.view.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.example.syvanix.R
import java.util.Timer
import java.util.TimerTask

object NetLoadingDialog {
    private var loadingDialog22: Dialog?=null
    private var timer22: Timer?=null
    private var timerTask22:TimerTask?=null
    fun release(){
        timer22?.cancel()
        timer22=null
        timerTask22?.cancel()
        timerTask22=null
        if (loadingDialog22?.isShowing==true){
            try {
                loadingDialog22?.dismiss()
            }catch (e:Exception){

            }
        }
        loadingDialog22=null
    }
    fun createLoadingDialog(activity: Context) {
        loadingDialog22 = Dialog(activity, R.style.AppTheme_Dialo4)
        val v = LayoutInflater.from(activity).inflate(R.layout.net_loading_dialog, null)

        v.findViewById<TextView>(R.id.close).setOnClickListener {
            close()
        }
        loadingDialog22!!.setContentView(v)
        loadingDialog22!!.setCanceledOnTouchOutside(false)
    }
    fun close() {
        timer22?.cancel()
        timer22=null
        timerTask22?.cancel()
        timerTask22=null
        try {
            loadingDialog22?.dismiss()
        }catch (e:Exception){

        }
        loadingDialog22 = null
    }

    fun show(actx: Context, d: Boolean = false) {
        // Clearing an old dialog or pending timer first keeps a single instance. The delayed call
        // passes through here as well and cancels its own finished timer.
        if (loadingDialog22 != null || timer22 != null) {
            release()
        }
        var isD=d

        if (isD){
            timer22= Timer()
            timerTask22=object : TimerTask(){
                override fun run() {
                    // The delayed show only happens for an Activity that is not destroyed. Other
                    // Contexts get nothing.
                    if (actx is Activity){
                        if (!actx.isDestroyed){
                            actx.runOnUiThread {
                                show(actx,false)
                            }
                        }

                    }
                }

            }
            timer22?.schedule(timerTask22,500)
        }else{
            createLoadingDialog(actx)
            try {
                loadingDialog22!!.show()
            }catch (e:Exception){

            }
        }
    }
    /**
     * Unlike show, this has no try/catch, so an exception from creating or showing the dialog
     * reaches the caller.
     */
    fun show2(actx: Context,time:Int) {
        if (loadingDialog22 != null) {
            release()
        }
       createLoadingDialog(actx)

       loadingDialog22!!.show()
    }
    fun showNor2(actx:Context){
        try {
            show(actx,false)
        }catch (e:Exception){

        }
    }

}
