package ads.core

/** Where a custom ad load stands: whether it has loaded, and the ad it loaded (null after a failure). */
interface AdLoadState {
    var loaded: Boolean
    var ad: Any?
}
