/*
 * Implements the shared playback state machine for a video player. Subclasses supply the raw
 * engine calls and feed engine events back in through onReady, onPositionChanged, applyVolume,
 * notifyCompleted and the other notify methods. Public controls wrap the raw calls in try/catch,
 * so engine exceptions become listener errors or default values instead of propagating. An ended
 * flag set by notifyCompleted and cleared by reset silences most listener callbacks. Start
 * requests either play at once when the engine reports ready, or stop, reload the saved source and
 * prepare, and onReady then finishes the start at the saved position.
 */
package io.bidmachine.rendering.internal.adform.video.player;

import app.progress.ProgressTracker;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.rendering.model.Error;
import io.bidmachine.rendering.utils.UiUtils;
import io.bidmachine.rendering.utils.Volume;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public abstract class AbstractVideoPlayer implements PlayerControls {

    /**
     * Cleared by detach; every notify method reads it once and skips the callback when it is null.
     */
    @Nullable
    private PlayerEventListener listener;

    @Nullable
    private Uri sourceUri;

    /**
     * Last position captured by pause or passed to applyState; onReady seeks back to it when a
     * start is pending.
     */
    private long savedPosition;

    /**
     * Holds the last reported mute state, so updateMuteState reports only when the volume crosses
     * zero.
     */
    private volatile boolean muted = false;

    /**
     * Set by play and never cleared in this class; once set, reportError routes errors to
     * onFailure instead of onFatalError, and onBufferComplete starts acting.
     */
    private volatile boolean playRequested = false;

    /**
     * -1 until onReady reads the engine duration; it stays unchanged if that read throws.
     */
    private long duration = -1;

    @NonNull
    private final ProgressTracker positionTask = new ProgressTracker(this);

    /**
     * Lets onPrepared fire at most once per instance, because nothing in this class resets it.
     */
    @NonNull
    private final AtomicBoolean preparedFlag = new AtomicBoolean(false);

    /**
     * Marks a pending start; onReady consumes it with compareAndSet so the resume runs once, and
     * pause cancels it.
     */
    @NonNull
    private final AtomicBoolean resumeRequested = new AtomicBoolean(false);

    /**
     * Set only by notifyCompleted, which notifyFailure also reaches, and cleared only by reset.
     */
    @NonNull
    private final AtomicBoolean ended = new AtomicBoolean(false);

    /**
     * Starts at -1 and keeps the last position seen, so a repeated identical position is not
     * reported twice.
     */
    @NonNull
    private final AtomicLong reportedPosition = new AtomicLong(-1);

    @Override
    public long getCachedDuration() {
        return duration;
    }

    @Volume
    @Override
    public float getVolume() {
        // Falls back to 0 when the engine throws.
        try {
            return getVolumeInternal();
        } catch (Exception ignored) {
            return 0f;
        }
    }

    @Override
    public void play() {
        try {
            // Set before starting, so any error raised during the start is routed by handleError
            // as a failure rather than a fatal error.
            playRequested = true;
            // After completion the start is aimed at the cached duration, which is still -1 if
            // onReady never read it; otherwise a null position keeps savedPosition as it is.
            if (ended.get()) {
                startWithPosition(getCachedDuration());
            } else {
                startWithPosition(null);
            }
        } catch (Exception ex) {
            reportFailure(ex);
        }
    }

    @Override
    public void pause() {
        try {
            // Cancels any pending start first, so a later onReady does not restart playback; if
            // pausing throws, the saved position is not updated.
            resumeRequested.set(false);
            pauseInternal();
            savedPosition = getPositionInternal();
        } catch (Exception ignored) {
        }
    }

    public void seek(long position) {
        seekTo(position);
    }

    @Override
    public void prepare() {
        // Errors here always take the fatal path, whatever playRequested holds.
        try {
            prepareInternal();
        } catch (Exception ex) {
            notifyFatalErrorFromThrowable(ex);
        }
    }

    @Override
    public void reset() {
        try {
            // Clearing ended and the tracker milestone before restarting at 0 lets callbacks flow
            // again for the new run.
            ended.set(false);
            positionTask.milestone.set(0);
            startWithPosition(0L);
        } catch (Exception e) {
            reportFailure(e);
        }
    }

    @Override
    public void setSource(@NonNull Uri source) {
        try {
            // The URI is stored only after the engine accepts it, so applyState later reloads the
            // last source that loaded without an exception.
            applySource(source);
            sourceUri = source;
        } catch (Exception e) {
            reportError(e);
        }
    }

    @Override
    public void setListener(@Nullable PlayerEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void detach() {
        this.listener = null;
        cancelProgressUpdates();
    }

    @Override
    public void muteVolume(@Nullable Integer fadeVolume) {
        setVolumeSafely(0);
    }

    @Override
    public void restoreVolume(@Nullable Integer fadeVolume) {
        setVolumeSafely(1);
    }

    /**
     * Called when the engine becomes ready. For example, play before the engine is ready sets
     * resumeRequested, stops and prepares; when the engine is ready, this consumes the flag and
     * calls applyState(true, savedPosition), which seeks and starts. Prepared is then reported
     * once.
     */
    public void onReady() {
        updateDuration();
        if (resumeRequested.compareAndSet(true, false)) {
            applyState(true, savedPosition);
        }
        notifyPrepared();
    }

    /**
     * Called when the engine starts playing; begins progress polling.
     */
    public void onAttached() {
        notifyBufferingStarted();
        scheduleProgressUpdates();
    }

    /**
     * Called when the engine stops playing; ends progress polling.
     */
    public void onDetached() {
        notifyPlaybackStarted();
        cancelProgressUpdates();
    }

    /**
     * Null is ignored. getAndSet stores each value even after completion, but the listener hears
     * only changes: 1000, 1000, 2000 reports 1000 once and then 2000.
     */
    public void onPositionChanged(@Nullable Long position) {
        if (position != null) {
            long previous = reportedPosition.getAndSet(position);
            if (previous != position && !ended.get()) {
                PlayerEventListener l = getListener();
                if (l != null) {
                    l.onPositionChanged(this, position);
                }
            }
        }
    }

    /**
     * Like most notify methods here, drops the event once playback has ended or when no listener
     * is set.
     */
    public void notifyStopped() {
        if (ended.get()) return;
        PlayerEventListener l = getListener();
        if (l != null) {
            l.onStopped(this);
        }
    }

    public void notifyResumed() {
        if (ended.get()) return;
        PlayerEventListener l = getListener();
        if (l != null) {
            l.onResumed(this);
        }
    }

    /**
     * A non-fatal failure also ends playback: notifyCompleted sets ended after onFailure, so later
     * events are dropped until reset.
     */
    public void notifyFailure(@NonNull Error error) {
        if (ended.get()) return;
        PlayerEventListener l = getListener();
        if (l != null) {
            l.onFailure(this, error);
        }
        notifyCompleted();
    }

    public void notifyVolumeChanged(@Volume float volume) {
        if (ended.get()) return;
        PlayerEventListener l = getListener();
        if (l != null) {
            l.onVolumeChanged(this, volume);
        }
    }

    public void notifySeekCompleted() {
        if (ended.get()) return;
        PlayerEventListener l = getListener();
        if (l != null) {
            l.onSeekCompleted(this);
        }
    }

    public void notifyReady() {
        if (ended.get()) return;
        PlayerEventListener l = getListener();
        if (l != null) {
            l.onReady(this);
        }
    }

    /**
     * Gated by preparedFlag instead of ended, so it can still fire once after completion.
     */
    public void notifyPrepared() {
        if (!preparedFlag.compareAndSet(false, true)) return;
        PlayerEventListener l = getListener();
        if (l != null) {
            l.onPrepared(this);
        }
    }

    public void notifyPlaybackStarted() {
        if (ended.get()) return;
        PlayerEventListener l = getListener();
        if (l != null) {
            l.onPlaybackStarted(this);
        }
    }

    public void notifyPlaybackPaused() {
        if (ended.get()) return;
        PlayerEventListener l = getListener();
        if (l != null) {
            l.onPlaybackPaused(this);
        }
    }

    /**
     * Receives the mute state from updateMuteState and forwards it as onMutedChanged.
     */
    public void notifyPlayingState(boolean playing) {
        if (ended.get()) return;
        PlayerEventListener l = getListener();
        if (l != null) {
            l.onMutedChanged(this, playing);
        }
    }

    public void notifyFatalError(@NonNull Error error) {
        if (ended.get()) return;
        PlayerEventListener l = getListener();
        if (l != null) {
            l.onFatalError(this, error);
        }
    }

    public void notifyFatalErrorFromThrowable(@NonNull Throwable throwable) {
        notifyFatalError(Error.create(throwable));
    }

    public void notifyCompleted() {
        // compareAndSet reports completion once, even when the engine ending and a failure both
        // arrive.
        if (!ended.compareAndSet(false, true)) return;
        PlayerEventListener l = getListener();
        if (l != null) {
            l.onCompleted(this);
        }
    }

    public void notifyBufferingStarted() {
        if (ended.get()) return;
        PlayerEventListener l = getListener();
        if (l != null) {
            l.onBufferingStarted(this);
        }
    }

    @Override
    public void onBufferComplete() {
        // Acts only after a play request and before completion: it clears any pending start
        // through pause, seeks to the cached duration and reports a pause.
        if (playRequested && !ended.get()) {
            pause();
            seekSafely(getCachedDuration());
            notifyPlaybackPaused();
        }
    }

    /**
     * With resume true, seeks to the given position if there is one and starts the engine. With
     * resume false, stops the engine, reloads the stored source and prepares, and onReady later
     * resumes at savedPosition. Any exception goes through handleError.
     */
    private void applyState(boolean resume, @Nullable Long position) {
        try {
            if (position != null) {
                savedPosition = position;
            }

            if (resume) {
                if (position != null) {
                    seekSafely(position);
                }
                startPlayback();
            } else {
                stopInternal();
                if (sourceUri != null) {
                    applySource(sourceUri);
                }
                prepareInternal();
            }
        } catch (Exception e) {
            reportError(e);
        }
    }

    /**
     * The pending flag is set before acting, so onReady can finish a start on an engine that is
     * not ready; on a ready engine the flag stays set until the next onReady or pause.
     */
    private void startWithPosition(@Nullable Long position) {
        resumeRequested.set(true);
        applyState(isReadySafe(), position);
    }

    public void startPlayback() {
        startPlayer();
    }

    public void prepareInternal() {
        prepareSource();
    }

    public void stopInternal() {
        stopPlayer();
    }

    private void updateDuration() {
        try {
            duration = getDurationInternal();
        } catch (Exception ignored) {
        }
    }

    @Nullable
    private PlayerEventListener getListener() {
        return listener;
    }

    public abstract boolean isPlaying();

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    @Volume
    public abstract float getCurrentVolume();

    public abstract boolean isReady();

    public abstract void pausePlayer();

    public abstract void startPlayer();

    public abstract void prepareSource();

    public abstract void stopPlayer();

    public abstract void loadSource(@NonNull Uri uri) throws IOException;

    public abstract void setVolume(@Volume float volume);

    public abstract void seekTo(long time);

    public void applySource(@NonNull Uri src) throws IOException {
        loadSource(src);
    }

    public void setVolumeSafely(@Volume float volume) {
        try {
            adjustVolume(volume);
        } catch (Exception ignored) {
        }
    }

    public void adjustVolume(@Volume float volume) {
        setVolume(volume);
    }

    public void applyVolume(@Volume float volume) {
        updateMuteState(volume);
        notifyVolumeChanged(volume);
    }

    public void updateMuteState(@Volume float volume) {
        // Reports transitions only: volumes 0.5, 0, 0, 0.3 report muted true once, and then muted
        // false.
        if (volume == 0f && !muted) {
            muted = true;
            notifyPlayingState(true);
        } else {
            if (volume != 0f && muted) {
                muted = false;
                notifyPlayingState(false);
            }
        }
    }

    public void seekSafely(long time) {
        try {
            seek(time);
        } catch (Exception ignored) {
        }
    }

    public void scheduleProgressUpdates() {
        // No polling is started once playback has ended.
        if (ended.get()) return;
        // Cancel any pending progress task, then post it again on the UI thread.
        positionTask.active.set(false);
        UiUtils.cancelOnUiThread(positionTask);
        positionTask.active.set(true);
        UiUtils.onUiThread(positionTask);
    }

    public void reportFailure(@NonNull Throwable throwable) {
        notifyFailure(Error.create(throwable));
    }

    public void reportError(@NonNull Throwable throwable) {
        handleError(Error.create(throwable));
    }

    public void handleError(@NonNull Error error) {
        // Before any play request errors are fatal; after one they are failures, which also
        // complete playback.
        if (playRequested) {
            notifyFailure(error);
        } else {
            notifyFatalError(error);
        }
    }

    public void cancelProgressUpdates() {
        positionTask.active.set(false);
        UiUtils.cancelOnUiThread(positionTask);
    }

    public boolean isPlayingSafe() {
        try {
            return isPlayingInternal();
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * An engine that throws counts as not ready, so startWithPosition takes the stop, reload and
     * prepare path.
     */
    public boolean isReadySafe() {
        try {
            return isReadyInternal();
        } catch (Exception ignored) {
            return false;
        }
    }

    public long getPositionInternal() {
        return getCurrentPosition();
    }

    /**
     * Returns null instead of a number when the engine throws, so a caller can tell a failed read
     * from position 0.
     */
    @Nullable
    public Long getPositionSafely() {
        try {
            return getPositionInternal();
        } catch (Exception ignored) {
            return null;
        }
    }

    public long getDurationInternal() {
        return getDuration();
    }

    @Volume
    public float getVolumeInternal() {
        return getCurrentVolume();
    }

    public boolean isPlayingInternal() {
        return isPlaying();
    }

    public boolean isReadyInternal() {
        return isReady();
    }

    public void pauseInternal() {
        pausePlayer();
    }
}
