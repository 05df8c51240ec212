package sync

import kotlinx.coroutines.sync.Mutex

/** Makes the suspending locks that schedules are serialised with. */
object SuspendLocks {
    @JvmStatic
    fun create(): Mutex = Mutex()
}
