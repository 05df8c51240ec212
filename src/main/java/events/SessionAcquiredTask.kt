package events

import ads.mediation.ProxyHolder
import android.util.Pair
import media.SourceList
import source.PeriodId
import store.SessionEventListener

/** Hands a DRM session acquisition in [state] on to the source list's listener. */
class SessionAcquiredTask(
    private val holder: ProxyHolder,
    private val pair: Pair<Int, PeriodId?>,
    private val state: Int,
    private val kind: Int,
) : Runnable {
    override fun run() {
        val listener = (holder.extra as SourceList).eventListener as? SessionEventListener ?: return
        listener.onDrmSessionAcquired(pair.first, pair.second, state)
    }
}
