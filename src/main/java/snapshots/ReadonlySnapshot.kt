/*
 * Provides a snapshot that reports reads but rejects writes: it has no write observer, readOnly is
 * always true, and recordWrite throws. Nested snapshots get this snapshot's id and invalid set.
 * onNestedActivated and onNestedDeactivated adjust nestedCount, and release runs when it drops to
 * zero. dispose counts as this snapshot's own deactivation, so release waits for any still-active
 * nested snapshots.
 */
package snapshots

/**
 * A snapshot that does not allow modification of state objects.
 */
internal class ReadonlySnapshot(
    id: Int,
    invalidSnapshots: SnapshotIdSet,
    override val readObserver: ((Any) -> Unit)?
) : ExperimentFlags(id, invalidSnapshots) {

    override val writeObserver: ((Any) -> Unit)? get() = null
    override val readOnly: Boolean get() = true

    // This snapshot plus its active nested snapshots; it is released when the count reaches zero.
    var nestedCount = 1

    override fun takeNestedSnapshot(readObserver: ((Any) -> Unit)?): ExperimentFlags {
        assert(this)
        return NestedReadonlySnapshot(
            this.id, this.invalid, readObserver, this
        )
    }

    override fun onNestedActivated(snapshot: ExperimentFlags) { nestedCount++ }
    override fun onNestedDeactivated(snapshot: ExperimentFlags) {
        if (--nestedCount == 0)
            release()
    }

    override fun dispose() {
        if (!disposed) {
            // Removes the count of 1 this snapshot started with.
            onNestedDeactivated(this)
            // Set right after the decrement, so a repeated dispose does not decrement again.
            disposed = true
            synchronized(SnapshotLock) {
                // A value of -1 means no index is held, so each index is released at most once.
                if (releasedIndex >= 0) {
                    releaseSnapshotIndex(releasedIndex)
                    releasedIndex = -1
                }
            }
        }
    }

    override fun notifyInitialized() { }

    override fun recordWrite(state: StateObject) {
        error("Cannot modify a state object in a read-only snapshot")
    }
}
