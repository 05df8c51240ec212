package app.compose.host

// Function0 that always returns null.
object NullResultAction : () -> Any? {
    /**
     * Shared singleton that returns null on every call, with no side effects.
     */
    override fun invoke(): Any? {
        return null
    }
}
