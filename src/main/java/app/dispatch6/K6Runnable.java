/*
 * Runs K6.a on the stored K6 when the mode is 0 and K6.b for any other mode. The choice is fixed
 * at construction, and each run repeats it.
 */
package app.dispatch6;

import com.inmobi.media.K6;

public final class K6Runnable implements Runnable {

    public final int mode;
    public final K6 target;

    public K6Runnable(K6 k6, int i) {
        this.mode = i;
        this.target = k6;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                K6.a(this.target);
                return;
            default:
                K6.b(this.target);
                return;
        }
    }
}
