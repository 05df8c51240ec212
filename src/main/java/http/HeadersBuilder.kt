package http

/** The headers of a request as they are built, by name. */
class HeadersBuilder {
    @JvmField
    val values = LinkedHashMap<String, String>()
}
