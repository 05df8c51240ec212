package base

/** A key with its value, as the merged classes hand them to MapFactory. */
class KeyValue(@JvmField val first: Any?, @JvmField val second: Any?)
