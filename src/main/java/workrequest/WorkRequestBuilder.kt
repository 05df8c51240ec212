package workrequest

import ads.mediation.WorkSpecEntry
import androidx.work.BackoffPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkRequest
import java.util.concurrent.TimeUnit

/** Builds a one-time request for [workerClass] from its [spec] (a WorkSpecEntry) and backoff. */
class WorkRequestBuilder(private val workerClass: Class<out ListenableWorker>) {
    @JvmField
    val spec: Any = WorkSpecEntry(workerClass.name)

    private var backoff: BackoffPolicy? = null
    private var backoffUnit: TimeUnit = TimeUnit.MILLISECONDS

    /** Retries back off by [policy], from the default delay, counted in [unit]. */
    fun setBackoff(policy: BackoffPolicy, unit: TimeUnit): WorkRequestBuilder {
        backoff = policy
        backoffUnit = unit
        return this
    }

    fun build(): WorkRequest {
        val entry = spec as WorkSpecEntry
        val builder = OneTimeWorkRequest.Builder(workerClass)
        entry.constraints?.let { builder.setConstraints(it) }
        entry.input?.let { builder.setInputData(it) }
        backoff?.let {
            builder.setBackoffCriteria(it, backoffUnit.convert(WorkRequest.DEFAULT_BACKOFF_DELAY_MILLIS, TimeUnit.MILLISECONDS), backoffUnit)
        }
        return builder.build()
    }
}
