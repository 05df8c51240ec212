package callbacks

/** A callback handed one value ([any]): an event for a listener, as ListenerSet events are. */
interface Callback {
    fun invoke(any: Any?)
}
