/*
 * When run, asks the Google Play services App Set client for the app set ID info and passes a
 * successful result to the stored callback through a listener bridge; only a success listener is
 * attached.
 */
package io.bidmachine;

import android.content.Context;

import com.google.android.gms.appset.AppSet;

import io.bidmachine.internal.utils.LogSafeRunnable;

public final class AppSetIdRunnable implements LogSafeRunnable {

    public final AppSetIdProvider.AppSetIdCallback owner;
    public final Context context;

    public AppSetIdRunnable(AppSetIdProvider.AppSetIdCallback owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onRun() {
        AppSet
                .getClient(context)
                .getAppSetIdInfo()
                .addOnSuccessListener(new AppSetIdListeners.ListenerBridge(owner));
    }
}
