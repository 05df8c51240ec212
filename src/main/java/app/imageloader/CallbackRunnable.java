package app.imageloader;

import app.player.AlonePlayListFragment;

/**
 * Runs a screen's delayed step; mode 2 ends the list fragment's 400 ms window after a page
 * selection, so the next selection handles ads again.
 */
public final class CallbackRunnable implements Runnable {
    public final Object target;
    public final int mode;

    public CallbackRunnable(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void run() {
        ((AlonePlayListFragment) target).adLoaded = false;
    }
}
