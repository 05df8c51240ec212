// Stand-in for a type of the BidMachine SDK (io.bidmachine) under the name that the app's merged classes
// import, which no registry here serves: no network. Called members only.
package io.bidmachine;

/** The init data of one session, for the controller that loads it. */
public final class InitSession {
    public final Object controller;
    public final String sessionId;

    public InitSession(Object controller, String sessionId) {
        this.controller = controller;
        this.sessionId = sessionId;
    }
}
