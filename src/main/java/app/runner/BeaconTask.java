/*
 * Runs one ad tracking step on whatever thread executes it, choosing the step by kind. Most
 * branches call track on the shared AdEventTracker with a numeric code plus timeMillis and value,
 * and many then call notifyPlayback with a TrackingEvent. Several then check that the tracker is
 * not closed, read the CallbackHolder's page reference and invoke the matching RegionConfig
 * method. Branches 0 and 3 also move tracker.phase, and branches 2 and 7 use one-shot flags on the
 * tracker.
 */
package app.runner;

import ad.controller.HomeFragment;
import tracking.TrackingEvent;

import java.util.Objects;

/** Records one tracker event, selected by kind, and notifies the registered callbacks. */
public final class BeaconTask implements Runnable {
    /**
     * Branch selector: 0 to 9 pick the cases below, and any other value takes the default close
     * path.
     */
    public final int kind;
    public final AdEventTracker session;
    /**
     * Passed unchanged as the second argument of each track call this task makes; case 9 stamps
     * the adapter with wall-clock time instead.
     */
    public final long timeMillis;
    public final double value;

    /**
     * kind comes last in this parameter list although the field is declared first.
     */
    public BeaconTask(AdEventTracker session, long timeMillis, double value, int kind) {
        this.kind = kind;
        this.session = session;
        this.timeMillis = timeMillis;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                AdEventTracker tracker = session;
                long t = timeMillis;
                double v = value;
                // Code 9 is recorded before the REWIND playback event, and both happen even when
                // the tracker is closed.
                tracker.track(9, t, v, null, null);
                tracker.notifyPlayback(TrackingEvent.REWIND);
                if (!tracker.closed) {
                    CallbackHolder holder = tracker.holder;
                    Object button = holder.pageRef.get();
                    // Throws NullPointerException when no page object is registered, which stops
                    // the task before the callback runs and before phase is set.
                    Objects.requireNonNull(button);
                    RegionConfig callback = holder.adRef.get();
                    // The callback reference may be empty; then nothing is resumed, but phase
                    // still changes below.
                    if (callback != null) {
                        callback.resume();
                    }
                }
                // Set to 3 whether or not the tracker was closed; case 3 later feeds phase into
                // pollState.
                tracker.phase = 3;
                break;
            }
            case 1: {
                AdEventTracker tracker = session;
                long t = timeMillis;
                double v = value;
                tracker.track(17, t, v, null, null);
                if (!tracker.closed) {
                    CallbackHolder holder = tracker.holder;
                    Object button = holder.pageRef.get();
                    Objects.requireNonNull(button);
                }
                break;
            }
            case 2: {
                AdEventTracker tracker = session;
                long t = timeMillis;
                double v = value;
                // started makes code 2 and VT_100 fire once per tracker, while start() on the
                // callback can run on every execution of this case.
                if (!tracker.started) {
                    tracker.started = true;
                    tracker.track(2, t, v, null, null);
                    tracker.notifyPlayback(TrackingEvent.VT_100);
                }
                if (!tracker.closed) {
                    CallbackHolder holder = tracker.holder;
                    Object button = holder.pageRef.get();
                    Objects.requireNonNull(button);
                    RegionConfig callback = holder.adRef.get();
                    if (callback != null) {
                        callback.start();
                    }
                }
                break;
            }
            case 3: {
                AdEventTracker tracker = session;
                long t = timeMillis;
                double v = value;
                // The result picks the action: 0 only resumes the callback, 1 first records code 8
                // and RESUME, and any other result skips both.
                int state = HomeFragment.pollState(tracker.phase);
                CallbackHolder holder = tracker.holder;
                if (state == 0) {
                    if (!tracker.closed) {
                        Object button = holder.pageRef.get();
                        Objects.requireNonNull(button);
                        RegionConfig callback = holder.adRef.get();
                        if (callback != null) {
                            callback.resume();
                        }
                    }
                } else if (state == 1) {
                    tracker.track(8, t, v, null, null);
                    tracker.notifyPlayback(TrackingEvent.RESUME);
                    if (!tracker.closed) {
                        Object button = holder.pageRef.get();
                        Objects.requireNonNull(button);
                        RegionConfig callback = holder.adRef.get();
                        if (callback != null) {
                            callback.resume();
                        }
                    }
                }
                // Phase becomes 2 for every pollState result, including results that did nothing.
                tracker.phase = 2;
                break;
            }
            case 4: {
                AdEventTracker tracker = session;
                long t = timeMillis;
                double v = value;
                // Like case 1 with code 18: no playback event and no callback method, only the
                // page check while open.
                tracker.track(18, t, v, null, null);
                if (!tracker.closed) {
                    CallbackHolder holder = tracker.holder;
                    Object button = holder.pageRef.get();
                    Objects.requireNonNull(button);
                }
                break;
            }
            case 5: {
                AdEventTracker tracker = session;
                long t = timeMillis;
                double v = value;
                // Code 7 and PAUSE are recorded even when closed; pause() reaches the callback
                // only while open.
                tracker.track(7, t, v, null, null);
                tracker.notifyPlayback(TrackingEvent.PAUSE);
                if (!tracker.closed) {
                    CallbackHolder holder = tracker.holder;
                    Object button = holder.pageRef.get();
                    Objects.requireNonNull(button);
                    RegionConfig callback = holder.adRef.get();
                    if (callback != null) {
                        callback.pause();
                    }
                }
                break;
            }
            case 6: {
                AdEventTracker tracker = session;
                long t = timeMillis;
                double v = value;
                // Close without touching the holder, so it works even when no page object is
                // registered.
                tracker.track(6, t, v, null, null);
                tracker.notifyPlayback(TrackingEvent.CLOSE);
                break;
            }
            case 7: {
                AdEventTracker tracker = session;
                long t = timeMillis;
                double v = value;
                // notified is set before track and dismiss, so a later run of this case does
                // nothing even if the first one threw.
                if (!tracker.closed && !tracker.notified) {
                    tracker.notified = true;
                    tracker.track(19, t, v, null, null);
                    CallbackHolder holder = tracker.holder;
                    DismissCallback showCallback = holder.dismissRef.get();
                    if (showCallback != null) {
                        showCallback.dismiss();
                    }
                }
                break;
            }
            case 8: {
                AdEventTracker tracker = session;
                long t = timeMillis;
                double v = value;
                // Same as case 6 plus the page check, which runs whether or not the tracker is
                // closed.
                tracker.track(6, t, v, null, null);
                tracker.notifyPlayback(TrackingEvent.CLOSE);
                CallbackHolder holder = tracker.holder;
                Object button = holder.pageRef.get();
                Objects.requireNonNull(button);
                break;
            }
            case 9: {
                AdEventTracker tracker = session;
                long t = timeMillis;
                double v = value;
                app.ads.dispatch.DispatchState adapter = tracker.adapter;
                long now = System.currentTimeMillis();
                // lastTimeMillis is written while holding the adapter's monitor, using the current
                // wall-clock time rather than timeMillis.
                synchronized (adapter) {
                    adapter.lastTimeMillis = now;
                }
                String adKey = tracker.adapter.config.settings.key;
                // Only this branch passes a fourth argument to track: the key from the adapter's
                // config settings.
                tracker.track(1, t, v, adKey, null);
                tracker.notifyPlayback(TrackingEvent.IMPRESSION);
                if (!tracker.closed) {
                    CallbackHolder holder = tracker.holder;
                    Object button = holder.pageRef.get();
                    Objects.requireNonNull(button);
                    RegionConfig callback = holder.adRef.get();
                    if (callback != null) {
                        callback.impression();
                    }
                }
                break;
            }
            default: {
                AdEventTracker tracker = session;
                long t = timeMillis;
                double v = value;
                // Same as case 8, then calls close() on the registered close listener if one is
                // set; like case 8 it ignores closed.
                tracker.track(6, t, v, null, null);
                tracker.notifyPlayback(TrackingEvent.CLOSE);
                CallbackHolder holder = tracker.holder;
                Object button = holder.pageRef.get();
                Objects.requireNonNull(button);
                BitmapConfigs listener = holder.closeRef.get();
                if (listener != null) {
                    listener.close();
                }
                break;
            }
        }
    }
}
