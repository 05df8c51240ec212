// Stand-in for a type of the BidMachine SDK (io.bidmachine) under the name that the app's merged classes
// import, which no registry here serves: no network. Called members only.
package io.bidmachine;

/** Runs an init load off the main thread. */
public final class IHIII_2 implements Runnable {
    private final IIIIIHHIIIH_2 loader;

    public IHIII_2(IIIIIHHIIIH_2 loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.load();
    }
}
