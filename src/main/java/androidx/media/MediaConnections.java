package androidx.media;

import android.os.IBinder;

import androidx.collection.ArrayMap;

/**
 * The connected clients of a media browser service, by binder; the service keeps them in its
 * package.
 */
public final class MediaConnections {
    private MediaConnections() {
    }

    public static ArrayMap<IBinder, ?> of(MediaBrowserServiceCompat service) {
        return service.mConnections;
    }
}
