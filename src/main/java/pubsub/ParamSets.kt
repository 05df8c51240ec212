package pubsub

/** Sets of parameter names. */
object ParamSets {
    /** The names in both comma-separated lists, blanks dropped. */
    @JvmStatic
    fun merge(first: String?, second: String?): HashSet<String> {
        val set = HashSet<String>()
        for (list in arrayOf(first, second)) {
            list?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }?.let { set.addAll(it) }
        }
        return set
    }
}
