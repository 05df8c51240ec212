/*
 * Holds the binder that an Android service binding delivers, and lets callers block until it
 * arrives. onServiceConnected stores the binder and wakes waiters under this object's monitor,
 * which getBinder waits on.
 */
package app.util.common;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class BinderConnection implements ServiceConnection {
    public IBinder binder;
    public boolean disconnected = false;

    public final IBinder getBinder() throws InterruptedException {
        IBinder iBinder = this.binder;
        if (iBinder != null) {
            return iBinder;
        }
        if (iBinder == null && !this.disconnected) {
            synchronized (this) {
                if (this.binder == null) {
                    // Waits at most 30 seconds, and notifyAll in onServiceConnected ends the wait
                    // early. A binder still null after that becomes an InterruptedException.
                    wait(30000L);
                }
                if (this.binder == null) {
                    throw new InterruptedException("Not connect or connect timeout to google play service");
                }
            }
        }
        return this.binder;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        synchronized (this) {
            this.binder = iBinder;
            notifyAll();
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        // With this flag set, getBinder no longer waits and returns the stored binder, which is
        // null after this call.
        this.disconnected = true;
        this.binder = null;
    }

    public BinderConnection() {
    }
}
