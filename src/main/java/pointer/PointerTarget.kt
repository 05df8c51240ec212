package pointer

/** What a hit path hands pointer changes to; [isFinal] marks the last pass of an event. */
interface PointerTarget {
    fun onPointerEvent(changes: Map<*, *>, isFinal: Boolean): Boolean
}
