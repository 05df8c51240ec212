package callbacks

/** Told when an SDK's initialisation ends. */
fun interface InitCallback {
    fun onInitialized(success: Boolean)
}
