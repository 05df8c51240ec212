package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.imageloader.TaskRunner;

import battery.BatteryListener;

/**
 * Forwards a broadcast to its listener: type 2 is a battery change, any other type a screen on or
 * off event that runs on a TaskRunner.
 */
public final class ForwardingReceiver extends BroadcastReceiver {
    public final Object listener;
    public final int type;

    public ForwardingReceiver(Object listener, int type) {
        this.listener = listener;
        this.type = type;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (type == 2) {
            ((BatteryListener) listener).onBatteryChanged(intent);
        } else {
            new TaskRunner(25, intent.getAction(), this).run();
        }
    }
}
