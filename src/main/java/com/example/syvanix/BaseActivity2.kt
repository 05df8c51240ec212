/*
 * Base activity that applies a saved language before creation and holds a notification-permission
 * launcher whose result is reported and recorded. After a prompt flagged by QxUtlis.toGetQx it
 * reports the notification state once. On start it either opens WelcomeActivity2 a single time or
 * may report a start event. welcIsShow in the companion is shared by all subclasses and reset on
 * every onStart.
 */
package com.example.syvanix

import com.example.syvanix.function.MyApplication
import com.example.syvanix.function.WelcomeActivity2
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

import com.example.syvanix.utils.AnalysisShorft
import com.example.syvanix.utils.CacheData
import com.example.syvanix.utils.MySpUtils
import com.example.syvanix.utils.QxUtlis

import java.util.Locale

open class BaseActivity2 : AppCompatActivity() {
    /**
     * registerForActivityResult must be called before the activity is started, and a property
     * initializer meets that. Both outcomes record the request as made, so the prompt counts as
     * asked whether it was granted or refused.
     */
    var requestPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            AnalysisShorft.sendPointShort("notify_pop", "action", "click")
            MySpUtils.setIsRequstQx(true)
            AnalysisShorft.sendPointShort("permission_state","notify","request_true")
        } else {
            AnalysisShorft.sendPointShort("notify_pop", "action", "close")
            MySpUtils.setIsRequstQx(true)
            AnalysisShorft.sendPointShort("permission_state","notify","request_false")
        }
    }


    /**
     * While true, changeAppLanguage returns at once and leaves the locale as it is.
     */
    var setlag = false

    /**
     * Reads KEY_LAU from the "data" preferences; a missing or empty value leaves the configuration
     * unchanged. "zh-TW" gives TRADITIONAL_CHINESE and any other code containing "zh" gives
     * SIMPLIFIED_CHINESE. Any other code goes straight to Locale, so "en" gives Locale("en").
     */
    open fun changeAppLanguage(context: Context?) {
        if (setlag){
            return
        }
        var la = context?.getSharedPreferences("data", MODE_PRIVATE)?.getString(LanguageActivity.KEY_LAU, "") ?: ""
        if (la.isEmpty()){
            return
        }
        val savedLanguageCode = la ?: return
        if (context == null) return
        if (savedLanguageCode.contains("zh")) {
            val locale = if (savedLanguageCode.contains("TW")) {
                Locale.TRADITIONAL_CHINESE
            } else {
                Locale.SIMPLIFIED_CHINESE
            }
            val resources = context.resources
            val configuration = resources.configuration
            configuration.locale = locale
            resources.updateConfiguration(configuration, resources.displayMetrics)
        } else {
            val locale = Locale(savedLanguageCode)
            val resources = context.resources
            val configuration = resources.configuration
            configuration.locale = locale
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so that resources loaded during creation already use the
        // saved locale.
        changeAppLanguage(this)
        super.onCreate(savedInstanceState)

    }


    override fun onResume() {
        super.onResume()
        // Runs only while the flag is true and clears it afterwards, so the notification state is
        // reported once each time the flag is raised.
        if (QxUtlis.toGetQx){


            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Check if notifications are enabled
            val areNotificationsEnabled = notificationManager.areNotificationsEnabled()
            if (areNotificationsEnabled) {
                // Notifications are enabled
                AnalysisShorft.sendPointShort("permission_state","notify","request_true")
            } else if (!areNotificationsEnabled) {
                // Notifications are disabled
                AnalysisShorft.sendPointShort("permission_state","notify","request_false")
            }

            QxUtlis.toGetQx = false
        }


    }

    var isMd = false

    override fun onStart() {
        if (CacheData.isHt_short){
            // Records isHt_short as it stands before super.onStart; the flag is cleared again at
            // the end of this method.
            isMd = true
        }
        super.onStart()
        if (MyApplication.isShowWelcom){
            // isShowWelcom is cleared before the launch so the welcome screen opens only once; the
            // "isOnlyShow" extra is passed along.
            MyApplication.isShowWelcom=false
            val intro = Intent(this, WelcomeActivity2::class.java)
            intro.putExtra("isOnlyShow",true)
            startActivity(intro)
        }else{
            // Start event 3 is sent only when no welcome screen was flagged as shown and
            // isHt_short was set.
            if (!welcIsShow){
                if (isMd){
                    MyApplication.sendPointForAcQd(3)
                }
            }
        }
        // Both flags are reset on every start, so each one affects only the current onStart.
        welcIsShow =false
        isMd = false
    }

    companion object{
        var welcIsShow = false;
    }

}
