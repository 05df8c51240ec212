package app.http

/** A response's headers: each lower-case name with its values. */
class HeaderMap(@JvmField val values: Map<String, List<String>>) {
    /** The first value of [name], or null. */
    operator fun get(name: String): String? = values[name.lowercase()]?.firstOrNull()
}
