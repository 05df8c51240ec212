/*
 * Decides, for one ad slot, whether the Pangle-won ad or the highest-eCPM entry in a list of
 * mediated listeners should be used, both at load time and at show time. The three Pangle fields
 * hold the loaded Pangle ad for the slot's type. show() picks the field matching adConfig.adType
 * and passes its winning eCPM info to showBestAd, which either shows a listener from adList or
 * reports Pangle's bid info. loadBestAd makes the same comparison, keeps a frequency counter in
 * shared preferences and may load the in-house ad. handleAdInfo fills price, adNetworkId and
 * adUnitId, which emitBidInfo later reads; before that it reports zero and blanks.
 */
package ads.mediation2

import ad.mediation.fullscreen.AdShowListener2
import ads.cache.storeOrRecycleAdCache
import app.ads.reward.AdManager
import app.ads.reward.AdNetwork2
import app.ads.reward.RewardAdListener
import app.bid.model.AdRequest2
import app.bid.model.BidInfo
import ads.storage.AdLogger
import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import app.ads.bidding.AdMessages
import app.ads.bidding.ConfigurableAd
import app.ads.bidding.EventLogger
import ads.reporting.AdEventReporter
import app.media.helper.MediaHelper
import app.quill.config.AdType
import com.bytedance.sdk.openadsdk.api.PAGRequest
import com.bytedance.sdk.openadsdk.api.PangleAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.model.PAGAdEcpmInfo
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.example.syvanix.bottom.Micro1Adapter
import com.example.syvanix.bottom.Micro2Adapter
import com.example.syvanix.bottom.Micro3Adapter
import io.bidmachine.SdkHelpers

/**
 * Wraps one ad request configuration; adConfig goes to the base class, and the methods below read
 * it back through its adConfig property.
 */
class AdMediationManager(
    adConfig: AdRequest2,
) : BaseInterstitialAd(adConfig) {

    /**
     * Candidate listeners from other networks. Per-network lookups take only the first entry of
     * each network, while the highest-eCPM scans consider every entry.
     */
    val adList = mutableListOf<AdShowListener2>()

    companion object {
        // These five keys live in the companion object, so every instance shares them; the first
        // four are Bundle keys in addNetworkExtras.
        val extraKeyAppId = AdMessages.decode("")
        val extraKeyUserId = AdMessages.decode("")
        val extraKeyPlacement = AdMessages.decode("")
        val extraKeyTimeoutMillis = AdMessages.decode("")
        val extraKeyRequestId = AdMessages.decode("")

        val cacheMap = HashMap<Any, Any?>()

        // Maps an ad network name to a known network: exact names first, then prefixes.
        fun parseAdNetwork(name: String): AdNetwork2? {
            // Trimming and lowercasing let padded or mixed-case names match. Every exact
            // comparison runs before any prefix test, so an exact name is never captured by an
            // earlier network's prefix. Unrecognized names give null, which showBestAd and
            // loadBestAd treat as a win for the mediation list.
            val normalized = name.lowercase().trim()
            if (normalized == AdMessages.decode("") || normalized == AdMessages.decode("")) {
                return AdNetwork2.ADMOB
            }
            if (normalized == AdMessages.decode("") || normalized == AdMessages.decode("")) {
                return AdNetwork2.TOPON
            }
            if (normalized == AdMessages.decode("") || normalized == AdMessages.decode("")) {
                return AdNetwork2.INHOUSE
            }
            if (normalized.startsWith(AdMessages.decode(""), false)) {
                return AdNetwork2.ADMOB
            }
            if (normalized.startsWith(AdMessages.decode(""), false)) {
                return AdNetwork2.TOPON
            }
            if (normalized.startsWith(AdMessages.decode(""), false)) {
                return AdNetwork2.INHOUSE
            }
            return null
        }
    }

    override fun load() {
    }

    var rewardedAd: PAGRewardedAd? = null
    var appOpenAd: PAGAppOpenAd? = null
    var interstitialAd: PAGInterstitialAd? = null

    var adNetworkId: String? = null
    var price: Pair<Double, String>? = null
    var adUnitId: String? = null

    /**
     * Logs once per in-house ad. ad.initialized is shared with reportInhouseLoad, so whichever of
     * the two runs first for an ad is the only one that can log. The flag is set before the
     * evtLogParams check, so an ad with no log params is marked and never logged later.
     */
    fun reportInhouseBid() {
        val ad =
            adList.firstOrNull { it.config().adNetwork == AdNetwork2.INHOUSE }?.ad()
        if (ad is ConfigurableAd && !ad.initialized) {
            ad.initialized = true
            val src = ad.adSource
            val logData = src?.evtLogParams ?: return
            EventLogger.logEvent(
                ad.adConfig.adMediationId,
                logData,
                AdMessages.decode("")
            )
        }
    }

    fun reportInhouseLoad() {
        val ad = adList.firstOrNull { it.config().adNetwork == AdNetwork2.INHOUSE }?.ad()
        if (ad is ConfigurableAd && !ad.initialized) {
            ad.initialized = true
            val src = ad.adSource
            val logData = src?.evtLogParams ?: return
            EventLogger.logEvent(
                ad.adConfig.adMediationId,
                logData,
                AdMessages.decode("")
            )
        }
    }

    /**
     * Call only after a listener has shown: isShown() skips the shown one. Unshown ads from other
     * networks go to storeOrRecycleAdCache. In-house ads and listeners with no ad are left as they
     * are.
     */
    fun destroyOtherAds() {
        for (listener in adList) {
            val ad = listener.ad()
            if (listener.isShown() || ad == null) continue
            if (ad.adConfig.adPlatform != AdNetwork2.INHOUSE) {
                storeOrRecycleAdCache(ad)
            }
        }
    }

    fun showBestAd(
        bestEcpmField: PAGAdEcpmInfo?,
        showPangleAd: () -> Unit,
        activity: Activity,
        listener: RewardAdListener,
        container: ViewGroup?,
    ) {
        // A missing info object or an unparseable cpm string gives 0.0, so any listener with a
        // positive eCPM can beat it.
        val bestEcpm = bestEcpmField?.cpm?.toDoubleOrNull() ?: 0.0
        val adNetwork = bestEcpmField?.adnName?.lowercase() ?: ""

        val inhouseAd =
            adList.firstOrNull { it.config().adNetwork == AdNetwork2.INHOUSE }
        val toponAd = adList.firstOrNull { it.config().adNetwork == AdNetwork2.TOPON }
        val admobAd = adList.firstOrNull { it.config().adNetwork == AdNetwork2.ADMOB }

        val debug = Announcer.debugEnabled
        // The AdMob listener's ad, or null, is recorded before any branch is chosen.
        Announcer.setLastAd(admobAd?.ad())

        // An AdMob listener with eCPM at or below zero is shown at once, whatever Pangle's price.
        // Both success flags are reported false.
        if (admobAd != null && admobAd.ecpm() <= 0.0) {
            val topoP = toponAd?.ecpm()
            val admobP = admobAd.ecpm()
            val inhouseP = inhouseAd?.ecpm()
            val lastAd = admobAd.ad()
            val admobBidAd = lastAd as? BidAdWrapper
            AdEventReporter.reportAdEvent(
                adMediationController = this,
                loadSuccess = false,
                showSuccess = false,
                bestEcpm,
                adNetwork,
                topoP,
                admobP,
                inhouseP,
                admobBidAd,
            )
            admobAd.show(activity, listener, container)
            destroyOtherAds()
            return
        }

        var mediationFallback: AdShowListener2? = null
        // The strict less-than keeps the earliest entry on ties. For eCPMs 1.2, 3.0, 3.0 the
        // second entry wins.
        if (adList.isNotEmpty()) {
            var max = adList.first()
            var maxEcpm = max.ecpm()
            for (item in adList.drop(1)) {
                val ecpm = item.ecpm()
                if (maxEcpm < ecpm) {
                    max = item
                    maxEcpm = ecpm
                }
            }
            mediationFallback = max
        }

        val adDom = parseAdNetwork(adNetwork)
        // Pangle is used when its winning network is one parseAdNetwork recognizes, or the list is
        // empty, or Pangle's price is at least the best listener's. Example: an unrecognized
        // network at 2.5 against a best listener at 3.0 shows the listener; at 3.0 against 3.0
        // Pangle is used. This is the exact negation of loadBestAd's condition, so both methods
        // choose the same way for the same inputs.
        if (adDom != null || adList.isEmpty() || mediationFallback == null || !(bestEcpm < mediationFallback.ecpm())) {
            val topoP = toponAd?.ecpm()
            val admobP = admobAd?.ecpm()
            val inhouseP = inhouseAd?.ecpm()
            val bidAd = admobAd?.ad() as? BidAdWrapper
            AdEventReporter.reportAdEvent(
                this,
                false,
                false,
                bestEcpm,
                adNetwork,
                topoP,
                admobP,
                inhouseP,
                bidAd,
            )
            // destroyOtherAds is not called on this path, so every listener in adList stays
            // untouched.
            showPangleAd()
            return
        }

        val topoP = toponAd?.ecpm()
        val admobP = admobAd?.ecpm()
        val inhouseP = inhouseAd?.ecpm()
        val lastAd = admobAd?.ad() as? BidAdWrapper
        // Positional order, as named in the first call: controller, load flag, show flag, Pangle
        // eCPM, network name, the TopOn, AdMob and in-house eCPMs, then the AdMob bid wrapper.
        // Here the show flag true marks a listener win.
        AdEventReporter.reportAdEvent(
            this,
            false,
            true,
            bestEcpm,
            adNetwork,
            topoP,
            admobP,
            inhouseP,
            lastAd,
        )
        // Show first, so isShown() lets destroyOtherAds skip the winner.
        mediationFallback.show(activity, listener, container)
        destroyOtherAds()
    }

    fun loadBestAd(
        bestEcpmField: PAGAdEcpmInfo?,
        onSuccess: () -> Unit,
        onFailure: (String, String) -> Unit,
    ) {
        val bestEcpm = bestEcpmField?.cpm?.toDoubleOrNull() ?: 0.0
        val adNetwork = bestEcpmField?.adnName?.lowercase() ?: ""

        val inhouseAd =
            adList.firstOrNull { it.config().adNetwork == AdNetwork2.INHOUSE }
        val toponAd = adList.firstOrNull { it.config().adNetwork == AdNetwork2.TOPON }
        val admobAd = adList.firstOrNull { it.config().adNetwork == AdNetwork2.ADMOB }

        var maxEcpmItem: AdShowListener2? = null
        if (adList.isNotEmpty()) {
            maxEcpmItem = adList.first()
            var maxEcpm = maxEcpmItem.ecpm()
            for (item in adList.drop(1)) {
                val ecpm = item.ecpm()
                if (maxEcpm < ecpm) {
                    maxEcpmItem = item
                    maxEcpm = ecpm
                }
            }
        }

        val adDom = parseAdNetwork(adNetwork)
        // The listener wins here. Load flag true and show flag true are reported before the
        // frequency bookkeeping.
        if (adDom == null && adList.isNotEmpty() && maxEcpmItem != null && bestEcpm < maxEcpmItem.ecpm()) {
            val topoP = toponAd?.ecpm()
            val admobP = admobAd?.ecpm()
            val inhouseP = inhouseAd?.ecpm()
            val lastAd = admobAd?.ad() as? BidAdWrapper
            AdEventReporter.reportAdEvent(
                this,
                true,
                true,
                bestEcpm,
                adNetwork,
                topoP,
                admobP,
                inhouseP,
                lastAd,
            )
            // With no prefs the incremented value is computed but never stored, and the read below
            // falls back to 0.
            val shownCount = (AdLogger.prefs?.getInt(AdMessages.decode(""), 0) ?: 0) + 1
            AdLogger.prefs?.edit()?.apply {
                putInt(AdMessages.decode(""), shownCount)
                apply()
            }
            // The limit comes from MediaHelper's ad settings only when AdManager.initialized is
            // non-null; otherwise it is 5. A stored count at or above the limit sets a stored flag
            // and clears AdManager.rewardReady.
            val maxFreq =
                (AdManager.initialized?.let { MediaHelper.createAdSettings().limit }
                    ?: 5)
            val count =
                AdLogger.prefs?.getInt(AdMessages.decode(""), 0)
                    ?: 0
            if (count >= maxFreq) {
                AdLogger.prefs?.edit()?.apply {
                    putBoolean(AdMessages.decode(""), true)
                    apply()
                }
                AdManager.rewardReady = false
            }

            // Only an in-house winner is loaded here, with a DualCallback tagged 0. Any other
            // winner gets onSuccess synchronously, with no load call.
            if (maxEcpmItem.config().adNetwork == AdNetwork2.INHOUSE) {
                reportInhouseBid()
                val listener = DualCallback(
                    onSuccess,
                    onFailure,
                    this,
                    0
                )
                maxEcpmItem.load(listener)
            } else {
                reportInhouseLoad()
                onSuccess()
            }
            return
        }

        val topoP = toponAd?.ecpm()
        val admobP = admobAd?.ecpm()
        val inhouseP = inhouseAd?.ecpm()
        val lastAd = admobAd?.ad() as? BidAdWrapper
        // Pangle wins at load time: load flag true, show flag false.
        AdEventReporter.reportAdEvent(
            this,
            true,
            false,
            bestEcpm,
            adNetwork,
            topoP,
            admobP,
            inhouseP,
            lastAd,
        )

        // When Pangle's winning network parses as in-house, the in-house listener is loaded with a
        // DualCallback tagged 1, or onFailure runs if there is none. Any other network succeeds at
        // once.
        if (parseAdNetwork(adNetwork) == AdNetwork2.INHOUSE) {
            reportInhouseBid()
            val inhouseItem =
                adList.firstOrNull { it.config().adNetwork == AdNetwork2.INHOUSE }
            if (inhouseItem != null) {
                inhouseItem.load(DualCallback(onSuccess, onFailure, this, 1))
            } else {
                onFailure(AdMessages.decode(""), AdMessages.decode(""))
            }
        } else {
            reportInhouseLoad()
            onSuccess()
        }
    }

    /**
     * Builds one Bundle from the request id, build type and placement, with a timeout of 12,000 ms
     * when adConfig gives none. The same Bundle object is attached to all three adapter classes.
     */
    fun addNetworkExtras(request: PAGRequest) {
        val bundle = Bundle()
        bundle.putString(extraKeyAppId, adConfig.adRequestId)
        bundle.putString(extraKeyUserId, adConfig.logBuildType)
        bundle.putString(extraKeyPlacement, adConfig.adMediaPlacement)
        bundle.putLong(extraKeyTimeoutMillis, adConfig.requestTimeoutMs ?: 12_000L)
        request.addNetworkExtrasBundle(Micro1Adapter::class.java, bundle)
        request.addNetworkExtrasBundle(Micro2Adapter::class.java, bundle)
        request.addNetworkExtrasBundle(Micro3Adapter::class.java, bundle)
    }

    /**
     * BANNER and NATIVE always report an error. The other types need their matching Pangle ad to
     * be ready. The showPangleAd lambda only passes bid info to the listener through emitBidInfo.
     * Only SPLASH passes the container on.
     */
    override fun show(
        activity: Activity,
        listener: RewardAdListener,
        container: ViewGroup?,
    ) {
        when (adConfig.adType) {
            AdType.BANNER -> listener.onAdError(AdMessages.decode(""))
            AdType.INTERSTITIAL -> {
                if (interstitialAd?.isReady == true) {
                    showBestAd(
                        interstitialAd?.winEcpm,
                        showPangleAd = {
                            emitBidInfo(listener)
                        },
                        activity,
                        listener,
                        null
                    )
                } else {
                    AdMessages.decode("")
                    listener.onAdError(AdMessages.decode(""))
                }
            }

            AdType.REWARD -> {
                if (rewardedAd?.isReady == true) {
                    showBestAd(
                        rewardedAd?.winEcpm,
                        showPangleAd = {
                            emitBidInfo(listener)
                        },
                        activity,
                        listener,
                        null
                    )
                } else {
                    AdMessages.decode("")
                    listener.onAdError(AdMessages.decode(""))
                }
            }

            AdType.NATIVE -> {
                listener.onAdError(AdMessages.decode(""))
            }

            AdType.SPLASH -> {
                if (appOpenAd?.isReady == true) {
                    showBestAd(
                        appOpenAd?.winEcpm,
                        showPangleAd = {
                            emitBidInfo(listener)
                        },
                        activity,
                        listener,
                        container
                    )
                } else {
                    AdMessages.decode("")
                    listener.onAdError(AdMessages.decode(""))
                }
            }
        }
    }

    /**
     * Reads the fields set by handleAdInfo. If that has not run yet, the listener gets a price of
     * 0.0 and blank strings.
     */
    fun emitBidInfo(cb: RewardAdListener) {
        cb.onAdShown(
            BidInfo(
                adNetworkKey = adNetworkId ?: "",
                price = price?.first ?: 0.0,
                currency = price?.second ?: "",
                unitId = adUnitId ?: "",
                config = adConfig
            )
        )
    }

    /**
     * A slot that is not loaded is worth 0.0. While AdManager.paused is set, the base class's
     * ecpmLazy value is used. Otherwise the cpm string of the ready Pangle ad is parsed, giving
     * 0.0 when the ad is null or the value is unparseable. BANNER and NATIVE are always 0.0.
     */
    override fun getPrice(): Double {
        if (!isLoaded) return 0.0
        if (AdManager.paused) return ecpmLazy.value
        return when (adConfig.adType) {
            AdType.BANNER -> 0.0
            AdType.REWARD -> (rewardedAd as PangleAd?)?.winEcpm?.cpm?.toDoubleOrNull() ?: 0.0
            AdType.NATIVE -> 0.0
            AdType.INTERSTITIAL -> (interstitialAd as PangleAd?)?.winEcpm?.cpm?.toDoubleOrNull() ?: 0.0
            AdType.SPLASH -> (appOpenAd as PangleAd?)?.winEcpm?.cpm?.toDoubleOrNull() ?: 0.0
        }
    }

    fun handleAdInfo(cb: RewardAdListener, info: PAGAdEcpmInfo?) {
        // The infoHandled guard makes this run at most once per instance; later calls return
        // without touching price or the listener.
        if (infoHandled) return
        infoHandled = true

        // The price stored here comes from the revenue field, while getPrice and showBestAd read
        // cpm.
        val cpmValue = info?.revenue?.toDoubleOrNull() ?: 0.0
        val currency = info?.currency ?: ""
        price = Pair(cpmValue, currency)

        val unitId = info?.adUnit ?: ""
        val adnName = info?.adnName ?: ""
        val lowerName = adnName.lowercase()
        val adNet = parseAdNetwork(lowerName)

        // For a recognized network, the key comes from the first listener of that network and is
        // blank if there is none. Unrecognized names go through SdkHelpers.toNetworkKey.
        val adKey = when (adNet) {
            AdNetwork2.INHOUSE ->
                adList.firstOrNull {
                    it.config().adNetwork == AdNetwork2.INHOUSE
                }?.bidInfo()?.adNetworkKey.orEmpty()

            AdNetwork2.TOPON ->
                adList.firstOrNull { it.config().adNetwork == AdNetwork2.TOPON }
                    ?.bidInfo()?.adNetworkKey.orEmpty()

            AdNetwork2.ADMOB ->
                adList.firstOrNull { it.config().adNetwork == AdNetwork2.ADMOB }
                    ?.bidInfo()
                    ?.adNetworkKey
                    .orEmpty()

            else ->
                SdkHelpers.toNetworkKey(lowerName)
        }
        adNetworkId = adKey
        adUnitId = unitId
        val adNetworkName = SdkHelpers.toNetworkKey(lowerName)

        val ext2 = Pair(
            "",
            SdkHelpers.toNetworkKey(lowerName)
        )
        val ext3 = Pair(
            "",
            info?.segmentID ?: ""
        )
        val ext4 = Pair(
            "",
            info?.getABTest() ?: ""
        )
        val extras = mapOf(
            ext2,
            ext3,
            ext4
        )
        val bidInfo = BidInfo(
            adNetworkKey = adKey,
            unitId = unitId,
            price = cpmValue,
            config = adConfig,
            currency = currency,
            adNetwork = adNetworkName,
            extras = extras,
        )
        // The listener gets a BidInfo with the key, unit, price, currency and network name
        // computed above.
        cb.onAdLoaded2(bidInfo)
    }
}
