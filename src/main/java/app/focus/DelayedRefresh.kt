package app.focus

import androidx.appcompat.app.ValueChecks
import androidx.compose.runtime.MutableState
import app.ads.scar.ScarRefresher

/**
 * Function: Checks the held instance and then refreshes the receiver.
 * @param receiver The refresher, called with null.
 * @param instanceHolder Holds the instance to check.
 * @return Unit (suspending function).
 */
suspend fun delayedRefresh(
    receiver: ScarRefresher,
    instanceHolder: MutableState<Any?>
) {
    // If this check throws, refresh is never called.
    ValueChecks.ensureLoaded(instanceHolder.value)
    receiver.refresh(null)
}
