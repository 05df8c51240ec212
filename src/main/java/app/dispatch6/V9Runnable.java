/*
 * Runs one of four static v9 methods on the stored target: mode 0 calls b, mode 1 calls c, mode 2
 * calls a, and every other value, unknown ones included, calls e.
 */
package app.dispatch6;

import com.inmobi.media.v9;

public final class V9Runnable implements Runnable {

    public final int mode;
    public final v9 target;

    public V9Runnable(v9 target, int i) {
        this.mode = i;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                v9.b(this.target);
                return;
            case 1:
                v9.c(this.target);
                return;
            case 2:
                v9.a(this.target);
                return;
            default:
                v9.e(this.target);
                return;
        }
    }
}
