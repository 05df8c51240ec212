package reporting

/** Takes the log lines of the SDK layer: a level (android.util.Log's), a tag and a message. */
fun interface Reporter {
    fun report(level: Int, tag: String?, message: String)
}
