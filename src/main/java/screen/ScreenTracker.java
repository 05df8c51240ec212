package screen;

/**
 * Tracks whether the app is active and the screen's state (0 on, 2 off).
 */
public final class ScreenTracker {
    private static final ScreenTracker INSTANCE = new ScreenTracker();
    private boolean active;
    private int state;

    public static ScreenTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void setActive(boolean active) {
        this.active = active;
    }

    public synchronized void setState(int state, boolean notify) {
        this.state = state;
    }
}
