package ads.mediation2

import android.app.Activity
import android.view.ViewGroup
import app.ads.reward.AdManager
import app.ads.reward.RewardAdListener
import app.media.helper.MediaHelper
import app.bid.model.AdRequest2
import kotlin.math.abs

abstract class BaseInterstitialAd(val adConfig: AdRequest2) {
    abstract fun load()
    abstract fun show(activity: Activity, showRequestTask: RewardAdListener, adPairLayout: ViewGroup?)
    abstract fun getPrice(): Double
    var isLoaded = false
    var lastLoadTime = System.currentTimeMillis()
    var lastShowTime = System.currentTimeMillis()
    var isShowing = false
    val expiryCheck = lazy {
        val exp = if (AdManager.adLoader != null) MediaHelper.createAdSettings().cacheTimeOutSeconds else 900
        (abs(System.currentTimeMillis() - lastShowTime) > exp * 1000L)
    }

    // Expiry is configured in seconds, 900 when no loader is set up yet
    fun isExpired(): Boolean {
        val exp = if (AdManager.adLoader != null) MediaHelper.createAdSettings().cacheTimeOutSeconds else 900
        return abs(System.currentTimeMillis() - lastShowTime) > exp * 1000L
    }
}

/** The network's unit id, as the network listeners read it: the request's mediation id. */
val BaseInterstitialAd.adUnitId: String
    get() = adConfig.adMediationId ?: ""
