/*
 * A started service that does nothing beyond declaring its restart mode.
 */
package com.example.syvanix.utils.notify;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public final class PlayService extends Service {

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // 1 is START_STICKY, so the system may recreate the service after killing it.
        return 1;
    }
}
