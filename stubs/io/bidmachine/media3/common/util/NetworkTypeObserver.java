// Stand-in for the BidMachine SDK's bundled media3 NetworkTypeObserver (io.bidmachine.media3) under the made-up
// names that the app's merged classes call; only their unreached branches use it. Called members only.
package io.bidmachine.media3.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Follows the device's network type. */
public final class NetworkTypeObserver {
    public static final int NETWORK_TYPE_UNKNOWN = 0;
    public static final int NETWORK_TYPE_OFFLINE = 1;
    public static final int NETWORK_TYPE_WIFI = 2;
    public static final int NETWORK_TYPE_CELLULAR = 5;

    public volatile int networkType = NETWORK_TYPE_UNKNOWN;

    /** Reads the current network type from the system. */
    public static void readNetworkType(NetworkTypeObserver observer, Context context) {
        observer.handleConnectivityActionBroadcast(context);
    }

    @SuppressWarnings("deprecation")
    public void handleConnectivityActionBroadcast(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            networkType = NETWORK_TYPE_OFFLINE;
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            networkType = NETWORK_TYPE_WIFI;
        } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            networkType = NETWORK_TYPE_CELLULAR;
        } else {
            networkType = NETWORK_TYPE_UNKNOWN;
        }
    }
}
