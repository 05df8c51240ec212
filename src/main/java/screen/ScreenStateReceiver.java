package screen;

import monitor.ScreenMonitor;

/**
 * Receives the screen on and off broadcasts for a monitor.
 */
public final class ScreenStateReceiver {
    public final ScreenMonitor monitor;

    public ScreenStateReceiver(ScreenMonitor monitor) {
        this.monitor = monitor;
    }
}
