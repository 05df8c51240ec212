package mediautil

/** An event that a listener set sends to each of its listeners. */
interface ListenerEvent {
    fun invoke(listener: Any?)
}
