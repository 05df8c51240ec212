// Stand-in for a type of the BidMachine SDK (io.bidmachine) under the name that the app's merged classes
// import, which no registry here serves: no network. Called members only.
package io.bidmachine;

import ad.sdk.support.SdkController;

/** Gives the controller a fresh session value when a new session starts. */
public final class SessionStartObserver implements SessionManager.Observer {
    private final SdkController controller;

    public SessionStartObserver(SdkController controller) {
        this.controller = controller;
    }

    @Override
    public void onSessionStarted(String sessionId) {
        controller.state = new InitSession(controller, sessionId);
    }
}
