/*
 * Listens for tracking-URL results and sends each outcome as a success or failed ad-log event.
 * Each event carries the track id, creative id, message code, URL, error code, error count and the
 * URL's host, and the failure event also adds the exception's message.
 */
package com.kwai.network.adcore

import kotlin.jvm.internal.HIII_2
import org.json.JSONObject

internal class AdTrackReporter(
    capturedRef: HIII_2,
    private val trackId: String,
    private val msg: Int,
    reportParams: Map<String, Any?>?,
    private val creativeId: Long?
) : TrackListener {

    override fun onTrackSuccess(
        errorTimes: Int,
        errorCode: Int,
        trackModel: TrackModel
    ) {
        val url = trackModel.url
        JSONObject().apply {
            put("track_id", trackId)
            // A null creativeId leaves no creative_id key, because JSONObject.put with a null
            // value removes the mapping.
            put("creative_id", creativeId)
            // msg is sent as a string, while error_code and error_times stay numbers.
            put("msg", msg.toString())
            put("url", url)
            put("error_code", errorCode)
            put("error_times", errorTimes)
            put("original_host", SdkHelper.getHost(url))
            (Reporters.adLogReporter as EventReporterImpl).report("alliance_adLog_success", this)
        }
    }

    override fun onTrackFailure(
        errorTimes: Int,
        errorCode: Int,
        trackModel: TrackModel,
        e: Exception
    ) {
        val url = trackModel.url
        val errorMessage = e.message
        JSONObject().apply {
            put("track_id", trackId)
            put("creative_id", creativeId)
            put("msg", msg.toString())
            put("url", url)
            // An exception without a message leaves error_message out of the event, for the same
            // null-removal reason.
            put("error_message", errorMessage)
            put("error_code", errorCode)
            put("error_times", errorTimes)
            put("original_host", SdkHelper.getHost(url))
            (Reporters.adLogReporter as EventReporterImpl).report("alliance_adLog_failed", this)
        }
    }
}
