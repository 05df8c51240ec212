package errors

/** A player operation (such as release) that did not finish in time. */
class PlayerTimeoutException(message: String) : RuntimeException(message)
