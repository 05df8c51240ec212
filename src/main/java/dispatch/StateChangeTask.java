package dispatch;

import session.SessionClient;
import state.ClientState;

/** Tells client of its session's state when run, on the client's own handler. kind is the caller's case. */
public final class StateChangeTask implements Runnable {
    public final int kind;
    private final SessionClient client;
    private final ClientState state;

    public StateChangeTask(int kind, SessionClient client, ClientState state) {
        this.kind = kind;
        this.client = client;
        this.state = state;
    }

    @Override
    public void run() {
        client.onStateChanged(state);
    }
}
