package locks

/** A lock word: [state] is 0 while free. */
class Guard(@JvmField var state: Int)
