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

    @JvmStatic
    var marker: String
        get() = AnalysisShorft.marker
        set(value) { AnalysisShorft.marker = value }

    /** Sends the event with the given parameters; a null value is sent as an empty string. */
    @JvmStatic
    fun trackEvent(eventName: String, vararg params: Pair<String, Any?>) {
        AnalysisShorft.sendPointShort(eventName, *params.map { it.first to (it.second ?: "") }.toTypedArray())
    }

    /** The same as [trackEvent]. */
    @JvmStatic
    fun logEvent(eventName: String, vararg params: Pair<String, Any?>) = trackEvent(eventName, *params)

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

    /** Sends a payload built by [postEvent] or [buildBaseParams]. */
    @JvmStatic
    fun sendEvent(payload: Map<String, Any>) {
        AnalysisShorft.launchInshort(payload)
    }

    /** The same as [sendEvent]. */
    @JvmStatic
    fun reportEvent(payload: Map<String, Any>) = sendEvent(payload)

    /** A step of the user's depth in the app ("deepth"): [action] with its step [number]. */
    @JvmStatic
    fun reportDepth(number: Int, action: String) = AnalysisShorft.sendAcPotion(action, number)

    /** The same as [reportDepth]. */
    @JvmStatic
    fun reportAdEvent(number: Int, action: String) = reportDepth(number, action)

    /** An ad opportunity at [position] ("ad_scene"). */
    @JvmStatic
    fun reportAdOpportunity(position: String) = AnalysisShorft.sendAdLocation(position)

    /** The same as [reportAdOpportunity]. */
    @JvmStatic
    fun reportAdScene(position: String) = reportAdOpportunity(position)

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

    /** A system property of the device, or null when it cannot be read. */
    @JvmStatic
    fun getSystemProperty(key: String): String? = try {
        Class.forName("android.os.SystemProperties").getMethod("get", String::class.java).invoke(null, key) as String?
    } catch (e: Exception) {
        null
    }

    /** The refreshed sample rates of the events. */
    @JvmStatic
    fun loadTbaRates() = AnalysisShorft.initTbaRateList()
}
