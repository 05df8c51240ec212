package adview.ui

/** An event that a listener set hands to each of its listeners. */
interface AdActionHandler {
    operator fun invoke(listener: Any?)
}
