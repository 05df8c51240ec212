package session;

/**
 * A session that waits for one key; once finished, its timers stop and it completes once.
 */
public abstract class SessionState {
    public Object pendingKey;
    public boolean finished;
    public final Timer primaryTimer;
    public final Timer secondaryTimer;

    public interface Timer {
        void stop();
    }

    protected SessionState(Timer primaryTimer, Timer secondaryTimer) {
        this.primaryTimer = primaryTimer;
        this.secondaryTimer = secondaryTimer;
    }

    public abstract void complete(Object result);
}
