/*
 * Chains the two steps of a bid load on one shared ConfigurableAd. The kind 0 instance logs a
 * request event and launches fetchBid, passing a kind 1 instance of itself for success and an
 * ActionHandler for failure. The kind 1 instance then writes the loaded ad onto the session, logs
 * a load event and calls the listener.
 */
package app.ads.bidding

import ad.mediation.fullscreen.AdLoadListener
import ads.mediation2.DeviceIdProvider
import ads2.AdRevenueInfo
import ads2.AdState
import app.ads.bidding.EventLogger
import app.home.ActionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Callbacks of one ad load session, selected by [kind].
 * Kind 0 logs the bid request and starts it with the collected bid tokens;
 * any other kind marks the session as loaded, logs it and reports it to [context].
 */
class AdSessionLambda(
    @JvmField val session: ConfigurableAd,
    @JvmField val context: AdLoadListener,
    @JvmField val kind: Int,
) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        return when (kind) {
            0 -> {
                // Unchecked cast: a value that is not a Map throws ClassCastException here.
                val tokens = value as Map<*, *>
                val eventName = StringCodec.decode("")
                val request = session.request
                // Read once so the logged id and the id passed to fetchBid are the same.
                val mediationId = request.adMediationId
                val params = mapOf(
                    StringCodec.decode("") to request.logRequestId,
                    StringCodec.decode("") to request.logMediationGroupId,
                    StringCodec.decode("") to mediationId,
                    StringCodec.decode("") to request.adType.typeName,
                    StringCodec.decode("") to request.logBuildType,
                    StringCodec.decode("") to DeviceIdProvider.getDeviceId(),
                )
                EventLogger.logEvent(eventName, params, 1)
                val onLoaded = AdSessionLambda(session, context, 1)
                val onFailed = ActionHandler(4, session, context)
                // A new scope is made on each call and launch returns at once, so invoke returns
                // Unit before the bid finishes.
                CoroutineScope(IIHHIHIIIHHII.HHHHI_2).launch {
                    fetchBid(tokens, mediationId, onLoaded, onFailed)
                }
                Unit
            }

            else -> {
                val ad = value as AdRevenueInfo
                // All session fields are written before the event is built and before the listener
                // runs, so both see the loaded state.
                session.state = AdState.ECPM_LOADED
                session.loadedAd = ad
                session.loaded = true
                session.loadedAt = System.currentTimeMillis()
                // Falls back to an empty label when the ad, its network or the label is null.
                val network = session.loadedAd?.network?.label ?: ""
                val eventName = StringCodec.decode("")
                val request = session.request
                // The elapsed time is whole milliseconds divided by 1000.0f, so 2500 ms since
                // startTime logs 2.5.
                val params = mapOf(
                    StringCodec.decode("") to request.logRequestId,
                    StringCodec.decode("") to request.logMediationGroupId,
                    StringCodec.decode("") to request.adMediationId,
                    StringCodec.decode("") to request.adType.typeName,
                    StringCodec.decode("") to network,
                    // Seconds since the session started
                    StringCodec.decode("") to (System.currentTimeMillis() - session.startTime) / 1000.0f,
                    StringCodec.decode("") to session.currentEcpm(),
                    StringCodec.decode("") to true,
                    StringCodec.decode("") to request.logBuildType,
                )
                EventLogger.logEvent(eventName, params, 1)
                context.onAdLoaded(session)
                Unit
            }
        }
    }
}
