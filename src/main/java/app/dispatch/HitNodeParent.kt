package app.dispatch

import collection.ObjectVector
import layout.Coordinates
import pointer.HitNode
import result.ResultRecord

/** The parent of hit path nodes ([kind] as the merged classes give it); [children] is an ObjectVector of HitNode. */
open class HitNodeParent(@JvmField val kind: Int) {
    @JvmField
    val children: Any = ObjectVector()

    /** Ready to dispatch when any pointer went down on a node. */
    fun prepare(changes: LinkedHashMap<*, *>, coordinates: Coordinates, event: ResultRecord, isInBounds: Boolean): Boolean =
        (children as ObjectVector).size > 0 && changes.isNotEmpty()

    /** Drops the nodes whose pointers are all gone, at every level. */
    fun removeDetached(event: ResultRecord) {
        val vector = children as ObjectVector
        var i = 0
        while (i < vector.size) {
            val node = vector.content[i] as HitNode
            if (node.pointerIds.isEmpty()) {
                vector.removeAt(i)
            } else {
                node.removeDetached(event)
                i++
            }
        }
    }
}
