/*
 * Runnable that handles one app event for an application ID, either sending it to custom-event
 * tracking or saving it in the event store, chosen by an integer task type. Each path first asks
 * CrashGuard whether the class involved is disabled, and any error thrown is logged to CrashGuard,
 * so nothing escapes run.
 */
package app.events.dispatch

import app.events.guard.CrashGuard
import app.events.store.EventStore
import app.events.util.ResultUtils
import com.facebook.appevents.AppEvent
import com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager as AdConfig3
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper.EventType as CloudDbHelper

class EventTask(
    private val applicationId: String,
    private val event: AppEvent,
    private val taskType: Int,
) : Runnable {
    override fun run() {
        // Type 0 sends the event as a custom app event; any other type hands it to the event store.
        when (taskType) {
            0 -> {
                if (CrashGuard.isDisabled(AdConfig3::class.java)) return
                try {
                    val param = ResultUtils.extractParams(event)
                    // A second check lets tracking be disabled on its own after the parameters are
                    // built.
                    if (CrashGuard.isDisabled(AnalyticsTracker::class.java)) return
                    try {
                        AnalyticsTracker.track(
                            CloudDbHelper.CUSTOM_APP_EVENTS,
                            applicationId,
                            param
                        )
                    } catch (th: Throwable) {
                        CrashGuard.logError(AnalyticsTracker::class.java, th)
                    }
                } catch (th: Throwable) {
                    // Only errors from the second check or from parameter extraction reach here.
                    CrashGuard.logError(AdConfig3::class.java, th)
                }
            }
            else -> {
                // When disabled, the event is dropped silently.
                if (!CrashGuard.isDisabled(EventStore::class.java)) {
                    try {
                        EventStore.store(applicationId, event)
                    } catch (th: Throwable) {
                        CrashGuard.logError(EventStore::class.java, th)
                    }
                }
            }
        }
    }
}
