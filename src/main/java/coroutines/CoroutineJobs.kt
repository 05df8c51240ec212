package coroutines

import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException

object CoroutineJobs {
    /** Cancels [job], with [cause] or a plain cancellation when it is null. */
    @JvmStatic
    fun cancel(job: Job, cause: CancellationException?) = job.cancel(cause)
}
