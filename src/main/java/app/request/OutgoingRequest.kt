package app.request

/** A request about to be sent, to [url]. */
class OutgoingRequest(@JvmField val url: String)
