/*
 * Passes a WeakReference, not its referent, to N8.b for mode 0 or N8.a otherwise. Holding this
 * task therefore does not by itself keep the referenced object reachable.
 */
package app.dispatch6;

import com.inmobi.media.N8;

import java.lang.ref.WeakReference;

public final class N8WeakRefRunnable implements Runnable {

    public final int mode;
    public final WeakReference reference;

    public N8WeakRefRunnable(int i, WeakReference weakReference) {
        this.mode = i;
        this.reference = weakReference;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                N8.b(this.reference);
                return;
            default:
                N8.a(this.reference);
                return;
        }
    }
}
