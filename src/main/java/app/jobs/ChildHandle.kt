package app.jobs

import kotlinx.coroutines.Job

/** Ties a child job to its [parent]. */
class ChildHandle(@JvmField val parent: Job?)
