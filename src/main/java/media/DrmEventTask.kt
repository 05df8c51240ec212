package media

import ads.mediation.ProxyHolder
import android.util.Pair
import source.PeriodId
import store.SessionEventListener

/** Hands a DRM event on to the source list's listener: [kind] 0 keys loaded, 1 session released, 2 keys removed, 3 keys restored. */
class DrmEventTask(
    private val holder: ProxyHolder,
    private val pair: Pair<Int, PeriodId?>,
    private val kind: Int,
) : Runnable {
    override fun run() {
        val listener = (holder.extra as SourceList).eventListener as? SessionEventListener ?: return
        when (kind) {
            0 -> listener.onDrmKeysLoaded(pair.first, pair.second)
            1 -> listener.onDrmSessionReleased(pair.first, pair.second)
            2 -> listener.onDrmKeysRemoved(pair.first, pair.second)
            else -> listener.onDrmKeysRestored(pair.first, pair.second)
        }
    }
}
