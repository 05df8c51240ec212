package defaults

/** The starting state of a holder whose kind sets none of its own: a fresh lock object and no fallback. */
object InitialValues {
    @JvmStatic
    fun create(): Any = Any()

    @JvmField
    val fallback: Any? = null
}
