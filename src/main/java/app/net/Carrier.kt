package app.net

/** A request being made: its attributes, by key ([Keys]). */
class Carrier(@JvmField val attributes: Map<String, Any?>)
