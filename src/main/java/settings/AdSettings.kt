package settings

/** Settings of the ad layer. */
object AdSettings {
    @JvmField
    var enabled: Boolean = false
}
