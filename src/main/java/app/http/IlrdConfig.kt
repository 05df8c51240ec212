package app.http

/** Named lists of string values, as the parameters of a url. */
interface IlrdConfig {
    fun clear()
    fun contains(name: String): Boolean
    fun appendAll(name: String, values: Iterable<String>)
    fun getAll(name: String): List<String>?
    fun names(): Set<String>
    fun entries(): Set<Map.Entry<String, List<String>>>
    fun isCaseInsensitive(): Boolean
    fun isEmpty(): Boolean
}
