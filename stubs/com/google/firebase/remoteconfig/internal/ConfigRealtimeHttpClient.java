// Stand-in for an internal type of Firebase of the same name (com.google.firebase), which no registry here
// serves: no server is reached. Called members only.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** The realtime config stream; there is no config server here, so it never opens. */
public class ConfigRealtimeHttpClient {
    /** The installation id and token were read: opening the stream fails, as no server is reached. */
    public static Task<Object> onInstallationRead(ConfigRealtimeHttpClient client, Task<?> installationId, Task<?> token, Task<?> task) {
        return Tasks.forException(new java.io.IOException("no realtime config server"));
    }
}
