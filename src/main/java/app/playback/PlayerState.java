/*
 * Models one playback state of an ad player as an immutable value. Each lifecycle call checks
 * stateId and then does one of three things: it returns a new PlayerState with another stateId, it
 * hands off to a SeekStep or ResultStep, or it returns itself or defers to the superclass.
 * Transitions work on the shared PlayerEventListener: they cancel its pending work, drive its
 * player through PeriodId and AdsElement casts, and post MessageTask codes to its sink. They also
 * post tasks to the PlaybackController's handler. Every PlayerState successor receives the same
 * owner, session and controller, so callers must keep the returned reporter rather than this one.
 */
package app.playback;

import engine.PeriodId;

import host.PlayerHost;

import app.datastore.AdEventReporter;

import adview.ui.ListenerSink;
import adview.ui.MessageTask;

import android.os.SystemClock;

import app.ads.element.AdsElement;

import crash.report.CrashReporter;

import java.util.Objects;

/**
 * The fields are final, so a transition never mutates this object; a state change is always a
 * freshly built instance.
 */
public final class PlayerState extends AdEventReporter {
    // Selects which playback state this instance represents (0 to 4).
    public final int stateId;
    public final PlayerEventListener session;
    public final PlaybackController viewContext;
    public final PlayerHost owner;

    /**
     * The constructor does no validation; a stateId outside 0 to 4 matches no switch case, so
     * every transition defers to the superclass or returns this.
     */
    public PlayerState(PlayerHost owner, PlayerEventListener session, PlaybackController viewContext, int stateId) {
        super();
        this.stateId = stateId;
        this.owner = owner;
        this.session = session;
        this.viewContext = viewContext;
    }

    @Override
    public final int getPosition() {
        // The player position is narrowed from long to int, so values above Integer.MAX_VALUE
        // wrap.
        return (int)((PeriodId)this.session.player).getCurrentPosition();
    }

    @Override
    public final AdEventReporter self() {
        return this;
    }

    @Override
    public AdEventReporter resume() {
        // The states handled here are 2, 3 and 4. States 3 and 2 move to 0, state 4 moves to 1,
        // and states 0 and 1 fall through to the superclass.
        switch(this.stateId) {
            case 2: {
                PlayerEventListener session = this.session;
                session.cancelPending();
                ListenerSink sink = session.sink;
                // Message code 5 is posted before the view null check, so a null view throws only
                // after this message has been queued.
                sink.handler.post(new MessageTask(sink, 5));
                PlaybackController adEventReporter = this.viewContext;
                Objects.requireNonNull(adEventReporter.view);
                adEventReporter.handler.post(new AdLayoutHolder(adEventReporter.view, 0));
                return new PlayerState(this.owner, session, adEventReporter, 0);
            }
            case 3: {
                PlayerEventListener session = this.session;
                ListenerSink sink = session.sink;
                sink.handler.post(new MessageTask(sink, 3));
                // The position is read after the sink message is posted but before the progress
                // task is built, so the task carries the position at the moment of the call.
                int position = this.getPosition();
                PlaybackController adEventReporter = this.viewContext;
                adEventReporter.handler.post(new ProgressEventTask(adEventReporter, position, 2));
                return new PlayerState(this.owner, session, adEventReporter, 0);
            }
            case 4: {
                PlayerEventListener session = this.session;
                session.cancelPending();
                AdsElement element = (AdsElement)session.player;
                Objects.requireNonNull(element);
                ((PeriodId)element).setPlayWhenReady(true);
                ListenerSink sink = session.sink;
                sink.handler.post(new MessageTask(sink, 6));
                int position = this.getPosition();
                PlaybackController adEventReporter = this.viewContext;
                adEventReporter.handler.post(new ProgressEventTask(adEventReporter, position, 2));
                // Only the resume from state 4 restarts playback, so it lands in state 1 rather
                // than state 0.
                return new PlayerState(this.owner, session, adEventReporter, 1);
            }
        }
        // States 0 and 1 have no resume transition here.
        super.resume();
        return this;
    }

    /**
     * A true argument sets volume to 0f and false sets it to 1f; no state transition happens and
     * no successor is returned.
     */
    @Override
    public final void setMuted(boolean z) {
        ((PeriodId)this.session.player).setVolume(z ? 0f : 1f);
    }

    @Override
    public AdEventReporter pause() {
        // States 1 and 4 both stop playback and post the same message 0 and progress code 3. They
        // differ only in the target: 1 goes to 0 and 4 goes to 3. States 3 and 0 are already
        // paused and are returned unchanged.
        switch(this.stateId) {
            case 1: {
                PlayerEventListener session = this.session;
                session.cancelPending();
                AdsElement element = (AdsElement)session.player;
                Objects.requireNonNull(element);
                ((PeriodId)element).setPlayWhenReady(false);
                ListenerSink sink = session.sink;
                sink.handler.post(new MessageTask(sink, 0));
                int position = this.getPosition();
                PlaybackController adEventReporter = this.viewContext;
                adEventReporter.handler.post(new ProgressEventTask(adEventReporter, position, 3));
                return new PlayerState(this.owner, session, adEventReporter, 0);
            }
            case 4: {
                PlayerEventListener session = this.session;
                session.cancelPending();
                AdsElement element = (AdsElement)session.player;
                Objects.requireNonNull(element);
                ((PeriodId)element).setPlayWhenReady(false);
                ListenerSink sink = session.sink;
                sink.handler.post(new MessageTask(sink, 0));
                int position = this.getPosition();
                PlaybackController adEventReporter = this.viewContext;
                adEventReporter.handler.post(new ProgressEventTask(adEventReporter, position, 3));
                return new PlayerState(this.owner, session, adEventReporter, 3);
            }
            case 3: {
                return this;
            }
            case 0: {
                return this;
            }
        }
        // Only state 2, or an unknown stateId, reaches the superclass pause.
        super.pause();
        return this;
    }

    @Override
    public final ResultStep prepare(CrashReporter worker) {
        // Works from any stateId. The worker is flushed before the player is touched, so its
        // pending reports go out ahead of the stop.
        worker.flush();
        // The position is captured before stop() so the PlayerTask and ResultStep both carry the
        // playback point as it was at the moment of the call.
        int position = this.getPosition();
        PlayerEventListener session = this.session;
        session.cancelPending();
        ((PeriodId)session.player).stop();
        PlaybackController adEventReporter = this.viewContext;
        adEventReporter.handler.post(new PlayerTask(adEventReporter, position, worker));
        adEventReporter.dispatch();
        // The returned ResultStep holds only the position; owner, session and controller are not
        // carried forward.
        return new ResultStep(position);
    }

    @Override
    public AdEventReporter stop() {
        // State 2 is the state toMuted produces, so calling stop on it is a no-op rather than a
        // repeated seek and deadline reset.
        switch(this.stateId) {
            case 2: {
                return this;
            }
        }
        return this.toMuted();
    }

    /**
     * Shared tail of complete(). It captures the position and whether the volume is above zero,
     * then cancels pending work, stops the player and dispatches the controller. The handoff is a
     * SeekStep with mode 1.
     */
    public final AdEventReporter createSeekStep() {
        PlayerEventListener session = this.session;
        int position = (int)((PeriodId)session.player).getCurrentPosition();
        PeriodId periodId = (PeriodId)session.player;
        // The volume is refreshed before it is read, so audible reflects the player's current
        // setting. For example, 0.0f gives false and 0.5f gives true.
        periodId.refreshVolume();
        boolean audible = periodId.volume > 0f;
        session.cancelPending();
        ((PeriodId)session.player).stop();
        PlaybackController adEventReporter = this.viewContext;
        adEventReporter.dispatch();
        return new SeekStep(this.owner, adEventReporter, position, audible, 1);
    }

    @Override
    public AdEventReporter complete() {
        // States 4 and 1 first post a progress task with code 3 at the current position. Every
        // state then ends in createSeekStep.
        switch(this.stateId) {
            case 4: {
                int position = this.getPosition();
                PlaybackController adEventReporter = this.viewContext;
                adEventReporter.handler.post(new ProgressEventTask(adEventReporter, position, 3));
                return this.createSeekStep();
            }
            case 1: {
                int position = this.getPosition();
                PlaybackController adEventReporter = this.viewContext;
                adEventReporter.handler.post(new ProgressEventTask(adEventReporter, position, 3));
                return this.createSeekStep();
            }
        }
        return this.createSeekStep();
    }

    @Override
    public AdEventReporter scheduleTimeout() {
        // Only state 1 arms a timeout and moves to state 4; other states defer to the superclass.
        switch(this.stateId) {
            case 1: {
                PlayerEventListener session = this.session;
                ListenerSink sink = session.sink;
                sink.handler.post(new MessageTask(sink, 2));
                session.cancelPending();
                // The deadline is armed only when session.deadline is set. The earlier
                // cancelPending drops any previous task, so at most one deadline is pending.
                boolean hasDeadline = session.deadline != null;
                if (hasDeadline) {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    long delay = session.deadline;
                    // The deadline is absolute on the uptime clock. For example, an uptime of
                    // 10000 and a delay of 5000 give deadlineAt 15000.
                    long deadlineAt = uptimeMillis + delay;
                    TimeoutTask timeoutTask = new TimeoutTask(deadlineAt);
                    session.pendingDeadline = timeoutTask;
                    session.scheduleStallCheck(timeoutTask);
                }
                int position = this.getPosition();
                PlaybackController adEventReporter = this.viewContext;
                adEventReporter.handler.post(new ProgressEventTask(adEventReporter, position, 0));
                return new PlayerState(this.owner, session, adEventReporter, 4);
            }
        }
        super.scheduleTimeout();
        return this;
    }

    @Override
    public AdEventReporter buffer() {
        // Only state 1 handles buffer; it leaves the PlayerState machine for a SeekStep with mode
        // 0, while createSeekStep uses mode 1.
        switch(this.stateId) {
            case 1: {
                PlayerEventListener session = this.session;
                // The position and audibility are sampled before stop() so the SeekStep resumes
                // from the point where playback was interrupted.
                int position = (int)((PeriodId)session.player).getCurrentPosition();
                PeriodId periodId = (PeriodId)session.player;
                periodId.refreshVolume();
                boolean audible = periodId.volume > 0f;
                ListenerSink sink = session.sink;
                sink.handler.post(new MessageTask(sink, 1));
                PlaybackController adEventReporter = this.viewContext;
                adEventReporter.handler.post(new ProgressEventTask(adEventReporter, position, 4));
                session.cancelPending();
                ((PeriodId)session.player).stop();
                adEventReporter.dispatch();
                return new SeekStep(this.owner, adEventReporter, position, audible, 0);
            }
        }
        super.buffer();
        return this;
    }

    @Override
    public AdEventReporter activate() {
        // State 3 moves to 4 and arms the deadline; state 0 moves to 1 without a deadline. States
        // 4 and 1 are already active and are returned unchanged.
        switch(this.stateId) {
            case 3: {
                PlayerEventListener session = this.session;
                AdsElement element = (AdsElement)session.player;
                Objects.requireNonNull(element);
                ((PeriodId)element).setPlayWhenReady(true);
                // Here cancelPending comes after playback is enabled but still before the deadline
                // is scheduled, so the new TimeoutTask is not cancelled right away.
                session.cancelPending();
                boolean hasDeadline = session.deadline != null;
                if (hasDeadline) {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    long delay = session.deadline;
                    long deadlineAt = uptimeMillis + delay;
                    TimeoutTask timeoutTask = new TimeoutTask(deadlineAt);
                    session.pendingDeadline = timeoutTask;
                    session.scheduleStallCheck(timeoutTask);
                }
                int position = this.getPosition();
                PlaybackController adEventReporter = this.viewContext;
                adEventReporter.handler.post(new ProgressEventTask(adEventReporter, position, 1));
                return new PlayerState(this.owner, session, adEventReporter, 4);
            }
            case 0: {
                PlayerEventListener session = this.session;
                session.cancelPending();
                AdsElement element = (AdsElement)session.player;
                Objects.requireNonNull(element);
                ((PeriodId)element).setPlayWhenReady(true);
                ListenerSink sink = session.sink;
                sink.handler.post(new MessageTask(sink, 6));
                int position = this.getPosition();
                PlaybackController adEventReporter = this.viewContext;
                adEventReporter.handler.post(new ProgressEventTask(adEventReporter, position, 1));
                // Activating from 0 posts message 6, the same code used when resuming from 4; both
                // land in state 1.
                return new PlayerState(this.owner, session, adEventReporter, 1);
            }
            case 4: {
                return this;
            }
            case 1: {
                return this;
            }
        }
        // Only state 2, or an unknown stateId, reaches the superclass activate.
        super.activate();
        return this;
    }

    /**
     * Rewinds the player to position 0, posts message 4, re-arms the optional deadline and returns
     * state 2. The volume is not changed.
     */
    public final AdEventReporter toMuted() {
        PlayerEventListener session = this.session;
        ((AdsElement)session.player).seekTo(0);
        ListenerSink sink = session.sink;
        sink.handler.post(new MessageTask(sink, 4));
        session.cancelPending();
        boolean hasDeadline = session.deadline != null;
        if (hasDeadline) {
            long uptimeMillis = SystemClock.uptimeMillis();
            long delay = session.deadline;
            long deadlineAt = uptimeMillis + delay;
            TimeoutTask timeoutTask = new TimeoutTask(deadlineAt);
            session.pendingDeadline = timeoutTask;
            session.scheduleStallCheck(timeoutTask);
        }
        // The successor keeps the same owner, session and controller; state 2 makes a later stop()
        // a no-op.
        return new PlayerState(this.owner, session, this.viewContext, 2);
    }
}
