package playerstate;

/** The player state shared by the ad controllers, and the controllers that follow it. */
public class StateStore {
    public final Object lock = new Object();
    public PlayerState state;
    public final util.WeakList controllers = new util.WeakList();

    public StateStore(PlayerState state) {
        this.state = state;
    }

    public PlayerState currentState() {
        synchronized (lock) {
            return state;
        }
    }
}
