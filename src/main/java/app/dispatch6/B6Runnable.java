/*
 * Runs one of three static B6 methods on the stored B6: mode 0 calls c, mode 1 calls a, and any
 * other mode, negatives included, calls b.
 */
package app.dispatch6;

import com.inmobi.media.B6;

public final class B6Runnable implements Runnable {

    public final int mode;
    public final B6 target;

    public B6Runnable(B6 b6, int i) {
        this.mode = i;
        this.target = b6;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                B6.c(this.target);
                return;
            case 1:
                B6.a(this.target);
                return;
            default:
                B6.b(this.target);
                return;
        }
    }
}
