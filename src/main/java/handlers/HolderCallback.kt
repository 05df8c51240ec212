package handlers

import app.request.RequestHolder

/** A callback of [holder]'s observation: when called, it disposes the observer registration that the holder keeps. */
class HolderCallback(private val holder: RequestHolder, private val kind: Int) : () -> Unit {
    override fun invoke() {
        (holder.target as observer.ObserverHandle).dispose()
    }
}
