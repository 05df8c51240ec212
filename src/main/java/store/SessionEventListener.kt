package store

import source.PeriodId

/** DRM session events of a media source, for a window and the period in it. */
interface SessionEventListener {
    fun onDrmSessionAcquired(windowIndex: Int, periodId: PeriodId?, state: Int)
    fun onDrmKeysLoaded(windowIndex: Int, periodId: PeriodId?)
    fun onDrmSessionManagerError(windowIndex: Int, periodId: PeriodId?, error: Exception)
    fun onDrmKeysRestored(windowIndex: Int, periodId: PeriodId?)
    fun onDrmKeysRemoved(windowIndex: Int, periodId: PeriodId?)
    fun onDrmSessionReleased(windowIndex: Int, periodId: PeriodId?)
}
