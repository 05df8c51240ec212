/*
 * Forwards the platform MediaPlayer callbacks to the listener fields on a MediaPlayerHolder. The
 * holder itself is passed to each listener in place of the raw MediaPlayer. The holder is reached
 * through a weak reference, so registering this object does not keep the holder alive. Once the
 * holder has been collected, every callback does nothing. Each callback catches all throwables, so
 * a listener that throws never propagates back into MediaPlayer.
 */
package player;

import android.media.MediaPlayer;

import java.lang.ref.WeakReference;

public final class PlayerEventListener implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnVideoSizeChangedListener {
    /**
     * Weak so that the player's callbacks do not keep the holder reachable, and get() returns null
     * once the holder has been collected.
     */
    public final WeakReference<MediaPlayerHolder> playerRef;

    public PlayerEventListener(MediaPlayerHolder player) {
        this.playerRef = new WeakReference<>(player);
    }

    @Override
    public final void onBufferingUpdate(MediaPlayer p1, int p2) {
        try {
            MediaPlayerHolder holder = this.playerRef.get();
            if (holder != null && holder.bufferingListener != null) {
                // Only the integer value is forwarded, and the MediaPlayer argument is dropped in
                // favour of the holder.
                holder.bufferingListener.onBufferingUpdate(holder, p2);
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void onCompletion(MediaPlayer p1) {
        try {
            MediaPlayerHolder holder = this.playerRef.get();
            if (holder != null && holder.completionListener != null) {
                holder.completionListener.onCompletion(holder);
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final boolean onError(MediaPlayer p1, int p2, int p3) {
        // Returning false tells MediaPlayer the error was not handled, which lets it go on to
        // signal completion. False is the result when the holder is gone, no listener is set, or
        // the listener throws.
        boolean handled = false;
        try {
            MediaPlayerHolder holder = this.playerRef.get();
            if (holder == null) {
                return false;
            }
            // The inner try leaves handled at false when the listener throws, because the
            // assignment never completes.
            try {
                if (holder.errorListener != null) {
                    handled = holder.errorListener.onError(holder, p2, p3);
                }
            } catch (Throwable ignored) {
            }
            return handled;
        } catch (Throwable ignored) {
            return false;
        }
    }

    @Override
    public final boolean onInfo(MediaPlayer p1, int p2, int p3) {
        // Same contract as onError: the result is true only when a live holder's info listener
        // returns true.
        boolean handled = false;
        try {
            MediaPlayerHolder holder = this.playerRef.get();
            if (holder == null) {
                return false;
            }
            try {
                if (holder.infoListener != null) {
                    handled = holder.infoListener.onInfo(holder, p2, p3);
                }
            } catch (Throwable ignored) {
            }
            return handled;
        } catch (Throwable ignored) {
            return false;
        }
    }

    @Override
    public final void onPrepared(MediaPlayer p1) {
        try {
            MediaPlayerHolder holder = this.playerRef.get();
            if (holder != null && holder.preparedListener != null) {
                holder.preparedListener.onPrepared(holder);
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void onSeekComplete(MediaPlayer p1) {
        try {
            MediaPlayerHolder holder = this.playerRef.get();
            if (holder != null && holder.seekCompleteListener != null) {
                holder.seekCompleteListener.onSeekComplete(holder);
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer p1, int p2, int p3) {
        try {
            MediaPlayerHolder holder = this.playerRef.get();
            if (holder != null && holder.videoSizeListener != null) {
                // Width and height come from MediaPlayer, and the last two arguments are always
                // fixed at 1, 1.
                holder.videoSizeListener.onVideoSizeChanged(holder, p2, p3, 1, 1);
            }
        } catch (Throwable ignored) {
        }
    }
}
