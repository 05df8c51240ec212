// Stand-in for a type of the BidMachine SDK (io.bidmachine) under the name that the app's merged classes
// import, which no registry here serves: no network. Called members only.
package io.bidmachine;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/** The SDK's session: its id, which lasts the process here, and the observers of new sessions. */
public final class SessionManager {
    /** Told of each new session. */
    public interface Observer {
        void onSessionStarted(String sessionId);
    }

    private static final SessionManager INSTANCE = new SessionManager();
    private final List<Observer> observers = new CopyOnWriteArrayList<>();
    private final String sessionId = UUID.randomUUID().toString();

    public static SessionManager get() {
        return INSTANCE;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void addObserver(Observer observer) {
        observers.add(observer);
    }
}
