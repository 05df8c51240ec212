package httpclient

/** The wait before each retry of a client's request. */
class RetryDelay
