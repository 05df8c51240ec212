package toggles

/** A switch that is on or off. */
fun interface FlagSource {
    fun isEnabled(): Boolean
}
