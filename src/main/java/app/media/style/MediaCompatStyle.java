/*
 * Implements a NotificationCompat style backed by the platform Notification.MediaStyle. apply
 * builds that style from the compact-view action indexes and session token held in the fields and
 * sets it on the builder's underlying Notification.Builder.
 */
package app.media.style;

import android.support.v4.media.session.MediaSessionCompat;
import android.widget.RemoteViews;

import androidx.core.app.NotificationBuilderWithBuilderAccessor;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationCompatBuilder;

public final class MediaCompatStyle extends NotificationCompat.Style {
    /**
     * Indexes of actions to show in the compact view; null leaves the platform default.
     */
    public int[] compactActions = null;
    public MediaSessionCompat.Token sessionToken;

    @Override
    public final RemoteViews makeContentView(NotificationBuilderWithBuilderAccessor builder) {
        // Returning null from both view methods supplies no custom RemoteViews.
        return null;
    }

    @Override
    public final RemoteViews makeBigContentView(NotificationBuilderWithBuilderAccessor builder) {
        return null;
    }

    @Override
    public final void apply(NotificationBuilderWithBuilderAccessor builder) {
        // The cast assumes a NotificationCompatBuilder because mBuilder is read from it; any other
        // accessor type throws ClassCastException.
        NotificationCompatBuilder compactBuilder = (NotificationCompatBuilder) builder;
        MediaStyleUtils.applyStyle(compactBuilder.mBuilder, MediaStyleUtils.buildStyle(MediaStyleUtils.newMediaStyle(), compactActions, sessionToken));
    }

}
