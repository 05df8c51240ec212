package coroutines

/** The name under which the app's merged classes cancel a kotlinx.coroutines Job. */
typealias Job = kotlinx.coroutines.Job
