/*
 * Holds lazily created values that askSubmit uses: apiService, cast there to AskApi, and
 * clueBounds, read there as a Pair of numbers.
 */
package app.ads.bidding

import app.factory.ServiceFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object EventLogger {
    val apiService = lazy(ServiceFactory(19)::invoke)
    val clueBounds = lazy(ServiceFactory(20)::invoke)
    fun logEvent(placementTag: String, evtLogParams: String, extra: String?) {
        CoroutineScope(Dispatchers.IO).launch {

        }

    }

}
