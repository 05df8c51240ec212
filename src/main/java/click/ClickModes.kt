package click

object ClickModes {
    /** The position of a click mode in its enum, or -1 with none. */
    @JvmStatic
    fun ordinalOf(mode: Enum<*>?): Int = mode?.ordinal ?: -1
}
