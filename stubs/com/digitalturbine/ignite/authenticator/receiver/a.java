// Stand-in for the Digital Turbine Ignite SDK's property-change receiver under the made-up name that the
// app's merged classes register. Called members only.
package com.digitalturbine.ignite.authenticator.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/** Hears that an Ignite service property changed; [registered] is set once it is registered. */
public class a extends BroadcastReceiver {
    public boolean registered;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("OneDTPropertyWatchdog", "property changed: " + intent.getAction());
    }
}
