package subtitle

/** Reports the time spent on the UI thread, or null when it is not measured. */
interface FrameDropListener {
    fun getTotalTimeInUiThreadMillis(): Long?
}
