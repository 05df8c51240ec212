package app.ads.callbacks

/** Constructor reference that creates a new [RequestHeadersHolder]. */
object TaskFactory : Function0<RequestHeadersHolder> {
    /**
     * Each call returns a new instance; none is cached or shared.
     */
    override fun invoke(): RequestHeadersHolder {
        return RequestHeadersHolder()
    }
}
