package events

/** An ad's tracking event, by which its tracking urls are looked up. */
enum class EventKey {
    IMPRESSION,
    START,
    FIRST_QUARTILE,
    MIDPOINT,
    THIRD_QUARTILE,
    COMPLETE,
    CLICK,
    CLOSE,
}
