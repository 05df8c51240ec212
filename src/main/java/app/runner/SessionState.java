/*
 * Pairs an AdController with active and finished flags, both false on creation.
 */
package app.runner;

import ad.controller.AdController;

public final class SessionState {
    public final AdController target;
    public boolean active;
    public boolean finished;

    public SessionState(AdController target) {
        this.target = target;
        this.active = false;
        this.finished = false;
    }
}
