package pointer

import app.dispatch.HitNodeParent
import collection.ObjectVector
import layout.Coordinates
import result.ResultRecord

/** A node of a hit path: the [target] that the pointers in [pointerIds] went down on. */
class HitNode(@JvmField val target: PointerTarget) : HitNodeParent(0) {
    @JvmField
    var isIn = false

    @JvmField
    val pointerIds = ArrayList<PointerKey>()

    private var relevant: Map<*, *>? = null

    /** Keeps the changes of this node's pointers and hands them to the target; true when it had any. */
    fun buildCache(changes: Map<*, *>, coordinates: Coordinates, event: ResultRecord, isInBounds: Boolean): Boolean {
        val mine = changes.filterKeys { it is PointerKey && pointerIds.contains(it) }
        relevant = mine
        if (mine.isEmpty()) return false
        target.onPointerEvent(mine, false)
        val vector = children as ObjectVector
        for (i in 0 until vector.size) {
            (vector.content[i] as HitNode).buildCache(changes, coordinates, event, isInBounds)
        }
        return true
    }

    /** Hands the kept changes to the target once more as the final pass, then forgets them. */
    fun dispatchFinalPass(event: ResultRecord): Boolean {
        val mine = relevant ?: return false
        relevant = null
        if (mine.isEmpty()) return false
        target.onPointerEvent(mine, true)
        val vector = children as ObjectVector
        for (i in 0 until vector.size) {
            (vector.content[i] as HitNode).dispatchFinalPass(event)
        }
        return true
    }
}
