package util

/** An event told to one listener. */
interface ListenerEvent {
    operator fun invoke(target: Any?)
}
