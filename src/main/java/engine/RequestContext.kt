package engine

/** A running request and the job that ends with it. */
class RequestContext(@JvmField val job: kotlinx.coroutines.Job)
