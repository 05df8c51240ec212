// Stand-in for Ktor's byte channel jobs (internal to ktor-io); works on ktor-io's ByteChannel. Called members only.
package io.ktor.utils.io

/** A writer channel and the job that drains it. */
class FileWriterChannel(@JvmField val channel: ByteChannel, @JvmField val job: WriterJobHandle)
