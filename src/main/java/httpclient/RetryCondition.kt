package httpclient

/** Whether a failed response is retried: when [enabled], as [predicate] decides. */
class RetryCondition(@JvmField val enabled: Boolean, @JvmField val predicate: RetryPredicate)
