// Stand-in for media3's pre-acquired DRM session reference under the made-up name that the app's
// merged classes import. No DRM scheme is available here: a format without DRM data gets no session.
// Called members only.
package drm;

import android.os.Looper;

import androidx.media3.common.Format;

import java.util.HashSet;
import java.util.Set;

/** A DRM session acquired ahead of playback for one format, held until released. */
public final class SessionReference {
    /** The session manager that hands out sessions while it is prepared. */
    public static final class Manager {
        public int prepareCount;
        public Looper playbackLooper;
        public final Set<SessionReference> references = new HashSet<>();

        /** The session for the format; formats without DRM data need none. */
        public Object acquireSession(Looper looper, Object eventDispatcher, Format format,
                boolean shouldReleasePreacquiredSessionsBeforeRetrying) {
            if (format.drmInitData == null) {
                return null;
            }
            throw new IllegalStateException("No DRM scheme is supported");
        }
    }

    public final Manager manager;
    public final Object eventDispatcher;
    public boolean released;
    public Object session;

    public SessionReference(Manager manager, Object eventDispatcher) {
        this.manager = manager;
        this.eventDispatcher = eventDispatcher;
    }
}
