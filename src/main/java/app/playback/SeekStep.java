/*
 * A playback step whose mode picks which transition seeks the player. Mode 0 acts on restart and
 * seeks to 0; any other mode acts on startSeek and seeks to position. Either seek path posts
 * message 4 to the listener's sink and replaces any stall deadline. It then sets the volume from
 * playWhenReady, starts playback and hands off to a PlayerState. enqueue instead posts the report
 * and a dispatch to the controller's handler and ends in a ResultStep. Transitions that do nothing
 * here return this, so StepRunnable keeps the same step.
 */
package app.playback;

import app.exo.PeriodId;

import app.host.PlayerHost;

import app.datastore.AdEventReporter;
import app.media.SeekablePlayer;

import adview.ui.ListenerSink;
import adview.ui.MessageTask;

import crash.report.CrashReporter;

import android.os.SystemClock;

public final class SeekStep extends AdEventReporter {
    // 0: restart seeks to the start; any other value: startSeek seeks to position
    public final int mode;
    public final PlayerHost host;
    public final PlaybackController controller;
    public final int position;
    /**
     * Mutable so that setPlayWhenReady changes the volume used by a later seek: true gives 1.0 and
     * false gives 0.0.
     */
    public boolean playWhenReady;

    public SeekStep(PlayerHost host, PlaybackController controller, int position, boolean playWhenReady, int mode) {
        this.mode = mode;
        this.host = host;
        this.controller = controller;
        this.position = position;
        this.playWhenReady = playWhenReady;
    }

    @Override
    public AdEventReporter restart() {
        // Only mode 0 seeks here. Other modes call the base restart, discard its return value and
        // stay on this step.
        switch (mode) {
            case 0: {
                PlayerHost host = this.host;
                PlayerEventListener listener = host.getListener();
                ((SeekablePlayer) listener.player).seekTo((long) 0);
                ListenerSink sink = listener.sink;
                sink.handler.post(new MessageTask(sink, 4));
                listener.cancelPending();
                // The stall check is armed only when the listener has a deadline. The absolute
                // time is uptime plus that delay: uptime 10000 plus deadline 5000 gives 15000.
                if (listener.deadline != null) {
                    long at = SystemClock.uptimeMillis() + listener.deadline;
                    StallDeadline timeout = new StallDeadline(at);
                    // Stored before scheduling, so the listener's pending deadline is the same
                    // object as the check it schedules.
                    listener.pendingDeadline = timeout;
                    listener.scheduleStallCheck(timeout);
                }
                ((PeriodId) listener.player).setVolume(playWhenReady ? 1.0f : 0.0f);
                ((PeriodId) listener.player).play();
                // Becomes the controller's step once StepRunnable assigns this return value.
                return new PlayerState(host, listener, controller, 2);
            }
            default:
                super.restart();
                return this;
        }
    }

    @Override
    public AdEventReporter finish() {
        // Mode 0 skips the base finish. Both branches keep this step and ignore what the base
        // returns.
        switch (mode) {
            case 0:
                break;
            default:
                super.finish();
                break;
        }
        return this;
    }

    @Override
    public final void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    @Override
    public final int getPosition() {
        return position;
    }

    @Override
    public final ResultStep enqueue(CrashReporter report) {
        PlaybackController controller = this.controller;
        int pos = position;
        // describeError runs before anything is posted. The PlayerTask is then posted ahead of the
        // dispatch task, so the main looper runs them in that order.
        report.describeError();
        controller.handler.post(new PlayerTask(controller, pos, report));
        controller.dispatch();
        // The ResultStep keeps this step's position as its result code.
        return new ResultStep(pos);
    }

    @Override
    public final AdEventReporter startSeek() {
        // Mode 0 makes startSeek a no-op. Every other mode seeks to position, which is 0 for the
        // step built by PlaybackController.
        switch (mode) {
            case 0:
                return this;
            default: {
                PlayerHost host = this.host;
                PlayerEventListener listener = host.getListener();
                ((SeekablePlayer) listener.player).seekTo((long) position);
                ListenerSink sink = listener.sink;
                sink.handler.post(new MessageTask(sink, 4));
                listener.cancelPending();
                if (listener.deadline != null) {
                    long at = SystemClock.uptimeMillis() + listener.deadline;
                    StallDeadline timeout = new StallDeadline(at);
                    listener.pendingDeadline = timeout;
                    listener.scheduleStallCheck(timeout);
                }
                ((PeriodId) listener.player).setVolume(playWhenReady ? 1.0f : 0.0f);
                ((PeriodId) listener.player).play();
                return new PlayerState(host, listener, controller, 2);
            }
        }
    }

    @Override
    public final AdEventReporter keepState() {
        return this;
    }

    @Override
    public AdEventReporter prepareStep() {
        // As in finish, mode 0 skips the base prepareStep, and every mode keeps this step.
        switch (mode) {
            case 0:
                break;
            default:
                super.prepareStep();
                break;
        }
        return this;
    }
}
