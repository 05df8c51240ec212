package video

/** Told why a video failed. */
fun interface VideoErrorListener {
    fun onError(reason: String)
}
