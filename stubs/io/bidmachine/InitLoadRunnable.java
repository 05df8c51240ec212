// Stand-in for a type of the BidMachine SDK (io.bidmachine) under the name that the app's merged classes
// import, which no registry here serves: no network. Called members only.
package io.bidmachine;

/** Runs an init load off the main thread. */
public final class InitLoadRunnable implements Runnable {
    private final InitDataLoader loader;

    public InitLoadRunnable(InitDataLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.load();
    }
}
