/*
 * Keeps a single app-wide loading dialog, which can be shown at once or after a delay. show and
 * show2 first release any dialog or pending timer. show then either builds and shows the dialog at
 * once or schedules a DelayedShowTask 500 ms later on a Timer. close and release cancel the timer
 * and task and dismiss the dialog, so closing before the delay ends keeps the dialog from
 * appearing. All state lives in this object and is shared by every caller.
 */
package com.example.syvanix.view

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.example.syvanix.R
import java.util.Timer
import java.util.TimerTask

object MyLoadingDialog {
    private var loadingDialog22: Dialog? = null
    private var timer22: java.util.Timer? = null
    private var timerTask22: java.util.TimerTask? = null

    private fun createLoadingDialog(context: Context) {
        //通过LayoutInflater来加载一个xml的布局文件作为一个View对象
        loadingDialog22 = Dialog(context, R.style.AppTheme_Dialo3)
        val view1 = LayoutInflater.from(
            context.getApplicationContext()
        ).inflate(R.layout.loading_layout, null)

        val msg : TextView = view1.findViewById(R.id.msg);
        msg.text = context.getResources().getString(R.string.loading)

        loadingDialog22?.setContentView(view1)
        loadingDialog22?.setCanceledOnTouchOutside(false)
    }

    fun close() {
        if (null != timer22) {
            timer22!!.cancel()
            timer22 = null
        }
        if (null != timerTask22) {
            timerTask22!!.cancel()
            timerTask22 = null
        }
        try {
            loadingDialog22?.dismiss()
        } catch (e: java.lang.Exception) {
        }
        loadingDialog22 = null
    }


    /**
     * Same as close, except that the dialog is dismissed only if it is showing.
     */
    fun release() {
        if (null != timer22) {
            timer22!!.cancel()
            timer22 = null
        }
        if (null != timerTask22) {
            timerTask22!!.cancel()
            timerTask22 = null
        }
        if (loadingDialog22 != null && loadingDialog22!!.isShowing()) {
            try {
                loadingDialog22?.dismiss()
            } catch (e: java.lang.Exception) {
            }
        }
        loadingDialog22 = null
    }

    //需要延迟
    fun show(context: Context, needDelay: Boolean = false) {
        // A pending delayed show also counts as active, so a second call cancels it before
        // starting over.
        if (loadingDialog22 != null || timer22 != null) {
            release()
        }
        if (needDelay) {
            timer22 = Timer()
            val task = DelayedShowTask(context)
            timerTask22 = task
            timer22?.schedule(task, 500) //0.5s后没关闭则显示加载框
        } else {
            createLoadingDialog(context)
            loadingDialog22?.show()
        }
    }


    fun show2(context: Context, messageResId: Int) {
        if (loadingDialog22 != null) {
            release()
        }
        //通过LayoutInflater来加载一个xml的布局文件作为一个View对象
        createLoadingDialog(context)
        // The default loading text set while building is overwritten with the given string.
        loadingDialog22!!.findViewById<TextView>(R.id.msg).text = context.getResources().getString(messageResId)
        loadingDialog22!!.show()
    }


    fun showNor2(context: Context) {
        try {
            // Exceptions from an immediate show are swallowed here.
            show(context, false)
        } catch (e: java.lang.Exception) {
        }
    }
}
