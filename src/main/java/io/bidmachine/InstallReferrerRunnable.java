/*
 * Works on the host's install referrer holder: in mode 0 it reads the install begin time into a
 * shared static counter, and in every mode it then ends the referrer client connection.
 */
package io.bidmachine;

import com.android.installreferrer.api.InstallReferrerClient;

import io.bidmachine.core.Logger;
import io.bidmachine.internal.utils.LogSafeRunnable;

import java.util.concurrent.atomic.AtomicLong;

public final class InstallReferrerRunnable implements LogSafeRunnable {

    public final int mode;
    public final androidx.appcompat.app.IIIHIHHIIIIH_2 host;

    public InstallReferrerRunnable(androidx.appcompat.app.IIIHIHHIIIIH_2 host, int mode) {
        this.host = host;
        this.mode = mode;
    }

    @Override
    public final void onRun() {
        InstallReferrerHolder holder = (InstallReferrerHolder) host.IHIHHHIH;
        if (mode == 0) {
            AtomicLong timestampStore = IdGenerator.idCounter;
            InstallReferrerClient client = holder.installReferrerClient;
            // Stays 0 when the referrer reports 0 or the call throws, so the stored value is reset
            // rather than left as before.
            long timestamp = 0L;
            try {
                long installBeginTimestampSeconds = client.getInstallReferrer().getInstallBeginTimestampSeconds();
                if (installBeginTimestampSeconds != 0L) {
                    // Seconds become milliseconds, e.g. 120 becomes 120000.
                    timestamp = installBeginTimestampSeconds * 1000L;
                }
            } catch (Exception e) {
                Logger.w(e);
            }
            timestampStore.set(timestamp);
        }
        // Reached after the read even when it failed, since the exception is caught above.
        holder.installReferrerClient.endConnection();
    }

}
