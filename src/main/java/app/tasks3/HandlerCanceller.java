/*
 * Cancels scheduled work by removing the stored Runnable from the owner's handler, which drops
 * every pending post of that same instance.
 */
package app.tasks3;

import coroutines.Cancelable;

public final class HandlerCanceller implements Cancelable {

    public final DBUtil owner;
    public final Runnable runnable;

    public HandlerCanceller(DBUtil owner, Runnable runnable) {
        this.owner = owner;
        this.runnable = runnable;
    }

    @Override
    public final void cancel() {
        this.owner.handler.removeCallbacks(this.runnable);
    }
}
