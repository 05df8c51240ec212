/*
 * Runs later to report a load error: it takes the SourceList from the holder's extra and passes
 * the pair's two values, the load info, data, error and cancel flag to its listener.
 */
package media

import ads.mediation.ProxyHolder
import android.util.Pair
import source.LoadData
import source.LoadInfo
import source.PeriodId
import source.SourceEventListener
import java.io.IOException

/** Hands a load error on to the source list's listener. */
class LoadErrorTask(
    private val holder: ProxyHolder,
    private val pair: Pair<Int, PeriodId?>,
    private val loadInfo: LoadInfo,
    private val loadData: LoadData,
    private val error: IOException,
    private val wasCanceled: Boolean,
    private val kind: Int,
) : Runnable {
    override fun run() {
        // When the listener is null or not a SourceEventListener, the error is dropped.
        val listener = (holder.extra as SourceList).eventListener as? SourceEventListener ?: return
        listener.onLoadError(pair.first, pair.second, loadInfo, loadData, error, wasCanceled)
    }
}
