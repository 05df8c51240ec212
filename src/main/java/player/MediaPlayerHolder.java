/*
 * Wraps one MediaPlayer and, at construction, registers a single PlayerEventListener built over
 * this holder for all seven of MediaPlayer's callbacks. The public listener fields are plain
 * mutable fields that callers assign after construction.
 */
package player;

import android.media.MediaPlayer;

/**
 * A VideoPlayer over Android's MediaPlayer; its listeners receive MediaPlayer's callbacks through
 * a PlayerEventListener.
 */
public class MediaPlayerHolder extends VideoPlayer {
    public final MediaPlayer mediaPlayer;
    public boolean playbackFlag;
    public BufferingListener bufferingListener;
    public CompletionListener completionListener;
    public ErrorListener errorListener;
    public InfoListener infoListener;
    public PreparedListener preparedListener;
    public SeekCompleteListener seekCompleteListener;
    public VideoSizeListener videoSizeListener;

    public MediaPlayerHolder(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
        // One adapter serves every callback kind, so each registration below passes the same
        // object; each setter replaces any listener of that kind the MediaPlayer had before.
        PlayerEventListener listener = new PlayerEventListener(this);
        mediaPlayer.setOnBufferingUpdateListener(listener);
        mediaPlayer.setOnCompletionListener(listener);
        mediaPlayer.setOnErrorListener(listener);
        mediaPlayer.setOnInfoListener(listener);
        mediaPlayer.setOnPreparedListener(listener);
        mediaPlayer.setOnSeekCompleteListener(listener);
        mediaPlayer.setOnVideoSizeChangedListener(listener);
    }
}
