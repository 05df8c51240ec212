package playback

import tracking.TrackingEvent

/** One video ad's playback: its id and the tracker that reports its events. */
class AdPlaybackSession(@JvmField val adId: String, @JvmField val tracker: Tracker) {
    /** The creative that is played. */
    class Creative(@JvmField val id: String)

    class AdData(@JvmField val creative: Creative)

    class Config(@JvmField val adData: AdData)

    /** Records the ad's events and fires their tracking urls. */
    class Tracker(@JvmField val config: Config) {
        @JvmField
        val fired: MutableList<TrackingEvent> = ArrayList()

        @JvmField
        val tracked: MutableList<String> = ArrayList()

        fun track(event: Int, timestamp: Long, adId: String, creativeId: String, extra: Any?) {
            tracked.add("$event:$timestamp:$adId:$creativeId")
        }

        fun fireEvent(event: TrackingEvent) {
            fired.add(event)
        }
    }
}
