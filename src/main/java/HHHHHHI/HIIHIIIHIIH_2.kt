package HHHHHHI

import java.util.Collections

/**
 * In-place sort of a list of comparable items, as the chapter list setter calls it.
 */
object HIIHIIIHIIH_2 {
    @JvmStatic
    fun <T : Comparable<T>> HIHIHIIIHHHHH(list: List<T>) {
        if (list.size > 1) {
            @Suppress("UNCHECKED_CAST")
            Collections.sort(list as MutableList<T>)
        }
    }
}
