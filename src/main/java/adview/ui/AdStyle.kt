package adview.ui

/** Adjusts a value (a position or a length) to the scale of its source. */
interface AdStyle {
    fun adjustValue(value: Int): Int
}
