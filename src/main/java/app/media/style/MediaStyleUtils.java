/*
 * Provides static wrappers over Notification.MediaStyle and Notification.Builder. buildStyle uses
 * them to copy optional compact actions and a session token onto a style, and applyStyle attaches
 * the result to a builder.
 */
package app.media.style;

import android.app.Notification;
import android.media.session.MediaSession;
import android.support.v4.media.session.MediaSessionCompat;

public abstract class MediaStyleUtils {
    /**
     * The varargs parameter accepts the int array from buildStyle directly.
     */
    public static void setCompactViewActions(Notification.MediaStyle style, int... actions) {
        style.setShowActionsInCompactView(actions);
    }

    public static Notification.MediaStyle newMediaStyle() {
        return new Notification.MediaStyle();
    }

    public static void setMediaSessionToken(Notification.MediaStyle style, MediaSession.Token token) {
        style.setMediaSession(token);
    }

    public static void applyStyle(Notification.Builder builder, Notification.MediaStyle style) {
        builder.setStyle(style);
    }

    public static Notification.MediaStyle buildStyle(Notification.MediaStyle style, int[] compactActions, MediaSessionCompat.Token sessionToken) {
        // Each setting is applied only when given, so null arguments leave the style's defaults;
        // the same style object is returned.
        if (compactActions != null) {
            MediaStyleUtils.setCompactViewActions(style, compactActions);
        }
        if (sessionToken != null) {
            // getToken on the compat token is cast to the platform MediaSession.Token; a different
            // object type makes the cast throw.
            MediaStyleUtils.setMediaSessionToken(style, (MediaSession.Token) sessionToken.getToken());
        }

        return style;
    }
}
