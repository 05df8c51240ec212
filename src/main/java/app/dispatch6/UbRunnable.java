/*
 * Calls Ub.a on the stored Ub for mode 0 and Ub.b for any other mode. The mode is final, so a
 * given instance takes the same branch on every run.
 */
package app.dispatch6;

import com.inmobi.media.Ub;

public final class UbRunnable implements Runnable {

    public final int mode;
    public final Ub target;

    public UbRunnable(Ub ub, int i) {
        this.mode = i;
        this.target = ub;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Ub.a(this.target);
                return;
            default:
                Ub.b(this.target);
                return;
        }
    }
}
