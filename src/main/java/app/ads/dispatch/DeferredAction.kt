package app.ads.dispatch

/** Work started later, once, by whoever holds it. */
interface DeferredAction {
    fun perform()
}
