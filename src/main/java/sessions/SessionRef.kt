package sessions

/** An entry of a [SessionStore], known by its [key]. */
open class SessionRef(@JvmField val key: String)
