/*
 * Defers a call with the stored Ve and Map to Ve.a for mode 0 or Ve.b otherwise. The map reference
 * is kept as given, so changes made to that map before the task runs are visible to the call.
 */
package app.dispatch6;

import com.inmobi.media.Ve;

import java.util.Map;

public final class VeMapRunnable implements Runnable {

    public final int mode;
    public final Ve target;
    public final Map map;

    public VeMapRunnable(Ve ve, Map map, int i) {
        this.mode = i;
        this.target = ve;
        this.map = map;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Ve.a(this.target, this.map);
                return;
            default:
                Ve.b(this.target, this.map);
                return;
        }
    }
}
