package pangle

/** The texts of the errors reported to the Pangle mediation. */
object ErrorMessages {
    /** The message for [encoded], kept as it is hidden in the code. */
    @JvmStatic
    fun format(encoded: String): String = encoded
}
