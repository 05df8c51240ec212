// Stand-in for the BidMachine SDK type of the same name (io.bidmachine), which no registry here serves: no
// network; the app's own ad code reports to it. Called members only.
package io.bidmachine.ads.networks.gam_dynamic;

/** A GAM ad held for BidMachine: what its load gave and the paid events it reported. */
public class InternalAd {
    private InternalAdLoadData loadData;
    private final java.util.List<Object> paidEvents = new java.util.ArrayList<>();

    public void onAdLoaded(InternalAdLoadData loadData) {
        this.loadData = loadData;
    }

    public InternalAdLoadData getLoadData() {
        return loadData;
    }

    public void onPaidEvent(Object paidEvent) {
        paidEvents.add(paidEvent);
    }

    public java.util.List<Object> getPaidEvents() {
        return paidEvents;
    }

    /** Runs {@code task} on the SDK's background thread. */
    public void onBackground(Runnable task) {
        BACKGROUND.execute(task);
    }

    private static final java.util.concurrent.Executor BACKGROUND =
            java.util.concurrent.Executors.newSingleThreadExecutor(task -> {
                Thread thread = new Thread(task, "BidMachineBackground");
                thread.setDaemon(true);
                return thread;
            });
}
