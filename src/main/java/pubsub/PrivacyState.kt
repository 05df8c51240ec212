package pubsub

/** The system experience plan switch as last read, and when it was read. */
class PrivacyState {
    @JvmField
    var lastCheckTime: Long = 0L

    @JvmField
    var experiencePlanOpen: Boolean = true
}
