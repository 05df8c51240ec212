/*
 * Listens for screen-unlock, close-system-dialogs and its own timer broadcasts and posts a
 * recommendation notification at most once per configured interval. The sendTime stamp in the
 * companion object throttles across receiver instances. setData must run first, otherwise nothing
 * is shown, though sendTime is still updated.
 */
package com.example.syvanix.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.example.syvanix.bean.firebaseConfig.ConfigBean
import com.example.syvanix.utils.notify.MyNitifyUtils

class TimerBroadcastReceiver : BroadcastReceiver() {
    /**
     * Read from preferences once per receiver instance, on first use.
     */
    private val config: ConfigBean? by lazy {
        MySpUtils.getCOnfigBean()
    }

    var norityUitls: MyNitifyUtils? = null
    override fun onReceive(context: Context?, intent: Intent?) {
        // 获取广播的action
        val action = intent?.action ?: ""
        if (action == Intent.ACTION_USER_PRESENT || action == Br_Action_timer || Intent.ACTION_CLOSE_SYSTEM_DIALOGS == action) {
            val from = if(action==Intent.ACTION_USER_PRESENT){
                "unlock_screen"
            }else{
                "home"
            }
            // Only an explicit false disables notifications; a missing config or flag lets them
            // through.
            if(config?.notify_config?.notify_open==false){
                return
            }
            // The value is in minutes: the default of 30 means 1,800,000 ms. sendTime starts at 0,
            // so the first matching broadcast sends.
            var notify_time = config?.notify_config?.notify_time ?: 30
            if(System.currentTimeMillis()-sendTime>=notify_time*1000*60){
                // The stamp is updated before the thread runs, so quick repeats are suppressed
                // even if the notification fails.
                sendTime=System.currentTimeMillis()
                Thread {
                    norityUitls?.showTjNotify(from)
                }.start()
            }
        }
    }
    fun setData(context:Context){
        norityUitls=MyNitifyUtils(context)
    }

    companion object{
        var sendTime:Long = 0L
        val Br_Action_timer = "Br_Action_timer"
        val Br_Action_closePlay = "Br_Action_closePlay"
        val Br_Action_fireBase = "Br_Action_fireBase"

        /** Sends the timer broadcast, which shows the recommendation notification when it is due. */
        fun sendNotifications(context: Context) {
            context.sendBroadcast(Intent(Br_Action_timer))
        }
    }
}
