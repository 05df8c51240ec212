package polling;

/** Starts an ad's polling on its host ([kind] as the SDK gives it): its spec is marked in use. */
public final class PollingTask implements Runnable {
    public final PollingHost host;
    public final model.AdSpec spec;
    public final int kind;

    public PollingTask(PollingHost host, model.AdSpec spec, int kind) {
        this.host = host;
        this.spec = spec;
        this.kind = kind;
    }

    @Override
    public void run() {
        spec.status.inUse = true;
    }
}
