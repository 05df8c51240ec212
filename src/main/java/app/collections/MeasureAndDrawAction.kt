/*
 * Measures a node across a snapshot chain. Each invocation measures the next snapshot, then hands
 * the result and a follow-up action for the link after it to the observer. Measuring begins at the
 * starting snapshot's next link, so the starting snapshot itself is never measured here. Once no
 * link remains, the node measures itself with the stored flags.
 */
package app.collections

import measuring.Measurer

class MeasureAndDrawAction(scope: Scope, snapshot: Snapshot, block: Measurer, invalidationTime: Long, observer: ReadinessCheck, forceRemeasure: Boolean, sync: Boolean) : () -> Any {
    val layoutNode = scope
    val snapshot = snapshot
    val block = block
    val invalidationTime = invalidationTime
    val observer = observer
    val forceRemeasure = forceRemeasure
    val sync = sync

    override fun invoke(): Any {
        val currentSnapshot = snapshot.next
        val force = forceRemeasure
        val doSync = sync
        val node = layoutNode
        val constraints = block
        val time = invalidationTime
        val ref = observer
        if (currentSnapshot == null) {
            node.measure(constraints, time, ref, force, doSync)
        } else {
            // Walks the snapshot chain one link per observed callback.
            val measured = constraints.measure(currentSnapshot)
            val child = MeasureAndDrawAction(node, currentSnapshot, constraints, time, ref, force, doSync)
            ref.observe(measured, -1f, doSync, child)
        }
        return Unit
    }
}
