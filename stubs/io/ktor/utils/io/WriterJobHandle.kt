// Stand-in for Ktor's byte channel jobs (internal to ktor-io); works on ktor-io's ByteChannel. Called members only.
package io.ktor.utils.io

import kotlinx.coroutines.Job

/** The handle of a writer job. */
class WriterJobHandle(@JvmField val job: Job, @JvmField val continuation: Any?)
