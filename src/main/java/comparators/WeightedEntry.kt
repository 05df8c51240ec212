package comparators

/** An entry with a weight; MultiTypeComparator(0) puts the heaviest first. */
class WeightedEntry(@JvmField val weight: Int)
