/*
 * Callbacks for connecting to and authenticating with the Ignite service, each failure carrying a
 * message, plus an unsupported ODT signal.
 */
package app.ignite.callbacks;

import android.content.ComponentName;
import android.os.IBinder;

public interface IgniteServiceListener {

    void onIgniteServiceConnected(ComponentName name, IBinder service);

    void onIgniteServiceConnectionFailed(String message);

    void onIgniteServiceAuthenticated(String token);

    void onIgniteServiceAuthenticationFailed(String message);

    void onOdtUnsupported();
}
