/*
 * Samples the playback position into the controller, dispatches a progress update, then posts
 * message 100 to the controller's handler again with no delay, so it runs as a repeating loop for
 * as long as a handler exists.
 */
package player;

import com.bytedance.sdk.openadsdk.core.RB.tp.wD;

public final class ProgressTask implements Runnable {
    public final PlayerController controller;
    public long lastPosition;
    /**
     * When true, the position read is skipped, but progress is still dispatched and the next tick
     * is still posted.
     */
    public boolean skipUpdate;

    public ProgressTask(wD controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        PlayerController controller = this.controller;
        if (PlayerController.getPlayer(controller) != null) {
            try {
                if (!this.skipUpdate) {
                    MediaPlayerHolder holder = (MediaPlayerHolder) PlayerController.getPlayer(controller);
                    long currentPosition = 0L;
                    try {
                        currentPosition = holder.mediaPlayer.getCurrentPosition();
                    } catch (Throwable ignored) {
                    }
                    // The reported position never falls below lastPosition. For example, if
                    // lastPosition is 5000 and getCurrentPosition throws, currentPosition stays 0
                    // and 5000 is stored.
                    PlayerController.setCurrentPosition(controller, Math.max(this.lastPosition, currentPosition));
                }
                PlayerController.dispatchProgress(controller);
            } catch (Throwable th) {
                th.toString();
            }
        }
        // Schedule the next progress tick right away.
        if (PlayerController.getHandler(controller) != null) {
            PlayerController.getHandler(controller).sendEmptyMessageDelayed(100, 0);
        }
    }
}
