package frame

/** Called on each display frame while it is registered with the Choreographer. */
interface FrameCallbackTarget {
    fun doFrame(frameTimeNanos: Long)
}
