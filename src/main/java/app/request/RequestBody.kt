package app.request

/** When a request was sent, in milliseconds since the epoch. */
class RequestBody(@JvmField val timestamp: Long)
