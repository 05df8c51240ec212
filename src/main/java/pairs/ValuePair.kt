package pairs

/** Two values held together. */
open class ValuePair(@JvmField val first: Any?, @JvmField val second: Any?)
