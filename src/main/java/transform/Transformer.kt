package transform

/** Turns an input value into another. */
interface Transformer {
    fun apply(input: Any?): Any?
}
