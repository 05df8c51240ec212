package app.dispatch

import ads.mediation.ProxyHolder
import android.util.Pair
import media.SourceList
import source.LoadData
import source.PeriodId
import source.SourceEventListener
import store.SessionEventListener

/** Hands an event with one value on to the source list's listener: [kind] 5 a DRM error, 6 a format change. */
class PairEventTask(
    private val kind: Int,
    private val holder: ProxyHolder,
    private val pair: Pair<Int, PeriodId?>,
    private val value: Any?,
) : Runnable {
    override fun run() {
        val listener = (holder.extra as SourceList).eventListener
        when (kind) {
            5 -> (listener as? SessionEventListener)?.onDrmSessionManagerError(pair.first, pair.second, value as Exception)
            else -> (listener as? SourceEventListener)?.onDownstreamFormatChanged(pair.first, pair.second, value as LoadData)
        }
    }
}
