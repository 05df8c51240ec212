package httpcall

/** A server's answer to a call: its status code and body. */
class RemoteResponse(@JvmField val code: Int, @JvmField val body: Any?)
