package monitor;

import android.os.Handler;

/**
 * Monitors while the screen is on; handler runs its periodic check (message 123).
 */
public final class ScreenMonitor {
    public Handler handler;
}
