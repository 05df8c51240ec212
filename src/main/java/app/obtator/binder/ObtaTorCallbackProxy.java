/*
 * Callback whose binder is whatever was stored in the public remote field, and null until that
 * field is set.
 */
package app.obtator.binder;

import android.os.IBinder;

public final class ObtaTorCallbackProxy implements ObtaTorBackportCallback {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
