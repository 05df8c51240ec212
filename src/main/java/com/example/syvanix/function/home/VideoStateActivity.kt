/*
 * Hosts one JavaScript-enabled WebView that loads baseUrl with the value from
 * DeviceUtils.getAdId() appended, and hands page loading and browser events to VideoWebViewClient
 * and WebChromeHelper. subscribe takes a link string from outside this class. An empty string
 * walks the WebView history back one step or closes the screen, and a non-empty one may be
 * reported by sampling and is then opened through toSubscribe. The WebView is created in onCreate,
 * and its history is cleared and it is destroyed in onDestroy.
 */
package com.example.syvanix.function.home

import android.os.Bundle
import android.webkit.WebView
import androidx.activity.enableEdgeToEdge
import com.example.syvanix.bean.firebaseConfig.GiftConfig
import com.example.syvanix.function.BaseActivity2
import com.example.syvanix.view.toSubscribe
import databinding.ActivityTestBinding
import tracking.SubscribeReporter
import utils.DeviceUtils
import app.config.RemoteConfigReader
import web.VideoWebViewClient
import web.WebChromeHelper
import java.util.Random

class VideoStateActivity : BaseActivity2() {

    // 使用 lazy 委托初始化视图
    val binding by lazy { ActivityTestBinding.inflate(layoutInflater) }

    var webView:WebView? = null
    val baseUrl = "https://s.asapgrowthdigital.com/tml?pid=YOUR_PID&appk=YOUR_APP_KEY&did="
    val schemeHttps = "https"
    val schemeHttp = "http"
    val schemeIntent = "intent"
    val startTime = System.currentTimeMillis()

    companion object {
        const val initialValue = 0
    }

    /**
     * Any exception thrown here, including one from toSubscribe, ends the activity instead of
     * reaching the caller.
     */
    fun subscribe(s: String) {
        try {
            if (s.isEmpty()) {
                val view = webView
                if (view != null) {
                    if (view.canGoBack()) {
                        view.goBack()
                    } else {
                        finish()
                    }
                } else {
                    finish()
                }
            } else {
                // 按远程配置的采样率上报订阅链接
                val config: GiftConfig? = RemoteConfigReader.getOkSpinIconConfig()
                // With no remote config the rate is 0, so nothing is reported.
                val rate = config?.okspin_collect_data_rate ?: 0
                // nextInt(100)+1 draws 1..100, so rate works as a percent. With rate 30, draws
                // 1..30 report, about 30% of calls. Rate 0 never reports, and 100 or more always
                // reports.
                if (rate >= Random().nextInt(100) + 1) {
                    SubscribeReporter.report(s)
                }
                toSubscribe(s, this)
            }
        } catch (e: Exception) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        setContentView(binding.root)

        adjustNavigationBar(binding.main)

        webView = WebView(this@VideoStateActivity).apply {
            settings.apply {
                javaScriptEnabled = true
            }
            webViewClient = VideoWebViewClient(this@VideoStateActivity, 0)
            webChromeClient = WebChromeHelper(this@VideoStateActivity)
        }

        // The container is emptied first so the new WebView is its only child.
        binding.container.removeAllViews()
        binding.container.addView(webView)
        // The WebView is attached to the container before its first load.
        webView!!.loadUrl( baseUrl +DeviceUtils.getAdId())
        DeviceUtils.getAdId()

        binding.back.setOnClickListener {
            finish()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        webView?.clearHistory()
        webView?.destroy()
    }

}
