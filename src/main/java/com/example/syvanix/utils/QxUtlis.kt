/*
 * Captures the generic type ArrayList<Int> so it survives erasure at runtime.
 */
package com.example.syvanix.utils

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings

import com.example.syvanix.function.BaseActivity2
import com.example.syvanix.function.MyApplication
import com.example.syvanix.http.AnalysisShorft
import com.example.syvanix.view.dialog.QxDialog

class QxUtlis(context: BaseActivity2) {
    val qxDialog by lazy {
        QxDialog()
    }
    var context = context

    /**
     * Touching qxDialog here forces the lazy dialog to be created during construction, so its
     * listener is always set before any show.
     */
    init {
        qxDialog.setList(object : QxDialog.QxLisenr {
            override fun toGetQx() {
                toSetAc()
            }
        })
    }

    /**
     * The window is 43200000 ms = 12 × 3600 × 1000, i.e. 12 hours; if notifications are already
     * enabled nothing is shown.
     */
    fun reqNotif(isVV: Boolean) {
        val lastTime = MySpUtils.getReqstQxTime()

        // 12小时内不重复请求
        if ((System.currentTimeMillis() - lastTime) < 43200000L) {
            return
        }
        // Only calls with isVV true restart the 12-hour window; calls with false can prompt again
        // on every call.
        if (isVV) {
            MySpUtils.setReqstQxTime()
        }
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val areNotificationsEnabled = notificationManager.areNotificationsEnabled()
        if (!areNotificationsEnabled) {
            // Once getIsRequstQx is true, the dialog is used even on API 33 and up.
            if (!MySpUtils.getIsRequstQx()) {
                // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions
                // always fall back to the dialog.
                if (Build.VERSION.SDK_INT >= 33) {
                    AnalysisShorft.sendPointShort("notify_pop", "action" to "show")
                    context.getRequestPermissionLauncher().launch(Manifest.permission.POST_NOTIFICATIONS)
                } else {
                    qxDialog.show(context)
                }
            } else {
                qxDialog.show(context)
            }
        }
    }

    /**
     * Flags are set before startActivity, so they already hold when the settings screen returns
     * focus.
     */
    fun toSetAc() {
        CacheData.end_event = ""
        AnalysisShorft.sendPointShort("bye", "action" to "copyright_show","drama_id" to CacheData.end_video_id)
        toGetQx = true

        MyApplication.isToTingNoToWelc_Qx = true

        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
    companion object{
        /**
         * Companion state, shared by every instance; the shown code only ever sets it to true.
         */
        var toGetQx = false
    }

}
