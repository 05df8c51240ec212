/*
 * Runs one of three static yc methods on the stored target: mode 0 calls a, mode 1 calls c, and
 * any other mode calls b.
 */
package app.dispatch6;

import com.inmobi.media.yc;

public final class YcActionRunnable implements Runnable {

    public final int mode;
    public final yc target;

    public YcActionRunnable(yc target, int i) {
        this.mode = i;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                yc.a(this.target);
                return;
            case 1:
                yc.c(this.target);
                return;
            default:
                yc.b(this.target);
                return;
        }
    }
}
