/*
 * Forwards cancellation to a held ExperimentFlags task.
 */
package network;

public final class JobCancelHandler extends handlers.DBUtil {

    public final ExperimentFlags task;

    public JobCancelHandler(ExperimentFlags experimentFlags) {
        this.task = experimentFlags;
    }

    @Override
    public final void onCancel() {
        // Cancelling the handler cancels the task that was given at construction.
        this.task.cancel();
    }
}
