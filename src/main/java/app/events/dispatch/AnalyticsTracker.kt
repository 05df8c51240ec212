package app.events.dispatch

import com.facebook.appevents.AppEvent
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper

/** Sends app events to the on-device event service of the Facebook SDK. */
object AnalyticsTracker {
    @JvmStatic
    fun track(type: RemoteServiceWrapper.EventType, applicationId: String, events: List<AppEvent>) {
        if (type == RemoteServiceWrapper.EventType.CUSTOM_APP_EVENTS) {
            RemoteServiceWrapper.sendCustomEvents(applicationId, events)
        }
    }
}
