package timeout

/** Told when a watched task took too long. */
fun interface TimeoutHandler {
    fun onTimeout()
}
