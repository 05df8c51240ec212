/*
 * Runs and cancels CancelableTasks on a background thread through Utils, setting each task's
 * cancel flag to match the action.
 */
package io.bidmachine;

import io.bidmachine.core.Utils;
import io.bidmachine.utils.task.CancelableTask;

public final class BackgroundTaskScheduler implements ExpirationHandler.TaskScheduler {

    @Override
    public final void cancelTask(CancelableTask task) {
        task.setCancel(true);
        Utils.cancelBackgroundThreadTask(task);
    }

    @Override
    public final void scheduleTask(CancelableTask task, long delay) {
        // Cleared here so a task earlier passed to cancelTask can be scheduled and run again.
        task.setCancel(false);
        Utils.onBackgroundThread(task, delay);
    }

}
