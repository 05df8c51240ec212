package focus

/** Moves the focus to the targets it is attached to; [Default] stands for "no requester set". */
class FocusRequester {
    val targets: MutableList<FocusTargetNode> = ArrayList()

    /** Focuses the first attached target that takes the focus. */
    fun requestFocus(): Boolean = targets.any { it.requestFocus() }

    companion object {
        @JvmField
        val Default = FocusRequester()
    }
}
