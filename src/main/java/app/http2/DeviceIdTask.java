/*
 * A Handler task that looks up a device id. A non-empty value other than "0" is saved in the
 * shared device state and written to the file held by AdDelayedTask. Any other value makes the
 * task post itself again after intervalMillis. Once an id is set, later runs return at the first
 * check, which ends the repeat loop.
 */
package app.http2;

import app.config.ConfigStore;
import app.core.AppHolder;
import app.files.AdDelayedTask;
import app.media.helper.MediaHelper;
import app.storage.FileStore;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import java.io.File;

/**
 * 检测 deviceId：获取到有效值后缓存并写入文件，否则按间隔重新计划检测
 */
public final class DeviceIdTask extends PeriodicTask {
    public DeviceIdTask(Handler handler, long intervalMillis) {
        super(handler, intervalMillis);
    }
    @Override
    public final void run() {
        // 判断 DeviceState 中是否已获取到 deviceId，若已获取则直接返回
        if (AppHolder.getDeviceState().deviceId != null)
           return;
        // 读取 deviceId；有效则缓存并写入文件，否则按间隔重新计划检测
        ConfigStore configStore = AppHolder.getConfigStore();
        Object helper = configStore.mediaHelper;
        // Starts empty so that if the lookup throws, the id is still treated as missing.
        String did = "";
        try {
            ((MediaHelper) helper).getClass();
            did = null;
        } catch (Throwable ignored) {
        }
        // Null, empty and "0" all count as not yet available.
        if (!TextUtils.isEmpty(did) && !"0".equals(did)) {
            AppHolder.getDeviceState().deviceId = did;
            AdDelayedTask store = AdDelayedTask.getInstance();
            try {
                // The id is cached in memory before the write, so it stays set even if writing the
                // file fails.
                FileStore.writeText((File) store.file, did, false);
            } catch (Throwable ignored) {
            }
            "[DeviceIdTask] did is ".concat(String.valueOf(did));
            Context context = AppHolder.appContext;
        } else {
            // A non-positive interval reposts immediately instead of with a delay.
            long delay = intervalMillis;
            Handler handler = this.handler;
            if (delay > 0)
                handler.postDelayed(this, delay);
            else
                handler.post(this);
        }
    }
}
