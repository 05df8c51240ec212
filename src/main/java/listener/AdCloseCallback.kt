package listener

/** Told when a shown ad closes; [reason] is null for a normal close, else why it could not show. */
fun interface AdCloseCallback {
    fun onClose(reason: String?)
}
