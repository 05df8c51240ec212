package httpclient

/** How a client retries its requests. */
class RetryConfig {
    @JvmField
    var retryCondition: RetryCondition? = null

    @JvmField
    var exceptionCondition: ExceptionRetryCondition? = null

    @JvmField
    var maxRetries = 0

    @JvmField
    var delay: RetryDelay? = null

    /** Changes each retried request, as its owner needs. */
    @JvmField
    var requestModifier: Any? = null
}
