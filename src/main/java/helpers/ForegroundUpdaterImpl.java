package helpers;

import android.content.Context;

import androidx.work.ForegroundInfo;
import androidx.work.ForegroundUpdater;

import com.google.common.util.concurrent.ListenableFuture;

import futures.ResultFuture;

import java.util.UUID;
import java.util.concurrent.Executor;

import tasks.ForegroundTask;

/**
 * Moves a worker to the foreground on its own executor; the returned future completes when that
 * is done.
 */
public final class ForegroundUpdaterImpl implements ForegroundUpdater {
    public final Executor taskExecutor;

    public ForegroundUpdaterImpl(Executor taskExecutor) {
        this.taskExecutor = taskExecutor;
    }

    @Override
    public ListenableFuture<Void> setForegroundAsync(Context context, UUID id, ForegroundInfo foregroundInfo) {
        ResultFuture result = new ResultFuture();
        taskExecutor.execute(new ForegroundTask(this, result, id, foregroundInfo, context, 2));
        return result;
    }
}
