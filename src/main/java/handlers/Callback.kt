package handlers

import ad.controller.AdLoadError

/** Hands an ad's load error to the listener that waits for it. */
interface Callback {
    fun dispatchError(error: AdLoadError)
}
