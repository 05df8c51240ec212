package collection

/** A small array-backed map, made with room for [capacity] entries. */
class CompactArrayMap(capacity: Int) : CompactSimpleMap(capacity)
