package http

/** A call to a service. */
interface ServiceCall {
    fun execute(): Any?
}
