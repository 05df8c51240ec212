package coroutines

/** The name under which the app's merged classes hold a kotlinx.coroutines CompletableJob. */
typealias CompletableJob = kotlinx.coroutines.CompletableJob
