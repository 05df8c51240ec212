package network

/** Takes each line of a network log. */
interface LogSink {
    fun log(message: String)
}
