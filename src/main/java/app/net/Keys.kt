package app.net

/** The keys of a request's attributes. */
object Keys {
    /** The call that the request belongs to. */
    const val CALL = "call"
}
