package retrofit

/** Turns a response body into the value the caller asked for. */
interface Converter {
    fun convert(value: Any?): Any?
}
