/*
 * Iterable helpers: flatten concatenates inner iterables in order, and sizeOrDefault returns a
 * collection's size or the fallback.
 */
package app.callbacks

fun <T> Iterable<Iterable<T>>.flatten(): ArrayList<T> {
    val list = ArrayList<T>()
    for (item in this) {
        list.addAll(item)
    }
    return list
}

internal fun Iterable<*>.sizeOrDefault(default: Int): Int {
    return when (this) {
        is Collection<*> -> this.size
        else -> default
    }
}
