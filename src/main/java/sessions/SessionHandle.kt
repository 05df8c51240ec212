package sessions

/** A looked-up [session], read from its value [index]. */
class SessionHandle(@JvmField val session: Any, @JvmField val index: Int)
