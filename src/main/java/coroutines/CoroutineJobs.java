package coroutines;

import java.util.concurrent.CancellationException;

public final class CoroutineJobs {
    /** Cancels job, with cause or a plain cancellation when it is null. */
    public static void cancel(kotlinx.coroutines.Job job, CancellationException cause) {
        job.cancel(cause);
    }
}
