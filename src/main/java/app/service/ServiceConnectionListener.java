package app.service;

import android.content.ComponentName;
import android.os.IBinder;

/** Told when a bound service connects. */
public interface ServiceConnectionListener {
    void onConnected(ComponentName name, IBinder binder);
}
