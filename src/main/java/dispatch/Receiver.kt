package dispatch

/** Takes the messages posted to it. */
fun interface Receiver {
    fun receive(message: Message)
}
