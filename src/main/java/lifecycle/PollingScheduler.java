package lifecycle;

/** The timer that makes the active ad controllers ([controllers], weakly) tick every [intervalMs]. */
public final class PollingScheduler {
    public final Object lock = new Object();
    public Object controllers = new util.WeakList();
    public Object timer;
    public final long intervalMs;

    public PollingScheduler(long intervalMs) {
        this.intervalMs = intervalMs;
    }
}
