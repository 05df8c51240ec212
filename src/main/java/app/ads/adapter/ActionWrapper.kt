package app.ads.adapter

/**
 * A task handed to a TaskExecutor: the object it acts on and the kind of action.
 */
class ActionWrapper(@JvmField val target: Any?, @JvmField val kind: Int)
