/*
 * Turns posting a notification into the outcome of a future, whatever thread runs it. The
 * notification's id and content both come from foregroundInfo, and the system NotificationManager
 * shows them.
 */
package tasks;

import android.app.NotificationManager;
import android.content.Context;

import androidx.work.ForegroundInfo;

import futures.ResultFuture;

import helpers.ForegroundUpdaterImpl;

import java.util.UUID;

/**
 * Shows a foreground worker's notification, then completes the future with null, or with the
 * failure.
 */
public final class ForegroundTask implements Runnable {
    public final ForegroundUpdaterImpl updater;
    public final ResultFuture future;
    public final UUID id;
    public final ForegroundInfo foregroundInfo;
    public final Context context;
    public final int type;

    public ForegroundTask(ForegroundUpdaterImpl updater, ResultFuture future, UUID id, ForegroundInfo foregroundInfo,
            Context context, int type) {
        this.updater = updater;
        this.future = future;
        this.id = id;
        this.foregroundInfo = foregroundInfo;
        this.context = context;
        this.type = type;
    }

    @Override
    public void run() {
        try {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Notifying again with the same id replaces the notification already shown under that
            // id instead of adding a second one.
            manager.notify(foregroundInfo.getNotificationId(), foregroundInfo.getNotification());
            // Null is the success value, so callers learn only that the post finished.
            future.set(null);
        } catch (Throwable e) {
            future.setException(e);
        }
    }
}
