/*
 * Puts app, device and user identifiers and the current time in milliseconds into a fixed map,
 * then emits what the current ad state returns for that request.
 */
package ads.reporting

import ads.mediation.LazyFactory
import kotlinx.coroutines.flow.FlowCollector

class DeviceInfoSuspend {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val params = mapOf(
            Pair("cheek", AdEventReporter.appPackage),
            Pair("boatmen", "nd"),
            Pair("kigali", LazyFactory.fallbackValue()),
            Pair(
                "seize",
                AdEventReporter.advertisingId
            ),
            Pair("raillery", System.currentTimeMillis().toString()),
            Pair("tidbit", AdEventReporter.deviceId),
            Pair("scribble", AdEventReporter.notificationToken),
            Pair("oilmen", AdEventReporter.userId),
        )
        // The state flow's value is read on each call, so the request goes to whatever state is
        // current when the collector runs.
        collector.emit(AdEventReporter.adStateFlow.value.request(params))
    }
}
