/*
 * Runnable posted to a PlaybackController's handler. It either replaces the controller's step with
 * step.next(event), or hands the event to the controller's view for error handling and logs any
 * failure of that hand-off.
 */
package app.playback;

import android.util.Log;

import com.elvovia.ad.internal.view.v;

import app.events.AdPlaybackController;
import app.runner.ErrorListenerEntry;
import crash.report.CrashReporter;
import callback.ErrorCallback;

public final class PlayerTask implements Runnable {
    // 0: report the error to the view, 1: advance the controller state
    public final int kind;
    public final CrashReporter event;
    public final PlaybackController owner;

    /**
     * The two-argument form builds a kind-1 task, the form PlayerEventListener posts.
     */
    public PlayerTask(PlaybackController owner, CrashReporter event) {
        this.kind = 1;
        this.owner = owner;
        this.event = event;
    }

    /**
     * The three-argument form builds a kind-0 task that hands the event to the view.
     */
    public PlayerTask(PlaybackController owner, int x, CrashReporter event) {
        this.kind = 0;
        this.owner = owner;
        this.event = event;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                PlaybackController playbackController = this.owner;
                // Assigning the result of next back to step is what advances the controller.
                playbackController.step = playbackController.step.next(this.event);
                break;
            }
            default: {
                CrashReporter event = this.event;
                v view = this.owner.view;
                // This is outside the try, so a null view throws from run instead of being logged.
                view.getClass();
                try {
                    // This is inside the try, so a null event is caught and logged like any other
                    // failure.
                    event.getClass();
                    view.j = 1;
                    view.d.handleError(view.getCurrentPositionMs(), event);
                } catch (Throwable exception) {
                    AdPlaybackController adPlaybackController =
                            view.e;
                    String stackTrace = Log.getStackTraceString(exception);
                    // Each entry in completedSessions gets the same stack trace, along with its
                    // own tag and callback.
                    for (ErrorListenerEntry handler : adPlaybackController.completedSessions.toList()) {
                        ErrorCallback errorCallback = handler.callback;
                        com.bumptech.glide.SizeAndLogHelpers.log(
                                6,
                                handler.tag,
                                stackTrace,
                                errorCallback
                        );
                    }
                }
            }
        }
        return;
    }
}
