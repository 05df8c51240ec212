/*
 * Builds a data map, then does one of two things. If ConfigStore.validate accepts the map, the
 * task reposts itself after intervalMillis. Otherwise it submits the map with the current region
 * to AdDelayedTask and does not repost.
 */
package app.http2;

import app.config.ConfigStore;
import app.core.AppHolder;
import app.files.AdDelayedTask;
import app.media.helper.MediaHelper;
import app.region.RegionConfig;
import app.tasks2.InitTask;

import android.content.Context;
import android.os.Handler;

import java.util.HashMap;

/**
 * 收集数据并交给 AdDelayedTask 处理；ConfigStore.validate 通过时按间隔重新计划
 */
public final class UploadTask extends PeriodicTask {
    public static final InitTask pool = new InitTask(3);
    public Context context;
    public UploadTask(Handler handler, long intervalMillis) {
        super(handler, intervalMillis);
    }
    @Override
    public final void run() {
        // Stays null if the media helper lookup or cast throws; a null map skips validation and
        // goes straight to submit.
        HashMap<String, Object> umData = null;
        try {
            // MediaHelper 缺失时抛出异常，umData 保持为 null
            ((MediaHelper) AppHolder.getConfigStore().mediaHelper).getClass();
            umData = new HashMap<>();
        } catch (Throwable ignored) {
        }
        try {
            if (umData != null) {
                if (ConfigStore.validate(umData)) {
                    long delay = intervalMillis;
                    Handler handler = this.handler;
                    if (delay > 0)
                        handler.postDelayed(this, delay);
                    else
                        handler.post(this);
                    // Returning here skips the submit, so a map that passes validation is not
                    // handed to AdDelayedTask on this run.
                    return; }
            }
            // Any exception from validation or submission is swallowed, and the task is then not
            // rescheduled.
            AdDelayedTask.getInstance().submit(umData, RegionConfig.getCurrent());
        } catch (Throwable ignored) {
        }
    }
}
