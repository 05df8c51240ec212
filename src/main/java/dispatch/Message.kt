package dispatch

/** A message for a [Receiver]: its kind and the value it carries. */
class Message(@JvmField val what: Int, @JvmField val obj: Any? = null)
