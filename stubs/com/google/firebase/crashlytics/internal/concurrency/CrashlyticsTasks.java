// Stand-in for an internal type of Firebase of the same name (com.google.firebase), which no registry here
// serves: no server is reached. Called members only.
package com.google.firebase.crashlytics.internal.concurrency;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import java.util.concurrent.atomic.AtomicBoolean;

/** Task helpers of Crashlytics. */
public final class CrashlyticsTasks {
    private CrashlyticsTasks() {}

    /**
     * One task of a race ended: the first success or failure sets [result]; when both tasks were
     * cancelled, the second one cancels the race.
     */
    @SuppressWarnings("unchecked")
    public static Task<Void> onRaceTaskDone(TaskCompletionSource<?> result, AtomicBoolean oneCancelled, CancellationTokenSource cancellation, Task<?> task) {
        TaskCompletionSource<Object> source = (TaskCompletionSource<Object>) result;
        if (task.isSuccessful()) {
            source.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            source.trySetException(task.getException());
        } else if (oneCancelled.getAndSet(true)) {
            cancellation.cancel();
        }
        return Tasks.forResult(null);
    }
}
