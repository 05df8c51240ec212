package priority

/** An item with a priority; a higher one comes first. */
class PriorityItem(@JvmField val priority: Int)
