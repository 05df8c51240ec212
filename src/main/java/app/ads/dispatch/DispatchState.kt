package app.ads.dispatch

/** The state of an ad slot's dispatch: when it last made an impression, and its configuration. */
class DispatchState(@JvmField val config: Config?) {
    /** The slot's settings: the key its events are reported under. */
    class Settings(@JvmField val key: String?)

    class Config(@JvmField val settings: Settings?)

    @JvmField
    var lastTimeMillis: Long = 0
}
