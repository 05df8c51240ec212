package app.httpcore

/** Gathers a request's headers, each name with all its values. */
class HeaderCollector {
    @JvmField
    val headers = Values()

    /** The headers, in the order they were added. */
    class Values {
        val all: MutableMap<String, MutableList<String>> = LinkedHashMap()

        fun add(name: String, values: List<String>) {
            all.getOrPut(name) { ArrayList() }.addAll(values)
        }
    }
}
