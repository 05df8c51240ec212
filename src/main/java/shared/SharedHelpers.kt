package shared

import ads.reporting.AdEventReporter
import com.moloco.sdk.internal.publisher.FocusAndFileHelpers
import coroutines.CombineBlock
import coroutines.FlowScopeJob
import focus.FocusTargetNode
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.resume

/** Helpers that the app's merged classes share. */
object SharedHelpers {

    /** Sends the analytics event [name] with [params]. */
    @JvmStatic
    fun logEvent(name: String, params: Map<String, Any?>, flags: Int) {
        AdEventReporter.reportEvent(name, params)
    }

    /**
     * Starts [block] in this thread, with [job] as its completion, and suspends the caller until
     * the job resumes it.
     */
    @JvmStatic
    fun startUndispatchedOrReturn(job: FlowScopeJob, start: Boolean, receiver: FlowScopeJob, block: CombineBlock): Any? {
        val body: suspend () -> Unit = { block.run() }
        body.createCoroutineUnintercepted(job).resume(Unit)
        return COROUTINE_SUSPENDED
    }

    /**
     * Moves the focus from the focused node of [root]'s tree in [direction] (3 left, 4 right, 5 up,
     * 6 down). The nodes carry no bounds, so their order in the tree stands for their places: left
     * and up go back in it, right and down forward.
     */
    @JvmStatic
    fun twoDimensionalSearch(root: FocusTargetNode, direction: Int, onFound: (FocusTargetNode) -> Boolean): Boolean =
        searchInOrder(root, direction == 4 || direction == 6, onFound)

    /** Offers the focusable nodes after (or before) the focused one, in tree order, until [onFound] takes one. */
    @JvmStatic
    fun searchInOrder(root: FocusTargetNode, forward: Boolean, onFound: (FocusTargetNode) -> Boolean): Boolean {
        val order = ArrayList<FocusTargetNode>()
        fun visit(node: FocusTargetNode) {
            for (child in node.children) {
                if (child.properties.canFocus) order.add(child)
                visit(child)
            }
        }
        visit(root)
        val index = order.indexOf(FocusAndFileHelpers.findFocused(root))
        val candidates = if (forward) {
            order.subList(index + 1, order.size)
        } else {
            order.subList(0, if (index < 0) order.size else index).asReversed()
        }
        return candidates.any { onFound(it) }
    }
}
