/*
 * Cancels the held coroutine Job when the observed lifecycle reaches onDestroy; every other
 * lifecycle callback keeps its default behavior.
 */
package coil.request;

import kotlinx.coroutines.Job;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleDisposer implements DefaultLifecycleObserver {
    public final Job job;
    public final Lifecycle lifecycle;

    public LifecycleDisposer(Lifecycle lifecycle, Job job) {
        this.lifecycle = lifecycle;
        this.job = job;
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // A null argument makes the job cancel with a default cancellation cause.
        job.cancel(null);
    }
}
