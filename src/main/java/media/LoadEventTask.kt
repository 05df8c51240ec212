/*
 * Runs later to report one load event: it takes the SourceList from the holder's extra and calls
 * one of its listener's load callbacks, picked by kind, with the pair's two values and the load
 * info and data.
 */
package media

import ads.mediation.ProxyHolder
import android.util.Pair
import source.LoadData
import source.LoadInfo
import source.PeriodId
import source.SourceEventListener

/** Hands a load event on to the source list's listener: [kind] 0 canceled, 1 started, 2 completed. */
class LoadEventTask(
    private val holder: ProxyHolder,
    private val pair: Pair<Int, PeriodId?>,
    private val loadInfo: LoadInfo,
    private val loadData: LoadData,
    private val kind: Int,
) : Runnable {
    override fun run() {
        // When the listener is null or not a SourceEventListener, the event is dropped.
        val listener = (holder.extra as SourceList).eventListener as? SourceEventListener ?: return
        // Any kind other than 0 or 1 counts as completed, e.g. 2 or 7.
        when (kind) {
            0 -> listener.onLoadCanceled(pair.first, pair.second, loadInfo, loadData)
            1 -> listener.onLoadStarted(pair.first, pair.second, loadInfo, loadData)
            else -> listener.onLoadCompleted(pair.first, pair.second, loadInfo, loadData)
        }
    }
}
