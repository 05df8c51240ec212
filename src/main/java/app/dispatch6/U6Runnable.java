/*
 * Runs one of three static u6 methods on the stored target: mode 0 calls IIHIHIIH, mode 1 calls
 * HIIHHHIHHIIHH, and any other value falls through to IIIIIHI.
 */
package app.dispatch6;

import com.inmobi.media.u6;

public final class U6Runnable implements Runnable {

    public final int mode;
    public final u6 target;

    public U6Runnable(u6 target, int i) {
        this.mode = i;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                u6.IIHIHIIH(this.target);
                return;
            case 1:
                u6.HIIHHHIHHIIHH(this.target);
                return;
            default:
                u6.IIIIIHI(this.target);
                return;
        }
    }
}
