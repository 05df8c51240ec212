package pangle

/** Whether Pangle may be asked for ads; off once it reports the app unavailable. */
object PangleStatus {
    @JvmField
    var available: Boolean = true
}
