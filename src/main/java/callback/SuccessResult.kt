package callback

/** The outcome of a call that succeeded: the value it gave, if any. */
class SuccessResult(@JvmField val value: Any?)
