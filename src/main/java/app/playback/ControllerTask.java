/*
 * Runnable that starts or stops an AdDelayedTask when run, chosen by the kind fixed at
 * construction.
 */
package app.playback;

import delay.AdDelayedTask;

public final class ControllerTask implements Runnable {
    public final int kind;
    public final AdDelayedTask target;

    public ControllerTask(AdDelayedTask target, int x) {
        this.kind = x;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                this.target.start();
                break;
            }
            // Any kind besides 0, negative included, stops the target.
            default: {
                this.target.stop();
                break;
            }
        }
    }
}
