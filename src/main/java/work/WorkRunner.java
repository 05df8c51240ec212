package work;

import androidx.work.ListenableWorker;

import futures.ResultFuture;

import workutils.WorkSpecInfo;

/**
 * Runs one worker; resultFuture completes with the worker's result.
 */
public final class WorkRunner {
    public static final int TAG = 0;
    public final ResultFuture resultFuture = new ResultFuture();
    public final WorkSpecInfo spec;
    public final ListenableWorker worker;

    public WorkRunner(WorkSpecInfo spec, ListenableWorker worker) {
        this.spec = spec;
        this.worker = worker;
    }
}
