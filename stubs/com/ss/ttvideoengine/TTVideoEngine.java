// Stand-in for TTVideoEngine, the video player SDK (a renderer is not rebuilt here). It keeps the
// player's states as the app reads them; every start first passes VodLicense, which refuses
// (no licence key), so play() and prepare() end in the engine's error.
package com.ss.ttvideoengine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.ss.ttm.player.PlaybackParams;
import com.ss.ttvideoengine.source.DirectUrlSource;
import com.ss.ttvideoengine.utils.Error;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Unlike the real engine, this stub decodes and renders nothing and only keeps the playback and
 * load states. A start needs a source and a licence, VodLicense never grants one, and so every
 * start ends in the error state.
 */
public class TTVideoEngine {
    public static final int PLAYBACK_STATE_STOPPED = 0;
    public static final int PLAYBACK_STATE_PLAYING = 1;
    public static final int PLAYBACK_STATE_PAUSED = 2;
    public static final int PLAYBACK_STATE_ERROR = 3;
    public static final int LOAD_STATE_UNKNOWN = 0;
    public static final int LOAD_STATE_PLAYABLE = 1;
    public static final int LOAD_STATE_STALLED = 2;
    public static final int LOAD_STATE_ERROR = 3;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private VideoEngineCallback callback;
    private DirectUrlSource source;
    private Surface surface;
    private float speed = 1f;
    private int playbackState = PLAYBACK_STATE_STOPPED;
    private int loadState = LOAD_STATE_UNKNOWN;
    private int startTimeMs;
    private int currentTimeMs;
    private boolean released;

    /**
     * The context and type are not used here.
     */
    public TTVideoEngine(Context context, int type) {
    }

    public static String computeMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Options are dropped in this stub, while the engine applies them.
     */
    public void setIntOption(int key, int value) {
    }

    public void setVideoEngineCallback(VideoEngineCallback callback) {
        this.callback = callback;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public void setStrategySource(DirectUrlSource source) {
        this.source = source;
        loadState = LOAD_STATE_UNKNOWN;
    }

    public void setPlaybackParams(PlaybackParams params) {
        speed = params.getSpeed();
    }

    public void setStartTime(int startTimeMs) {
        this.startTimeMs = startTimeMs;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public int getLoadState() {
        return loadState;
    }

    /** Unknown (0) until a licensed start has loaded the video. */
    public int getDuration() {
        return 0;
    }

    public int getCurrentPlaybackTime() {
        return currentTimeMs;
    }

    public void prepare() {
        if (checkStart() && loadState != LOAD_STATE_PLAYABLE) setLoadState(LOAD_STATE_PLAYABLE);
    }

    public void play() {
        if (playbackState == PLAYBACK_STATE_PLAYING) return;
        if (playbackState == PLAYBACK_STATE_PAUSED) {
            setPlaybackState(PLAYBACK_STATE_PLAYING);
        } else {
            checkStart();
        }
    }

    public void start() {
        play();
    }

    public void pause() {
        if (playbackState == PLAYBACK_STATE_PLAYING) setPlaybackState(PLAYBACK_STATE_PAUSED);
    }

    public void stop() {
        currentTimeMs = 0;
        if (playbackState == PLAYBACK_STATE_PLAYING || playbackState == PLAYBACK_STATE_PAUSED) setPlaybackState(PLAYBACK_STATE_STOPPED);
    }

    public void release() {
        released = true;
        callback = null;
        playbackState = PLAYBACK_STATE_STOPPED;
    }

    public void seekTo(int timeMs, SeekCompletionListener listener) {
        boolean loaded = loadState == LOAD_STATE_PLAYABLE;
        // Only the stored position changes, and no video is sought.
        if (loaded) currentTimeMs = Math.max(0, timeMs);
        if (listener != null) MAIN.post(() -> listener.onCompletion(loaded));
    }

    public void setCurrentPlaybackTime(int timeMs) {
        seekTo(timeMs, null);
    }

    /** A start needs a source and a licence; without either the engine ends in its error. */
    private boolean checkStart() {
        if (released) return false;
        String refusal = VodLicense.refusal();
        if (source != null && !source.getItems().isEmpty() && refusal == null) return true;
        Error error = source == null || source.getItems().isEmpty()
                ? new Error(Error.NO_SOURCE, 0, "no video source")
                : new Error(Error.LICENSE_REFUSED, 0, refusal);
        loadState = LOAD_STATE_ERROR;
        playbackState = PLAYBACK_STATE_ERROR;
        VideoEngineCallback c = callback;
        if (c != null) {
            MAIN.post(() -> {
                c.onError(error);
                c.onPlaybackStateChanged(this, PLAYBACK_STATE_ERROR);
            });
        }
        return false;
    }

    private void setLoadState(int state) {
        loadState = state;
        VideoEngineCallback c = callback;
        if (c != null) MAIN.post(() -> c.onLoadStateChanged(this, state));
    }

    private void setPlaybackState(int state) {
        playbackState = state;
        VideoEngineCallback c = callback;
        if (c != null) MAIN.post(() -> c.onPlaybackStateChanged(this, state));
    }
}
