/*
 * Backs AbstractVideoPlayer with a media3 ExoPlayer shown in a PlayerView. The abstract engine
 * hooks map one to one onto ExoPlayer calls. An inner Player.Listener turns ExoPlayer events into
 * base-class callbacks through static handle methods: playing changes start or stop progress
 * polling, READY calls onReady, ENDED completes playback, errors go through reportError, and
 * position jumps and volume changes are forwarded. Because isReady returns false, each start
 * request stops, reloads the source and prepares, and the actual start happens in onReady once the
 * engine reaches READY.
 */
package io.bidmachine.rendering.internal.adform.video.player.exo;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;

import io.bidmachine.media3.common.MediaItem;
import io.bidmachine.media3.common.PlaybackException;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.exoplayer.ExoPlayer;
import io.bidmachine.media3.ui.PlayerView;
import io.bidmachine.rendering.internal.adform.video.player.AbstractVideoPlayer;
import io.bidmachine.rendering.utils.Volume;

public class ExoVideoPlayer extends AbstractVideoPlayer {

    @NonNull
    private final ExoPlayer player;

    @NonNull
    private final PlayerView playerView;

    public ExoVideoPlayer(@NonNull Context context) {
        player = new ExoPlayer.Builder(context).build();
        player.addListener(new ExoPlayerListener());

        playerView = new PlayerView(context);
        playerView.setPlayer(player);
        // Hides the built-in playback controls, so playback is driven only through this class's
        // methods.
        playerView.setUseController(false);
    }

    /**
     * Runs the base detach first, so the listener is dropped and polling is cancelled before the
     * engine is released and unbound from the view; the player cannot be used again after this.
     */
    @Override
    public void detach() {
        super.detach();

        player.release();
        playerView.setPlayer(null);
    }

    @Override
    public void setVolume(@Volume float volume) {
        player.setVolume(volume);
    }

    @Override
    public void seekTo(long time) {
        player.seekTo(time);
    }

    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    /**
     * Only replaces the media item; the engine still needs prepareSource, which applyState calls
     * right after.
     */
    @Override
    public void loadSource(@NonNull Uri uri) {
        MediaItem mediaItem = new MediaItem.Builder().setUri(uri).build();
        player.setMediaItem(mediaItem);
    }

    /**
     * ExoPlayer returns C.TIME_UNSET while the duration is unknown, and updateDuration caches that
     * value as it is.
     */
    @Override
    public long getDuration() {
        return player.getDuration();
    }

    @Volume
    @Override
    public float getCurrentVolume() {
        return player.getVolume();
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public boolean isReady() {
        // The player is never reported as ready here, so playback always goes through prepare.
        return false;
    }

    @Override
    public void pausePlayer() {
        player.pause();
    }

    @Override
    public void startPlayer() {
        player.play();
    }

    @Override
    public void prepareSource() {
        player.prepare();
    }

    @Override
    public void stopPlayer() {
        player.stop();
    }

    @NonNull
    @Override
    public View getView() {
        return playerView;
    }

    /**
     * Static entry points that the inner listener uses to reach the base-class callbacks on the
     * given instance.
     */
    public static void handleReady(ExoVideoPlayer instance) {
        instance.onReady();
    }

    public static void handlePositionChange(ExoVideoPlayer instance, Long value) {
        instance.onPositionChanged(value);
    }

    public static void handleError(ExoVideoPlayer instance, Throwable value) {
        instance.reportError(value);
    }

    public static void handleVolumeChange(ExoVideoPlayer instance, float value) {
        instance.applyVolume(value);
    }

    public static void handleCompletion(ExoVideoPlayer instance) {
        instance.notifyCompleted();
    }

    public static void handleAttach(ExoVideoPlayer instance) {
        instance.onAttached();
    }

    public static void handleDetach(ExoVideoPlayer instance) {
        instance.onDetached();
    }

    public class ExoPlayerListener implements Player.Listener {

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            // True starts progress polling through onAttached; false stops it through onDetached.
            if (isPlaying) {
                handleAttach(ExoVideoPlayer.this);
            } else {
                handleDetach(ExoVideoPlayer.this);
            }
        }

        @Override
        public void onPlaybackStateChanged(int state) {
            // Other states, such as idle and buffering, are ignored; READY can arrive more than
            // once, and the one-shot flags in onReady limit what repeats.
            if (state == Player.STATE_READY) {
                handleReady(ExoVideoPlayer.this);
            } else if (state == Player.STATE_ENDED) {
                handleCompletion(ExoVideoPlayer.this);
            }
        }

        @Override
        public void onPlayerError(@NonNull PlaybackException error) {
            handleError(ExoVideoPlayer.this, error);
        }

        @Override
        public void onPositionDiscontinuity(@NonNull Player.PositionInfo oldPosition,
                                            @NonNull Player.PositionInfo newPosition,
                @Player.DiscontinuityReason int reason) {
            // Forwards only the new position in milliseconds, whatever the reason for the jump.
            handlePositionChange(ExoVideoPlayer.this, newPosition.positionMs);
        }

        @Override
        public void onVolumeChanged(@Volume float volume) {
            handleVolumeChange(ExoVideoPlayer.this, volume);
        }
    }
}
