package events

/**
 * The ids waiting to be sent again: [pending] ids are already queued, [retryable] ids may be
 * queued again, [streak] counts the requeues in a row.
 */
object ProcessedEvents {
    @JvmField
    val pending: MutableSet<Int> = LinkedHashSet()

    @JvmField
    val retryable: MutableSet<Int> = LinkedHashSet()

    @JvmField
    val queue: MutableList<Int> = ArrayList()

    @JvmField
    var streak: Int = 0
}
