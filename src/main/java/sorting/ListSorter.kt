package sorting

/** Sorts a list in place. */
object ListSorter {
    @JvmStatic
    fun <T> sortWith(list: MutableList<T>, comparator: Comparator<in T>) {
        if (list.size > 1) {
            java.util.Collections.sort(list, comparator)
        }
    }
}
