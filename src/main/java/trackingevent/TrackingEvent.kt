package trackingevent

/** The video ad events whose tracking urls are fired. */
enum class TrackingEvent {
    VIEWABLE_IMPRESSION,
}
