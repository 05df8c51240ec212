package ads.reporting

import com.example.syvanix.http.AnalysisShorft

/**
 * The program's name for the analytics "point" reporter. The events, the referrer fields and the
 * common parameters live in [AnalysisShorft]; this object hands each call on to it.
 */
object AdEventReporter {

    /** The advertising id sent with every event. */
    @JvmStatic
    var userId: String
        get() = AnalysisShorft.gaidshort
        set(value) = AnalysisShorft.setGaidShortMsg(value)

    /** The install referrer's match value ("keyword_ref"). */
    @JvmStatic
    var sessionId: String
        get() = AnalysisShorft.matchshort
        set(value) { AnalysisShorft.matchshort = value }

    /** The install referrer's Google value ("keyword_ref_url"). */
    @JvmStatic
    var channel: String
        get() = AnalysisShorft.googleshort
        set(value) { AnalysisShorft.googleshort = value }

    /** The attribution referrer ("reffer"). */
    @JvmStatic
    var referrer: String
        get() = AnalysisShorft.adjustshort
        set(value) = AnalysisShorft.setAdjustShortMSg(value)

    /** The dark mode sent with every event: 0, 1 or 2, or 3 while not read from storage yet. */
    @JvmStatic
    var darkModeType: Int
        get() = AnalysisShorft.dark_mode
        set(value) { AnalysisShorft.dark_mode = value }

    /** The ad mediation platform sent with the custom points (the "point" ad type). */
    @JvmStatic
    var adMediation: String
        get() = AnalysisShorft.adType
        set(value) { AnalysisShorft.adType = value }

    @JvmStatic
    var marker: String
        get() = AnalysisShorft.marker
        set(value) { AnalysisShorft.marker = value }

    /** Sends the event with the given parameters; a null value is sent as an empty string. */
    @JvmStatic
    fun trackEvent(eventName: String, vararg params: Pair<String, Any?>) {
        AnalysisShorft.sendPointShort(eventName, *params.map { it.first to (it.second ?: "") }.toTypedArray())
    }

    @JvmStatic
    fun reportEvent(eventName: String, params: Map<String, Any?>) {
        AnalysisShorft.sendPointShort(eventName, params.mapValues { it.value ?: "" })
    }

    /** The payload of event [eventName]: the common parameters and those that [params] gives. */
    @JvmStatic
    fun postEvent(eventName: String, params: () -> Map<String, Any>): Map<String, Any> =
        AnalysisShorft.appCommonShort(eventName) { putAll(params()) }

    /** The payload of an unnamed report: the common parameters and those that [params] gives. */
    @JvmStatic
    fun buildBaseParams(params: () -> Map<String, Any>): Map<String, Any> =
        AnalysisShorft.setParamsshort { putAll(params()) }

    /** The payload of an unnamed report with the fields that [params] gives. */
    @JvmStatic
    fun buildBaseParams(params: app.novel.MultiCaseLambda): Map<String, Any> = buildBaseParams { params.fields() }

    /** Sends a payload built by [postEvent] or [buildBaseParams]. */
    @JvmStatic
    fun reportEvent(payload: Map<String, Any>) {
        AnalysisShorft.launchInshort(payload)
    }

    /** A step of the user's depth in the app ("deepth"): [action] with its step [number]. */
    @JvmStatic
    fun reportDepth(number: Int, action: String) = AnalysisShorft.sendAcPotion(action, number)

    /** An ad opportunity at [position] ("ad_scene"). */
    @JvmStatic
    fun reportAdOpportunity(position: String) = AnalysisShorft.sendAdLocation(position)

    /** The first ad's revenue of the install ("first_ads"). */
    @JvmStatic
    fun trackFirstAd(revenue: Double, adName: String, adTypeName: String) =
        AnalysisShorft.sendAdFirstPointShort(revenue, adName, adTypeName)

    /** An ad request ("ad_request") at [position] for a [format] ad of [placementId]. */
    @JvmStatic
    fun reportAdRequest(position: String, format: String, placementId: String) {
        AnalysisShorft.sendAdReqPointShort(position, format, placementId, AnalysisShorft.adType)
    }

    /** A click on an ad ("ad_click"). */
    @JvmStatic
    fun reportAdClick(
        position: String, format: String, adSource: String, placementId: String, unitId: String,
        mediation: String, first: String?, network: String, networkPlacementId: String
    ) {
        AnalysisShorft.sendAdClickPointShort(
            position, format, adSource, placementId, unitId, mediation, first, network, networkPlacementId
        )
    }

    /**
     * An ad's impression with its revenue ("ad_impression" and the revenue events): [revenue] is
     * per thousand, [originRevenue] as the network gave it, [realTime] the seconds it took. The
     * load time, the format name and the currency are not sent.
     */
    @JvmStatic
    fun reportRevenue(
        position: String, format: String, adSource: String, placementId: String, unitId: String,
        revenue: Double, originRevenue: Double, realTime: Float, first: String?, loadTime: String,
        mediation: String, formatName: String, currency: String?
    ) {
        AnalysisShorft.sendAdShowPointShort(
            position, format, adSource, placementId, unitId, revenue, originRevenue, realTime, 0, first,
            mediation = mediation, media_place_id = placementId
        )
    }

    /** A load request of a bidding ad ("ad_request"): its scene, format, unit id and network. */
    @JvmStatic
    fun reportStart(ad: ads.mediation2.BaseInterstitialAd) {
        val config = ad.adConfig
        AnalysisShorft.sendAdReqPointShort(
            config.logAdScene, config.adType.name, config.adMediationId ?: "", config.adPlatform.name
        )
    }

    /** A loaded bidding ad ("ad_response", "suc"), with the seconds since its load began. */
    @JvmStatic
    fun reportLoaded(ad: ads.mediation2.BaseInterstitialAd, config: app.bid.model.AdRequest2) {
        AnalysisShorft.sendAdResPointShort(
            config.logAdScene, config.adType.name, config.adMediationId ?: "",
            (System.currentTimeMillis() - ad.lastLoadTime) / 1000f, config.adPlatform.name
        )
    }

    /** A bidding ad that failed to load ("ad_response", "fail"), with its error code and message. */
    @JvmStatic
    fun reportLoadFailed(
        ad: ads.mediation2.BaseInterstitialAd, code: String?, message: String?, config: app.bid.model.AdRequest2
    ) {
        AnalysisShorft.sendAdResErrPointShort(
            config.logAdScene, config.adType.name, config.adMediationId ?: "",
            (System.currentTimeMillis() - ad.lastLoadTime) / 1000f, config.adPlatform.name, "$code $message"
        )
    }

    /** A bidding ad that failed to load, [startTime] being when its load began. */
    @JvmStatic
    fun reportLoadFailed(ad: ads.mediation2.BaseInterstitialAd, errorCode: String, errorMsg: String, startTime: Long) {
        val config = ad.adConfig
        AnalysisShorft.sendAdResErrPointShort(
            config.logAdScene, config.adType.name, config.adMediationId ?: "",
            (System.currentTimeMillis() - startTime) / 1000f, config.adPlatform.name, "$errorCode $errorMsg"
        )
    }

    /** A loaded bidding ad, [startTime] being when its load began. */
    @JvmStatic
    fun reportLoaded(ad: ads.mediation2.BaseInterstitialAd, startTime: Long) {
        val config = ad.adConfig
        AnalysisShorft.sendAdResPointShort(
            config.logAdScene, config.adType.name, config.adMediationId ?: "",
            (System.currentTimeMillis() - startTime) / 1000f, config.adPlatform.name
        )
    }

    /** Two floats packed in one Long (the first in the high half), as a drawing size is kept. */
    @JvmStatic
    fun packFloats(high: Float, low: Float): Long = floats.FloatUtil.pack(high, low)

    /** A system property of the device, or null when it cannot be read. */
    @JvmStatic
    fun getSystemProperty(key: String): String? = try {
        Class.forName("android.os.SystemProperties").getMethod("get", String::class.java).invoke(null, key) as String?
    } catch (e: Exception) {
        null
    }

    /** Sends the custom point of the marker and the ad mediation. */
    @JvmStatic
    fun reportCustom() = AnalysisShorft.sendSxPointShort()

    /** The refreshed sample rates of the events. */
    @JvmStatic
    fun loadTbaRates() = AnalysisShorft.initTbaRateList()

    /**
     * The install info from the install referrer (times in seconds), with the system's user agent;
     * sent when the flow is collected.
     */
    @JvmStatic
    fun buildInstallInfo(
        referrer: String, version: String, clickSeconds: Long, installSeconds: Long,
        clickServerSeconds: Long, installServerSeconds: Long
    ): kotlinx.coroutines.flow.Flow<Any> = AnalysisShorft.installSendShort(
        referrer, version, clickSeconds, installSeconds, clickServerSeconds, installServerSeconds,
        System.getProperty("http.agent") ?: ""
    )

    /**
     * A waterfall's auction ([eventName]): its placement and scene, the winner's network and price,
     * and the price each network bid (empty when it did not); an AdMob winner adds its source name.
     */
    @JvmStatic
    fun reportAuction(
        waterfall: ads.mediation2.AdWaterfall, winner: ads.mediation2.BaseInterstitialAd, eventName: String,
        admobPrice: Double?, toponPrice: Double?, inhousePrice: Double?, panglePrice: Double?,
        admobAd: ads.mediation2.BidAdWrapper?
    ) {
        reportEvent(
            eventName, mapOf(
                "placement_id" to waterfall.placementId,
                "ad_scene" to waterfall.placement.logAdScene,
                "winner" to winner.adConfig.network.name,
                "winner_price" to winner.getPrice(),
                "admob_price" to admobPrice,
                "topon_price" to toponPrice,
                "inhouse_price" to inhousePrice,
                "pangle_price" to panglePrice,
                "admob_source" to admobAd?.sourceName,
            )
        )
    }
}
