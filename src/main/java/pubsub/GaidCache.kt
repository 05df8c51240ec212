package pubsub

/** The advertising id once read. */
object GaidCache {
    @JvmField
    var gaid: String? = null
}
