package workers

/** The input keys of the app's delegating workers. */
object WorkerArgs {
    const val ARGUMENT_CLASS_NAME = "androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME"
}
