/*
 * Provides a shared callback over SnapshotIdSet that ignores its argument and does nothing.
 */
package snapshots

object UnitLambda : Function1<SnapshotIdSet, Unit> {
    override fun invoke(p1: SnapshotIdSet) {}
}
