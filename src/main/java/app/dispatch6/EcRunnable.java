/*
 * Bundles four arguments so a call to Ec can run later as a Runnable. Mode 0 calls Ec.b and any
 * other mode calls Ec.a, both with sf, wc, fc and ycTarget in that order. Nothing is checked or
 * copied at construction.
 */
package app.dispatch6;

import com.inmobi.media.Ec;
import com.inmobi.media.Fc;
import com.inmobi.media.Sf;
import com.inmobi.media.Wc;
import com.inmobi.media.yc;

public final class EcRunnable implements Runnable {

    public final int mode;
    public final Sf sf;
    public final Wc wc;
    public final Fc fc;
    public final yc ycTarget;

    public EcRunnable(Sf sf, Wc wc, Fc fc, yc ycTarget, int i) {
        this.mode = i;
        this.sf = sf;
        this.wc = wc;
        this.fc = fc;
        this.ycTarget = ycTarget;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Ec.b(this.sf, this.wc, this.fc, this.ycTarget);
                return;
            default:
                Ec.a(this.sf, this.wc, this.fc, this.ycTarget);
                return;
        }
    }
}
