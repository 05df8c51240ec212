package com.example.syvanix.function

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.example.syvanix.function.language.LanguageActivity
import com.example.syvanix.http.AnalysisShorft
import com.example.syvanix.utils.CacheData
import com.example.syvanix.utils.QxUtlis
import com.shortbox.drama.R
import java.util.Locale

// 基础 Activity：包含了多语言切换、状态栏处理以及一些通用的生命周期管理
open class BaseActivity2 : AppCompatActivity() {

    private var md = false
    companion object{
        var welcIsShow = false  //  存储欢迎屏是否正在显示
    }
    /**
     * md is set from CacheData.isHt_short (back from the background) before super.onStart, read once below, then cleared at
     * the end, so it only lasts for this one onStart call.
     */
    override fun onStart() {
        if (CacheData.isHt_short) {
            md = true
        }

        super.onStart()
        // isShowWelcom is cleared before WelcomeActivity2 is launched, so the welcome screen opens
        // once per flag and not on every later onStart.
        if (MyApplication.isShowWelcom) {
            MyApplication.isShowWelcom = false
            Intent(this, WelcomeActivity2::class.java).apply {
                putExtra("isOnlyShow", true)
            }.let {
                startActivity(it)
            }
        } else {
            // The return from the background is reported as a "menu" start only when the welcome
            // screen is not showing and md was set during this onStart.
            if (!welcIsShow&& isMd()) {
                MyApplication.sendPointForAcQd(3)
            }
        }
        // Cleared on every onStart, whichever branch ran, so the welcome flag never carries over
        // to the next start.
        welcIsShow = false
        setMd(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The saved locale is applied before super.onCreate. Subclasses inflate after that call,
        // so their layouts pick up the chosen language.
        changeAppLanguage()
        // 两个 Slot 共用同一个深色模式判断
        val detectDarkMode: (Resources) -> Boolean = { res ->
            (res.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        }
        enableEdgeToEdge(
            SystemBarStyle.auto(0, 0, detectDarkMode),
            SystemBarStyle.auto(0, 0, detectDarkMode)
        )

        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()

        // The notification permission state is logged once per time QxUtlis.toGetQx is set,
        // because the flag is cleared after logging.
        if (QxUtlis.toGetQx) {
            val isPermission = (getSystemService("notification") as NotificationManager)
                .areNotificationsEnabled()

            if (isPermission) {
                AnalysisShorft.sendPointShort("permission_state",
                    "notify" to "request_true")
            } else {
                AnalysisShorft.sendPointShort("permission_state",
                    "notify" to "request_false")
            }
            QxUtlis.toGetQx = false
        }
    }


    // 动态修改应用的语言环境，用于多语言支持
    open fun changeAppLanguage() {
        val lanCode = LanguageActivity.getLanguageCode()
        // An empty code means no language was saved, so the system locale is left as it is.
        if (lanCode.isEmpty()) return
        // Both the application and this activity get the locale, so app-level and activity-level
        // resources match.
        changeLenguage(MyApplication.instacn,lanCode)
        changeLenguage(this,lanCode)
    }

    /**
     * 转换不同语言的翻译策略
     */
    fun changeLenguage(context: Context?, languageCode: String) {
        if (null!= context) {
            // Any code containing "zh" maps to a Chinese locale. "zh-rTW" selects traditional
            // Chinese, and every other "zh" code, such as "zh-rCN", selects simplified.
            if (languageCode.contains("zh")) {
                val config: Configuration = context.getResources().configuration
                if (languageCode.contains("TW")) {
                    config.locale = Locale.TRADITIONAL_CHINESE
                } else {
                    config.locale = Locale.SIMPLIFIED_CHINESE
                }
                context.getResources()
                    .updateConfiguration(config, context.getResources().getDisplayMetrics())
                // Layout direction is set on this activity's configuration, not on the passed
                // context's.
                getResources().configuration.setLayoutDirection(config.locale);
            } else {
                val locale = Locale(languageCode)
                val config: Configuration = context.getResources().configuration
                config.locale = locale
                context.getResources()
                    .updateConfiguration(config, context.getResources().getDisplayMetrics())
                getResources().configuration.setLayoutDirection(config.locale);
            }
        }
    }

    fun getBackIconId(): Int {
        // isArabic selects the mirrored back icon.
        return if (WelcomeActivity2.isArabic)
            R.mipmap.log_back_r else R.mipmap.log_back
    }

    open fun adjustNavigationBar(view: View) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            // Only the bottom padding changes, to the navigation bar height. The insets are
            // returned unchanged.
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bars.bottom)
            insets
        }
    }
    // ActivityResult API：用于注册权限申请的回调结果
    private var requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()) {}

    fun getRequestPermissionLauncher(): androidx.activity.result.ActivityResultLauncher<String> {
        return requestPermissionLauncher
    }

    fun setRequestPermissionLauncher(requestPermissionLauncher: androidx.activity.result.ActivityResultLauncher<String>) {
        this.requestPermissionLauncher = requestPermissionLauncher
    }

    fun isMd(): Boolean {
        return md
    }

    fun setMd(md: Boolean) {
        this.md = md
    }

}
