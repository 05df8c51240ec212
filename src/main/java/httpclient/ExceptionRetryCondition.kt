package httpclient

/** Whether a request that threw is retried. */
class ExceptionRetryCondition(@JvmField val enabled: Boolean)
