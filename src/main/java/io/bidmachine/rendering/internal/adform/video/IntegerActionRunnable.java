/*
 * Carries a player command and an optional Integer argument as an ActionTask. Code 0 mutes the
 * target, every other code unmutes it, and both pass the argument through unchanged.
 */
package io.bidmachine.rendering.internal.adform.video;

import io.bidmachine.rendering.internal.ActionTask;

public final class IntegerActionRunnable implements ActionTask {
    public final int action;
    /**
     * May be null; it is handed as is to runMute or runUnmute.
     */
    public final Integer argument;
    public final PlayerCommands target;

    public IntegerActionRunnable(PlayerCommands target, Integer argument, int action) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onRun() {
        switch (this.action) {
            case 0:
                PlayerCommands.runMute(this.target, this.argument);
                return;
            default:
                PlayerCommands.runUnmute(this.target, this.argument);
        }
    }
}
