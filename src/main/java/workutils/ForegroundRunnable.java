package workutils;

import android.content.Context;

import androidx.work.ForegroundUpdater;
import androidx.work.ListenableWorker;

import futures.ResultFuture;

/**
 * Moves an important worker to the foreground before it starts; future completes once that is
 * done.
 */
public final class ForegroundRunnable {
    public static final int TAG = 0;
    public final ResultFuture future = new ResultFuture();
    public final Context context;
    public final WorkSpecInfo spec;
    public final ListenableWorker worker;
    public final ForegroundUpdater foregroundUpdater;

    public ForegroundRunnable(Context context, WorkSpecInfo spec, ListenableWorker worker,
            ForegroundUpdater foregroundUpdater) {
        this.context = context;
        this.spec = spec;
        this.worker = worker;
        this.foregroundUpdater = foregroundUpdater;
    }
}
