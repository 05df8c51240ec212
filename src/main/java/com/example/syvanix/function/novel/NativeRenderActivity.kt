/*
 * Shows a native ad that was cached elsewhere, full screen, with a forced wait before it can be
 * closed. Another component puts a CachedAd into showAdPool under a key and starts this activity
 * with that key as an intent extra. onCreate inflates the binding and calls initView, which takes
 * the ad out of the pool and picks a layout and countdown style from the ad's type. The wait comes
 * from remote config when present, otherwise from defaults. When the wait ends, a close control
 * appears; it notifies the ad's listener and finishes. The ad is destroyed in onDestroy.
 */
package com.example.syvanix.function.novel

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.example.syvanix.function.MyApplication
import com.shortbox.drama.R
import adkit.RemoteUtil
import ads.CachedAd
import adtype.ShareAdType
import databinding.ActivityShareAdBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.ShareAdData
import render.ShareAdRender
import settings.AdConfigProvider
import util.StringDecoder

class NativeRenderActivity : AppCompatActivity() {
    lateinit var binding: ActivityShareAdBinding

    /**
     * The key comes from the launching intent's string extra and falls back to "" when the extra
     * is absent, so cacheKey is never null.
     */
    private val cacheKey by lazy{  initCacheKey() }

    private fun initCacheKey() =  intent.getStringExtra(StringDecoder.decode("")) ?: ""

    private val cachedAd by lazy { initCachedAd() }

    /**
     * Removing rather than reading means each pooled ad is handed out once; the lazy delegate
     * keeps the removed instance for later reads by initView and onDestroy.
     */
    private fun initCachedAd() = showAdPool.remove(cacheKey)

    /**
     * binding must already be set, because every branch reads binding.adContainer.
     */
    fun initView() {
        // With no key there is nothing to look up, so the activity closes right away.
        if (cacheKey.isEmpty()) {
            cachedAd?.showListener?.onAdError(StringDecoder.decode(""))
            finish()
            return
        }

        //Admob

        cachedAd?.run {
            val adContainer = binding.adContainer
            val onClose = { this@NativeRenderActivity.finish() }
            val ad = nativeAd
            if (ad != null) {
                // Paid events from the native ad go to the cached ad's own handler.
                ad.setOnPaidEventListener { adValue -> onPaidEvent(ad, adValue) }
                // With no remote config the defaults give showNumber 1, countDown 5 and
                // intervalMillis 1000.
                val remoteConfig = if (RemoteUtil.remoteConfig != null) AdConfigProvider.getShareAdConfig() else null
                val showNumber: Int = remoteConfig?.showNumber ?: 1
                val countDown: Int = remoteConfig?.countDown ?: 5
                val intervalMillis: Int = remoteConfig?.intervalMillis ?: 1000
                val shareAdData = ShareAdData(type, showNumber, countDown, intervalMillis)

                // The close path is kept in one place: notify the ad's listener, then finish the
                // activity.
                val config = ShareAdRender().apply {
                    activity = this@NativeRenderActivity
                    this.shareAdData = shareAdData
                    root = adContainer
                    onAdClose = {
                        this@run.showListener?.onAdClose()
                        onClose()
                    }
                }

                // Only OPEN and INTERSTITIAL inflate a layout; any other type leaves the container
                // empty, with no close control.
                when (type) {
                    ShareAdType.OPEN -> {
                        ShareAdRender.inflateAdView(this@NativeRenderActivity, adContainer, ad, R.layout.layout_share_ad_open_1)
                        // The open-style layout shows this app's own label and launcher icon,
                        // filled in only when remote config is loaded; a lookup failure is logged
                        // and the default views stay.
                        if (RemoteUtil.remoteConfig != null) {
                            val mContext = MyApplication.instacn
                            try {
                                val pm = mContext.packageManager
                                val ai =
                                    pm.getApplicationInfo(mContext.packageName, 0)
                                adContainer.findViewById<TextView?>(R.id.tv_app_name)?.text =
                                    pm.getApplicationLabel(ai)
                                adContainer.findViewById<ImageView?>(R.id.iv_app_launcher)?.setImageDrawable(ai.loadIcon(pm))
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        }

                        val closeView = adContainer.findViewById<ImageView?>(R.id.iv_btn_next)
                        val timeBar = adContainer.findViewById<View?>(R.id.bar_skip)
                        // The visible bar has a no-op click listener, so it swallows taps until
                        // the countdown ends and the bar is hidden.
                        val clickBar = adContainer.findViewById<View?>(R.id.bar_intercept)
                        clickBar?.visibility = View.VISIBLE
                        clickBar?.setOnClickListener { }
                        closeView?.setImageResource(R.drawable.ic_share_ad_open_1_loading)
                        // The spinner makes one turn per countdown second: with countDown 5 it
                        // turns 1800 degrees over 5000 ms. This style uses whole seconds and does
                        // not read intervalMillis.
                        closeView?.animate()?.rotationBy(shareAdData.countDown * 360f)
                            ?.setDuration(shareAdData.countDown * 1000L)?.withEndAction {
                                // At the end of the animation the spinner becomes a close button,
                                // and only now is a click listener attached that closes the ad.
                                closeView?.setImageResource(R.drawable.ic_share_ad_open_1_close)
                                timeBar?.visibility = View.GONE
                                clickBar?.visibility = View.GONE
                                closeView?.setOnClickListener {
                                    config.onAdClose()
                                }
                            }?.start()

                        //Show Type
                        if (shareAdData.showNumber == 2) {
                            // When showNumber is 2, the group is shown and each view it references
                            // gets a no-op listener, so taps on those views are absorbed.
                            adContainer.findViewById<Group?>(R.id.group_click_intercept)?.let {
                                it.visibility = View.VISIBLE
                                it.referencedIds?.forEach { id ->
                                    val view = adContainer.findViewById<View?>(id)
                                    view?.setOnClickListener { }
                                }
                            }
                        }
                    }

                    ShareAdType.INTERSTITIAL -> {
                        ShareAdRender.inflateAdView(this@NativeRenderActivity, adContainer, ad, R.layout.layout_share_ad_inter_1)
                        val tv_time_down = adContainer.findViewById<TextView?>(R.id.tv_time_down)
                        val btn_close = adContainer.findViewById<View?>(R.id.btn_close)
                        tv_time_down?.visibility = View.VISIBLE
                        btn_close?.visibility = View.GONE
                        tv_time_down?.setOnClickListener { }
                        // The coroutine runs in lifecycleScope, so it is cancelled if the activity
                        // is destroyed before the countdown ends.
                        lifecycleScope.launch(Dispatchers.Main) {
                            // With countDown 5 the loop shows 4, 3, 2, 1, 0, one step per
                            // intervalMillis, which is 5000 ms at the defaults. A countDown of 0
                            // or less is clamped to a single step.
                            for (index in maxOf(config.shareAdData.countDown - 1, 0) downTo 0) {
                                delay(config.shareAdData.intervalMillis.toLong())
                                withContext(Dispatchers.Main) {
                                    tv_time_down?.text = index.toString()
                                    // At zero the counter is hidden and the close button appears,
                                    // wired to the shared close path.
                                    if (index == 0) {
                                        tv_time_down?.visibility = View.GONE
                                        btn_close?.apply {
                                            visibility = View.VISIBLE
                                            setOnClickListener {
                                                config.onAdClose()
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        //Show Type
                        if (shareAdData.showNumber == 2) {
                            adContainer.findViewById<Group?>(R.id.group_click_intercept)?.let {
                                it.visibility = View.VISIBLE
                                it.referencedIds?.forEach { id ->
                                    val view = adContainer.findViewById<View?>(id)
                                    view?.setOnClickListener { }
                                }
                            }
                        }
                    }
                }
            } else {
                // A cached entry with no native ad is reported as an error and the screen closes.
                showListener?.onAdError(StringDecoder.decode(""))
                onClose()
            }
            // Only native_root is padded by the system bar insets; the insets are passed on
            // unconsumed.
            binding.adContainer.findViewById<View?>(R.id.native_root)?.let {
                ViewCompat.setOnApplyWindowInsetsListener(it) { v, insets ->
                    val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                    v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                    insets
                }
            }
        } ?: run {
            // No ad was found under the key, so cachedAd is null here and the screen simply
            // finishes.
            cachedAd?.showListener?.onAdError(StringDecoder.decode(""))
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Edge-to-edge drawing is enabled before the content is set, so the inset padding in
        // initView is what keeps the ad clear of the system bars.
        enableEdgeToEdge()
        binding = ActivityShareAdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        // Back presses are ignored while the ad is shown
        onBackPressedDispatcher.addCallback { }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ad was taken out of the pool, so this activity holds it and must release it here.
        cachedAd?.destroy()
    }

    companion object {
        /**
         * Pending ads waiting to be shown, keyed by the intent extra; each entry is removed when
         * an activity reads its key.
         */
        val showAdPool = mutableMapOf<String, CachedAd>()

        /** Pads [view] by the system bars; the insets go on unconsumed. */
        fun applyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            return insets
        }
    }
}
