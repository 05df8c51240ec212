/*
 * Asks the monitor's handler to run its check by sending message 123; nothing is sent while the
 * monitor has no handler.
 */
package monitor;

import android.os.Handler;

/**
 * Runs the screen monitor's check now.
 */
public final class MonitorTask implements Runnable {
    public final ScreenMonitor monitor;
    public final int type;

    public MonitorTask(ScreenMonitor monitor, int type) {
        this.monitor = monitor;
        this.type = type;
    }

    @Override
    public void run() {
        Handler handler = monitor.handler;
        if (handler != null) {
            handler.sendEmptyMessage(123);
        }
    }
}
