package loader

/** How an ad load ends. */
interface LoadCallback {
    fun onLoaded()
    fun onFailed(code: String?, message: String?)
}
