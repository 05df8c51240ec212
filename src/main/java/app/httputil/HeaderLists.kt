package app.httputil

/** Header names whose values may hold commas, so each value is sent on its own. */
object HeaderLists {
    @JvmField
    val restrictedHeaders: Set<String> =
        setOf("Date", "Expires", "Last-Modified", "If-Modified-Since", "If-Unmodified-Since")
}
