package tracking

/** The ad playback events whose tracking beacons are sent. */
enum class TrackingEvent {
    IMPRESSION,
    VIEWABLE_IMPRESSION,
    PAUSE,
    RESUME,
    REWIND,
    VT_100,
    CLOSE,
    CLICK_BEACON,
}
