package privacy

/** The user's consent state. */
class ConsentState(private val gdprUser: Boolean) {
    fun isGdprUser(): Boolean = gdprUser
}
