package focus

/**
 * The directions the focus moves in, as numbers: 1 next, 2 previous, 3 left, 4 right, 5 up,
 * 6 down, 7 enter, 8 exit.
 */
object FocusDirection {
    @JvmStatic
    fun isSame(direction: Int, other: Int): Boolean = direction == other
}
