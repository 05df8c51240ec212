package taurus

/** Passes a shown ad's events to the show's [callback] (an AdCloseCallback) and its listeners. */
class AdRelay(@JvmField val callback: Any?) {
    @JvmField
    var onShown: Runnable? = null

    @JvmField
    var onClicked: Runnable? = null

    fun notifyShown() {
        onShown?.run()
    }

    fun notifyClicked() {
        onClicked?.run()
    }
}
