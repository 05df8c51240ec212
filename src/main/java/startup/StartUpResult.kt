package startup

/** The outcome of WebView's start-up: how long it held the UI thread, in milliseconds (null if unknown). */
interface StartUpResult {
    fun getTotalTimeInUiThreadMillis(): Long?
}
