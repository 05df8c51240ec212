/*
 * Task that creates an InstallReferrerHolder for the stored context and starts its install
 * referrer client's connection, passing a listener built around the holder. An error thrown while
 * starting the connection is logged as a warning and not rethrown.
 */
package io.bidmachine;

import android.content.Context;

import io.bidmachine.core.Logger;
import io.bidmachine.internal.utils.LogSafeRunnable;

public final class StartConnectionTask implements LogSafeRunnable {
    public final Context context;

    public StartConnectionTask(Context context) {
        this.context = context;
    }

    @Override
    public final void onRun() {
        // The holder is built outside the try block, so an exception from its constructor
        // propagates out of onRun.
        InstallReferrerHolder installReferrerHolder = new InstallReferrerHolder(this.context);
        try {
            installReferrerHolder.installReferrerClient.startConnection(
                    new androidx.appcompat.app.IIIHIHHIIIIH_2(installReferrerHolder));
        } catch (Throwable th) {
            Logger.w(th);
        }
    }
}
