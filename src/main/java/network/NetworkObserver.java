package network;

/** Watches the device's connectivity until shut down. */
public interface NetworkObserver {
    boolean isOnline();

    void shutdown();
}
