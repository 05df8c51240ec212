package endpoint

/** The url that a request is sent to. */
class EndpointUrl(@JvmField val url: String) {
    override fun toString(): String = url
}
