/*
 * Reports whether the active network is metered, and answers false whenever the
 * ConnectivityManager lookup or query throws.
 */
package app.cache;

import android.content.Context;
import android.net.ConnectivityManager;

public final class NetworkMeteredChecker {
    public final Context context;

    public NetworkMeteredChecker(Context ctx) {
        this.context = ctx;
    }

    public final boolean isMetered() {
        try {
            // "connectivity" is the CONNECTIVITY_SERVICE name; a failed cast or a null service is
            // caught below and treated as unmetered.
            Object systemService = context.getSystemService("connectivity");
            ConnectivityManager manager = (ConnectivityManager) systemService;
            return manager.isActiveNetworkMetered();
        } catch (Throwable th) {
            return false;
        }
    }

    static {
        NetworkMeteredChecker.class.toString();
    }
}
