package network;

import android.net.ConnectivityManager;
import android.net.Network;

import crash.report.CrashReporter;

/** Tells owner each time a network comes or goes, so that it can tell whether the device is online. */
public final class NetworkCallbackBridge extends ConnectivityManager.NetworkCallback {
    private final CrashReporter owner;
    private final int kind;

    public NetworkCallbackBridge(CrashReporter owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAvailable(Network network) {
        CrashReporter.onNetworkChanged(owner, network, true);
    }

    @Override
    public void onLost(Network network) {
        CrashReporter.onNetworkChanged(owner, network, false);
    }
}
