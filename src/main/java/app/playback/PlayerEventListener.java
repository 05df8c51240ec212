/*
 * Bridges ExoPlayer callbacks to a PlaybackController. Player errors, playback-state changes and
 * stall timeouts become tasks posted on the controller's own handler, so the controller updates
 * from these paths run there rather than inside the player callback. The listener registers itself
 * with the player when it is constructed. Stall detection uses a separate main-looper handler:
 * scheduleStallCheck either reports a timeout at once or queues another check 500 ms later, tagged
 * with the StallDeadline as the message token. cancelPending removes whatever is queued under the
 * stored pendingDeadline.
 */
package app.playback;

import adview.ui.ListenerSink;
import app.home.TaskRunner;
import app.runner.AdCheckError;
import crash.report.CrashReporter;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerEventListener implements Player.Listener {
    public final ExoPlayer player;
    /**
     * Main-looper handler used only for the stall-check posts; error and state reports go through
     * dispatcher.handler instead.
     */
    public final Handler handler;
    public final ListenerSink sink;
    public final Long stallTimeoutMills;
    public final PlaybackController dispatcher;

    /** Pending stall check, or null when none is scheduled. */
    public StallDeadline pendingDeadline;

    public PlayerEventListener(
        ExoPlayer player,
        ListenerSink sink,
        Long stallTimeoutMills,
        PlaybackController dispatcher
    ) {
        this.player = player;
        // Registers this listener so the player's error and state callbacks reach the methods
        // below.
        this.player.addListener(this);
        this.handler = new Handler(Looper.getMainLooper());
        this.sink = sink;
        this.stallTimeoutMills = stallTimeoutMills;
        this.dispatcher = dispatcher;
        this.pendingDeadline = null;
    }

    /**
     * Removes every callback and message on the main handler whose token is the stored deadline,
     * the same token scheduleStallCheck posts with. With no stored deadline it does nothing, and a
     * second call is harmless because the field is cleared.
     */
    public final void cancelPending() {
        if (pendingDeadline != null) {
            handler.removeCallbacksAndMessages(pendingDeadline);
            pendingDeadline = null;
        }
    }

    /**
     * Once the current uptime is strictly past the deadline, a stall-timeout report is posted to
     * the controller; otherwise a TaskRunner carrying this listener and the deadline is queued for
     * 500 ms later.
     */
    public final void scheduleStallCheck(StallDeadline deadline) {
        long now = SystemClock.uptimeMillis();
        // Example: with a deadline of 10,000 and an uptime of 9,700, a task is queued for 10,200.
        // An uptime of exactly 10,000 is still not expired, because the test is strict.
        if (now > deadline.timeMillis) {
            // Posted as a kind-1 PlayerTask, so the controller's step advances with this event on
            // the controller's handler. No further check is queued on this branch.
            dispatcher.handler.post(new PlayerTask(
                dispatcher,
                new CrashReporter(
                    21,
                    AdCheckError.FIVE_EXO_PLAYER_ERROR_STALL_TIMEOUT,
                    null,
                    null
                )
            ));
        } else {
            // The deadline is the token so cancelPending can drop this post. Uptime is read again
            // here, so the 500 ms counts from the post, not from the comparison above.
            handler.postAtTime(new TaskRunner(7, this, deadline), deadline, SystemClock.uptimeMillis() + 500L);
        }
    }

    /// Runs the stall check again.
    public final void retryStallCheck(StallDeadline deadline) {
        // Passes the same deadline through, so repeated calls keep the original deadline rather
        // than extending it.
        scheduleStallCheck(deadline);
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        AdCheckError e;

        // Maps the media3 error code to the matching AdCheckError constant by exact value.
        switch (error.errorCode) {
            case 1000: {
                e = AdCheckError.EXO_PLAYER_ERROR_CODE_UNSPECIFIED;
                break;
            }
            case 1001: {
                e = AdCheckError.EXO_PLAYER_ERROR_CODE_REMOTE_ERROR;
                break;
            }
            case 1002: {
                e = AdCheckError.EXO_PLAYER_ERROR_CODE_BEHIND_LIVE_WINDOW;
                break;
            }
            case 1003: {
                e = AdCheckError.EXO_PLAYER_ERROR_CODE_TIMEOUT;
                break;
            }
            case 1004: {
                e = AdCheckError.EXO_PLAYER_ERROR_CODE_FAILED_RUNTIME_CHECK;
                break;
            }
            case 2000: {
                e = AdCheckError.EXO_PLAYER_ERROR_CODE_IO_UNSPECIFIED;
                break;
            }
            case 2001: {
                e = AdCheckError.EXO_PLAYER_ERROR_CODE_IO_NETWORK_CONNECTION_FAILED;
                break;
            }
            case 2002: {
                e = AdCheckError.EXO_PLAYER_ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT;
                break;
            }
            case 2003: {
                e = AdCheckError.EXO_PLAYER_ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE;
                break;
            }
            case 2004: {
                e = AdCheckError.EXO_PLAYER_ERROR_CODE_IO_BAD_HTTP_STATUS;
                break;
            }
            case 2005: {
                e = AdCheckError.EXO_PLAYER_ERROR_CODE_IO_FILE_NOT_FOUND;
                break;
            }
            case 2006: {
                e = AdCheckError.EXO_PLAYER_ERROR_CODE_IO_NO_PERMISSION;
                break;
            }
            case 2007: {
                e = AdCheckError.EXO_PLAYER_ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED;
                break;
            }
            case 2008: {
                e = AdCheckError.EXO_PLAYER_ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE;
                break;
            }
            case 3001: {
                e = AdCheckError.EXO_PLAYER_ERROR_CODE_PARSING_CONTAINER_MALFORMED;
                break;
            }
            case 3002: {
                e = AdCheckError.EXO_PLAYER_ERROR_CODE_PARSING_MANIFEST_MALFORMED;
                break;
            }
            case 3003: {
                e = AdCheckError.EXO_PLAYER_ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED;
                break;
            }
            case 3004: {
                e = AdCheckError.EXO_PLAYER_ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED;
                break;
            }
            case 4001: {
                e = AdCheckError.EXO_PLAYER_ERROR_CODE_DECODER_INIT_FAILED;
                break;
            }
            case 4002: {
                e = AdCheckError.EXO_PLAYER_ERROR_CODE_DECODER_QUERY_FAILED;
                break;
            }
            case 4003: {
                e = AdCheckError.EXO_PLAYER_ERROR_CODE_DECODING_FAILED;
                break;
            }
            case 4004: {
                e = AdCheckError.EXO_PLAYER_ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES;
                break;
            }
            case 4005: {
                e = AdCheckError.EXO_PLAYER_ERROR_CODE_DECODING_FORMAT_UNSUPPORTED;
                break;
            }
            case 5001: {
                e = AdCheckError.EXO_PLAYER_ERROR_CODE_AUDIO_TRACK_INIT_FAILED;
                break;
            }
            case 5002: {
                e = AdCheckError.EXO_PLAYER_ERROR_CODE_AUDIO_TRACK_WRITE_FAILED;
                break;
            }
            case 6000: {
                e = AdCheckError.EXO_PLAYER_ERROR_CODE_DRM_UNSPECIFIED;
                break;
            }
            case 6001: {
                e = AdCheckError.EXO_PLAYER_ERROR_CODE_DRM_SCHEME_UNSUPPORTED;
                break;
            }
            case 6002: {
                e = AdCheckError.EXO_PLAYER_ERROR_CODE_DRM_PROVISIONING_FAILED;
                break;
            }
            case 6003: {
                e = AdCheckError.EXO_PLAYER_ERROR_CODE_DRM_CONTENT_ERROR;
                break;
            }
            case 6004: {
                e = AdCheckError.EXO_PLAYER_ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED;
                break;
            }
            case 6005: {
                e = AdCheckError.EXO_PLAYER_ERROR_CODE_DRM_DISALLOWED_OPERATION;
                break;
            }
            case 6006: {
                e = AdCheckError.EXO_PLAYER_ERROR_CODE_DRM_SYSTEM_ERROR;
                break;
            }
            case 6007: {
                e = AdCheckError.EXO_PLAYER_ERROR_CODE_DRM_DEVICE_REVOKED;
                break;
            }
            case 6008: {
                e = AdCheckError.EXO_PLAYER_ERROR_CODE_DRM_LICENSE_EXPIRED;
                break;
            }
            // Codes absent from the cases, such as 3000 or 5000, land here.
            default: {
                e = AdCheckError.EXO_PLAYER_UNKNOWN_ERROR_CODE;
                break;
            }
        }
        // Reported like the stall timeout, with the same first argument 21, but carrying the
        // PlaybackException as the last argument so the cause travels with it. Posting defers the
        // step change to the controller's handler instead of running it inside the player
        // callback.
        dispatcher.handler.post(
            new PlayerTask(
                dispatcher,
                new CrashReporter(21, e, null, error)
            )
        );
    }

    @Override
    public void onPlaybackStateChanged(@Player.State int playbackState) {
        // Buffering, ready and ended each post a StepRunnable with a distinct int (6, 7 and 1) to
        // the controller's handler. Any other state posts nothing.
        switch (playbackState) {
            case Player.STATE_BUFFERING: {
                dispatcher.handler.post(new StepRunnable(dispatcher, 6));
                break;
            }
            case Player.STATE_READY: {
                dispatcher.handler.post(new StepRunnable(dispatcher, 7));
                break;
            }
            case Player.STATE_ENDED: {
                dispatcher.handler.post(new StepRunnable(dispatcher, 1));
                break;
            }
            default: {
                // Idle and unrecognized states are not reported.
                @SuppressLint("DefaultLocale") String message = String.format("onPlaybackStateChanged: %d", playbackState);
            }
        }
    }
}
