package util

/** Takes a result. */
interface ResultConsumer {
    fun accept(target: Any?)
}
