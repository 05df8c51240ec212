package app.ads.dispatch

import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.workers.ConstraintTrackingWorker
import java.util.Collections
import java.util.WeakHashMap

/*
 * DispatchRunnable's case 11 reads a constraint-tracking worker's lock, its "constraints unmet" flag and its
 * result future under these names. The served WorkManager's ConstraintTrackingWorker keeps no such members,
 * so they are held here, one set a worker.
 */
private class ConstraintTrackingState {
    val lock = Any()

    @Volatile
    var constraintsUnmet = false

    val future: SettableFuture<Any?> = SettableFuture.create()
}

private val states = Collections.synchronizedMap(WeakHashMap<ConstraintTrackingWorker, ConstraintTrackingState>())

private fun ConstraintTrackingWorker.state(): ConstraintTrackingState =
    synchronized(states) { states.getOrPut(this) { ConstraintTrackingState() } }

/** The lock the worker decides its result under. */
val ConstraintTrackingWorker.resultLock: Any
    get() = state().lock

/** Whether the worker's constraints were found unmet, so its work is to be retried. */
var ConstraintTrackingWorker.constraintsUnmet: Boolean
    get() = state().constraintsUnmet
    set(value) {
        state().constraintsUnmet = value
    }

/** The future of the worker's result. */
val ConstraintTrackingWorker.resultFuture: SettableFuture<Any?>
    get() = state().future
