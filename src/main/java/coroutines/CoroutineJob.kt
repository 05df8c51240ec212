package coroutines

/** A coroutine's job, under the name the app's merged classes use. */
typealias CoroutineJob = kotlinx.coroutines.Job
