/*
 * Implements task scheduling for expiration by passing tasks to BidTokenTaskManager, with delays
 * given in milliseconds.
 */
package io.bidmachine;

import androidx.annotation.NonNull;

import io.bidmachine.utils.task.CancelableTask;

import java.util.concurrent.TimeUnit;

public final class TaskSchedulerImpl implements ExpirationHandler.TaskScheduler {
    @Override
    public final void scheduleTask(@NonNull CancelableTask expireTask, long delayMs) {
        // The delay is read as milliseconds.
        BidTokenTaskManager.schedule(expireTask, delayMs, TimeUnit.MILLISECONDS);
    }

    @Override
    public final void cancelTask(@NonNull CancelableTask expireTask) {
        BidTokenTaskManager.cancel(expireTask);
    }
}
