package subscription;

import android.os.IBinder;

/**
 * One subscription of a client, named by its binder.
 */
public final class ListenerEntry {
    public final IBinder binder;

    public ListenerEntry(IBinder binder) {
        this.binder = binder;
    }
}
