/*
 * Wraps one numbered player command as an ActionTask so it can run later on the target
 * PlayerCommands. Codes 0 to 4 select prepare, play, pause, resume and stop, and any other code
 * selects release.
 */
package io.bidmachine.rendering.internal.adform.video;

import io.bidmachine.rendering.internal.ActionTask;

public final class ActionRunnable implements ActionTask {
    public final int action;
    public final PlayerCommands target;

    public ActionRunnable(PlayerCommands target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onRun() {
        switch (this.action) {
            case 0:
                PlayerCommands.runPrepare(this.target);
                return;
            case 1:
                PlayerCommands.runPlay(this.target);
                return;
            case 2:
                PlayerCommands.runPause(this.target);
                return;
            case 3:
                PlayerCommands.runResume(this.target);
                return;
            case 4:
                PlayerCommands.runStop(this.target);
                return;
            // Any value outside 0 to 4, negative numbers included, releases the player, so an
            // unknown code still does something.
            default:
                PlayerCommands.runRelease(this.target);
        }
    }
}
