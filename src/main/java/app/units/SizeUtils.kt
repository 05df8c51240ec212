/*
 * Each getter shifts the packed long right to its field, keeps the low 16 bits, and turns the
 * 0xFFFF marker back into Int.MAX_VALUE.
 */
package app.units

import app.util.common.NovelReadHistory

/** Reads the fields of constraints packed by [NovelReadHistory.createConstraints]. */
object SizeUtils {
    @JvmStatic
    fun minWidth(constraints: Long): Int = field(constraints, 48)

    @JvmStatic
    fun maxWidth(constraints: Long): Int = field(constraints, 32)

    @JvmStatic
    fun minHeight(constraints: Long): Int = field(constraints, 16)

    @JvmStatic
    fun maxHeight(constraints: Long): Int = field(constraints, 0)

    private fun field(constraints: Long, shift: Int): Int {
        val value = (constraints ushr shift) and NovelReadHistory.INFINITY_FIELD
        // Example: 0x0000_0064_0000_FFFF reads as minWidth 0, maxWidth 100, minHeight 0 and
        // maxHeight Int.MAX_VALUE.
        return if (value == NovelReadHistory.INFINITY_FIELD) Int.MAX_VALUE else value.toInt()
    }
}
