/*
 * Handles incoming FCM push messages by logging a "received" analytics point and then deciding
 * whether to show a local notification. Display needs the screen to be interactive or standby_open
 * enabled, a 40-second gap since the last accepted message, CacheData.isHt_short, and notify_open
 * not being false.
 */
package com.example.syvanix.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.PowerManager
import android.util.Log
import com.example.syvanix.bean.firebaseConfig.ConfigBean
import com.example.syvanix.http.AnalysisShorft
import com.example.syvanix.utils.notify.MyNitifyUtils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

@SuppressLint("MissingFirebaseInstanceTokenRefresh")
class MyFirebaseBredService : FirebaseMessagingService() {
    companion object{
        /**
         * Time in milliseconds of the last accepted message, shared across messages in the
         * process; starting at 0 lets the first message pass.
         */
        var showTime = 0L
    }
    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        val configBean: ConfigBean? = MySpUtils.getCOnfigBean();

        val isSceen = try {
            val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
            powerManager.isInteractive
        }catch (e:Exception){
            // If the PowerManager lookup fails, the screen is treated as on so display is not
            // blocked.
            true
        }
        Log.e("main","------fcm--收到---"+isSceen)
        AnalysisShorft.sendPointShort("fcm_state", "action" to "received",
            "err_msg" to "",
            "is_back" to CacheData.isHt_short.toString(),
            "notify_open" to (configBean?.notify_config?.notify_open?:true).toString(),
            "isScreenOn" to isSceen.toString())
        var canShow = false
        // Show at most once every 40 seconds, and only while the screen is on unless standby display is enabled
        if (isSceen|| (MySpUtils.getCOnfigBean()?.notify_config?.standby_open?:false)){
            // Example: showTime 100000 and now 130000 gives 30000, not over 40000, so the message
            // is skipped. showTime is set before the later checks, so a message suppressed there
            // still starts a new window.
            if (System.currentTimeMillis()-showTime>40000){
                showTime = System.currentTimeMillis()
                canShow = true
            }
        }
        if (!canShow)return
        if (CacheData.isHt_short) {
            // Only an explicit false blocks display; a missing config allows it.
            if (configBean?.notify_config?.notify_open==false)return
            // Exceptions are caught inside the thread and reported as a "show_err" point.
            Thread {
                try {
                    MyNitifyUtils(applicationContext).showTjNotify("fcm")
                }catch (e:Exception){
                    AnalysisShorft.sendPointShort("fcm_state", "action" to "show_err",
                        "err_msg" to (e.message?:""))
                }
            }.start()
        }
    }
}
