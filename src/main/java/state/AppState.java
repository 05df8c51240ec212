package state;

/**
 * The monitoring layer's state: initialized once it has started, disabled when it is turned off.
 */
public final class AppState {
    public static volatile boolean initialized;
    public static volatile boolean disabled;

    private AppState() {
    }
}
