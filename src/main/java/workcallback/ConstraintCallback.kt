package workcallback

/** Told when the constraints of scheduled work are met or no longer met. */
interface ConstraintCallback {
    fun onConstraintsChanged(workSpecIds: List<String>, met: Boolean)
}
