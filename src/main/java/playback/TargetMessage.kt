/*
 * Carries a type and payload to a Target whose handler may throw PlaybackFailure; markAsProcessed
 * records that handling finished.
 */
package playback

/** A message for a player component, delivered on another thread. */
class TargetMessage(@JvmField val target: Target, @JvmField val type: Int, @JvmField val payload: Any?) {
    fun interface Target {
        @Throws(PlaybackFailure::class)
        fun handleMessage(type: Int, payload: Any?)
    }

    @JvmField
    var processed: Boolean = false

    @JvmField
    var delivered: Boolean = false

    @Synchronized
    fun markAsProcessed(isDelivered: Boolean) {
        // Once any call reports delivery, a later false call cannot clear it; synchronized keeps
        // both writes together.
        delivered = delivered || isDelivered
        processed = true
    }
}
