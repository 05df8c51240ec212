package network;

/** The thread that hands cached requests on; setting quit and interrupting it stops it. */
public class CacheDispatcher extends Thread {
    public volatile boolean quit = false;

    public CacheDispatcher() {
        super("cache-dispatcher");
    }
}
