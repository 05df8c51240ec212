package app.scope

import kotlinx.coroutines.Job

/** A job that runs a scope's block: emissions from it count as its parent's. */
interface ScopedCoroutine : Job
