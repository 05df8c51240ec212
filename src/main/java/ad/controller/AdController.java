/*
 * Drives one ad placement. The constructor builds a player chosen by creative type, an optional
 * layout view, and the visibility, tracking, report and redirect helpers, and it pushes a new
 * shared player state to every other live controller. register, or attachListeners, joins the
 * listener hub and the foreground session and matches the session's foreground flag, which leads
 * to onBecameActive or onBecameInactive; these start or stop polling, the load deadline and a
 * shared scheduler timer. onTick either measures visibility and feeds the viewability tracks or
 * fails the ad once the load deadline has passed. A small state machine guarded by stateLock
 * decides whether showFullscreen, close and fail go ahead; close and fail release views or notify
 * listeners, and fullscreen close, redirects and reports send tracking with the current position
 * and maxProgress.
 */
package ad.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.elvovia.ad.AdReportDialogActivity;
import com.elvovia.ad.internal.view.l;
import com.elvovia.ad.internal.view.s;
import com.elvovia.ad.internal.view.u;
import com.elvovia.ad.internal.view.v;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.Timer;

public final class AdController implements countdown.CountdownCallback, listener.ViewEventListener {
    public final Context context;
    public final playerstate.StateStore stateStore;
    public final model.AdSpec adSpec;
    public final logging.EventSink eventSink;
    public final countdown.Countdown ticker;
    public final u videoPlayer;
    public final polling.PollingHost pollingHost;
    public final visibility.VisibilityTracker visibilityTracker;
    public final report.ReportHandler reportHandler;
    public final support.RedirectHandler adInfoHandler;
    public final tracking.EventTracker eventTracker;
    public final lifecycle.ForegroundSession session;
    public final listener.ListenerHub playbackController;
    public final l adView;
    public final tracking.ProgressListener progressListener;
    public final viewtracking.ViewabilityMonitor trackers;
    public final tracking.PlaybackCore playbackCore;
    /**
     * Set only while a fullscreen session is showing; onFullscreenClosed returns early while it is
     * null and clears it after teardown.
     */
    public fullscreen.FullscreenSession overlay = null;
    // 1 = loaded, 2 = closed, 3 = error
    public int state = 1;
    /**
     * Makes sure onBecameActive posts the polling task at most once for the whole life of this
     * controller.
     */
    public boolean timerStarted = false;
    /**
     * Highest visibility ratio seen by onTick so far; it never decreases and is sent with every
     * tracking event and redirect.
     */
    public double maxProgress = 0.0;

    public boolean released = false;

    /**
     * Uptime in milliseconds after which onTick fails with a load timeout; Long.MAX_VALUE turns
     * the check off, because uptime never exceeds it.
     */
    public long loadDeadlineMs = Long.MAX_VALUE;
    public final Handler mainHandler;
    /**
     * Guards only the state field, so the checks and transitions in showFullscreen, close and fail
     * are atomic against each other.
     */
    public final Object stateLock = new Object();

    public final AdEnvironment adConfig;

    public AdController(Context context2, AdEnvironment environment, FrameLayout expandView, tracking.TrackingConfig trackingConfig, playerstate.StateStore store, model.AdSpec adPackage, logging.EventSink sink, listener.ListenerHub hub) {
        this.context = context2;
        this.adConfig = environment;
        this.adSpec = adPackage;
        this.eventSink = sink;
        this.playbackController = hub;
        this.pollingHost = environment.pollingHost;
        // The progress listener is added to the hub here, but it joins the foreground session only
        // in register.
        tracking.ProgressListener newListener = new tracking.ProgressListener(this);
        this.progressListener = newListener;
        hub.progressListeners.add(newListener);
        this.session = environment.session;
        this.mainHandler = new Handler(Looper.getMainLooper());
        CreativeType creativeType = adPackage.creative.creativeType;
        String str = adPackage.creative.creativeId;
        support.Holder adSettings = adPackage.settings;
        String str2 = ((model.SlotInfo) adSettings.first).slotId;
        String str3 = ((model.SlotInfo) adSettings.first).appId;
        beacon.CampaignInfo campaign = adPackage.campaign;
        int presentationMode = adPackage.presentation.mode;
        info.AdLogInfo logInfo = new info.AdLogInfo(str, str2, str3, campaign, presentationMode, 5);
        this.playbackCore = new tracking.PlaybackCore(hub, sink, logInfo);
        this.stateStore = store;
        audio.AudioSettings audioSettings = (audio.AudioSettings) adSettings.second;
        playerstate.PlayerState newState;
        ArrayList list;
        // The store's state is replaced with one whose audio default comes from this ad's
        // settings, while the user setting, app setting and sound source are kept. Live
        // controllers are copied out under the lock so that no handler posts happen while the lock
        // is held.
        synchronized (store.lock) {
            playerstate.PlayerState current = store.state;
            newState = store.state = new playerstate.PlayerState(current.userSetting, current.appSetting, audioSettings.defaultSetting, (sound.SoundSource) current.source);
            util.WeakList controllers = store.controllers;
            list = new ArrayList<>();
            controllers.collectInto(list);
        }
        // hand the new player state to every live controller on its own handler
        for (AdController controller : (ArrayList<AdController>) list) {
            controller.mainHandler.post(new model.DispatchTask(10, controller, newState));
        }
        // This controller registers only after the snapshot above, so it gets no dispatch task;
        // instead it reads registeredState directly for its mute flag.
        playerstate.PlayerState registeredState;
        synchronized (this.stateStore.lock) {
            this.stateStore.controllers.items.add(new WeakReference(this));
            registeredState = this.stateStore.state;
        }
        this.ticker = new countdown.Countdown(countdown.CountdownConfig.create(0, adPackage.creative.countdownSetting, false, registeredState.isMuted(), false));
        int h = u.h;
        u player;
        // Movie and image creatives each get their own player class; any other type throws, and
        // the controller is never built.
        switch (creativeType) {
            case MOVIE:
                player = new v(this.context, adPackage, this, hub);
                break;
            case IMAGE:
                player = new s(this.context, adPackage, this, hub);
                break;
            default:
                throw new RuntimeException("Unknown CreativeType: " + creativeType.code);
        }
        this.videoPlayer = player;
        this.videoPlayer.a(registeredState.isMuted());
        this.visibilityTracker = new visibility.VisibilityTracker(this.context, adPackage, this.videoPlayer);
        this.trackers = new viewtracking.ViewabilityMonitor(adPackage.creative, hub, this);
        // A layout view exists only when both a host FrameLayout and a presentation layout are
        // given; otherwise adView stays null, and releaseViews and visibility tracking handle that
        // case.
        if (expandView == null || adPackage.presentation.layout == null) {
            this.adView = null;
        } else {
            l layoutView = new l(this.context, hub, this.videoPlayer, this, adPackage, adPackage.slotId, this.visibilityTracker, adPackage.presentation.layout, this.ticker);
            this.adView = layoutView;
            expandView.addView(layoutView);
            layoutView.b.start();
            // With a container set, onTick measures the layout root as well as the player view;
            // without one, both measurements use the player view.
            this.visibilityTracker.containerView = layoutView;
        }
        this.eventTracker = new tracking.EventTracker(trackingConfig, environment.beaconUrlBuilder, this.stateStore, environment.requestQueue, adPackage, this.eventSink);
        this.reportHandler = new report.ReportHandler(this.context, adPackage.format, adPackage.creative.infoIconConfig, adPackage.creative.reportUrl, environment.clientInfo, hub);
        this.adInfoHandler = new support.RedirectHandler(this.context, this.eventTracker, adPackage.creative.redirectConfig, hub);
    }

    public final void onFullscreenClosed() {
        if (this.overlay == null) {
            return;
        }
        // The position is read before close so that the beacons below carry the point where
        // playback stopped.
        int currentPositionMs = this.videoPlayer.getCurrentPositionMs();
        close(currentPositionMs);
        fullscreen.FullscreenSession fullscreenSession = this.overlay;
        // The closed flag is flipped atomically, so the views are removed and the activity is
        // finished at most once, even if the session was closed elsewhere.
        if (!fullscreenSession.closed.getAndSet(true)) {
            fullscreenSession.container.removeAllViews();
            fullscreenSession.content = null;
            fullscreenSession.owner = null;
            fullscreenSession.activity.finish();
        }
        this.overlay = null;
        long position = currentPositionMs;
        tracking.EventTracker tracker = this.eventTracker;
        tracker.handler.post(new tracking.TrackEventTask(tracker, position, this.maxProgress, 8));
        // Reward videos get a second tracking event on top of the one every fullscreen close
        // sends.
        if (this.adSpec.format == app.ads.dispatch.AdFormat.VIDEO_REWARD) {
            tracker.handler.post(new tracking.TrackEventTask(tracker, position, this.maxProgress, 7));
        }
    }

    public final void showFullscreen() {
        int i;
        synchronized (this.stateLock) {
            i = this.state;
        }
        // Only a loaded ad can go fullscreen; a closed or failed one moves to the error state
        // through fail, with position 0.
        if (i != 1) {
            fail(0, new errors.AdError(21, tracking.ErrorCode.AD_CONTROLLER_UNEXPECTED_STATE_SHOW_FULLSCREEN, null, null));
        } else {
            this.mainHandler.post(new ControllerTask(this, 0));
        }
    }

    public final void onTick() {
        // While released is true, each tick measures visibility; otherwise it only checks the load
        // deadline.
        if (this.released) {
            visibility.VisibilityTracker tracker = this.visibilityTracker;
            visibility.Visibility result;
            measure:
            {
                HashSet set;
                synchronized (tracker.lock) {
                    // When the tracker is not tracking, the result is all zeros, so no viewability
                    // track can meet its threshold on this tick.
                    if (!tracker.tracking) {
                        result = new visibility.Visibility(0.0d, 0.0d, 0.0d, 0.0d);
                        break measure;
                    }
                    util.WeakList ignored = tracker.ignoredViews;
                    set = new HashSet<>();
                    ignored.collectInto(set);
                }
                // The container view falls back to the player view, so that both measurements
                // always have a view.
                View root = tracker.containerView;
                if (root == null) {
                    root = tracker.playerView;
                }
                Pair advance = visibility.VisibilityTracker.measure(tracker.playerView, tracker.context, set);
                Pair advance2 = visibility.VisibilityTracker.measure(root, tracker.context, set);
                double epsilon = tracker.epsilon;
                // values within epsilon of full visibility count as fully visible
                double doubleValue = (Double) advance.second;
                // Each ratio is snapped to 1.0 when it is within epsilon of it. For example, with
                // epsilon 0.01 a reading of 0.995 becomes 1.0, while 0.98 stays as it is.
                double min = epsilon + doubleValue >= 1.0d ? 1.0d : doubleValue;
                double doubleValue2 = (Double) advance2.second;
                double min2 = epsilon + doubleValue2 >= 1.0d ? 1.0d : doubleValue2;
                double min3 = (Double) advance.first;
                if (epsilon + min3 >= 1.0d) {
                    min3 = 1.0d;
                }
                double min4 = (Double) advance2.first;
                if (epsilon + min4 >= 1.0d) {
                    min4 = 1.0d;
                }
                // In rawOnly mode the first values of both pairs fill all four slots of the
                // result, and the second values are ignored.
                if (!tracker.rawOnly) {
                    result = new visibility.Visibility(min, min2, min3, min4);
                } else {
                    result = new visibility.Visibility(min3, min4, min3, min4);
                }
            }
            this.maxProgress = Math.max(this.maxProgress, result.ratio);
            viewtracking.ViewabilityMonitor monitor = this.trackers;
            long currentTimeMillis = System.currentTimeMillis();
            // accumulate in-view time per track and fire each track once its duration is reached
            for (beacon.ViewabilityTrack eventTrack : (ArrayList<beacon.ViewabilityTrack>) monitor.tracks) {
                // Only unfinished tracks whose condition kind is 2 are checked; other kinds are
                // left to other code.
                if (!eventTrack.done && eventTrack.condition.kind == 2) {
                    if (result.meets(eventTrack.condition.threshold)) {
                        // The first tick in view only marks the start; time is added from later
                        // ticks. With ticks at 1000, 1200 and 1400 ms and a 300 ms duration,
                        // visibleMs goes 0, 200, 400, and the track fires on the third tick.
                        if (eventTrack.inView) {
                            eventTrack.visibleMs += currentTimeMillis - eventTrack.lastCheckMs;
                        } else {
                            eventTrack.inView = true;
                        }
                        long j = eventTrack.visibleMs;
                        viewability.ViewabilityCondition condition = eventTrack.condition;
                        if (j >= condition.durationMs) {
                            eventTrack.done = true;
                            eventTrack.callback.onReached(j, condition);
                        }
                    } else if (eventTrack.inView) {
                        // Leaving view clears the time built up so far only when resetMode is 2;
                        // with other modes, time keeps adding up across separate visible
                        // stretches.
                        if (eventTrack.condition.resetMode == 2) {
                            eventTrack.visibleMs = 0L;
                        }
                        eventTrack.inView = false;
                    }
                    // Updated on every checked tick, in view or not, so the next tick in view adds
                    // only the time since this one.
                    eventTrack.lastCheckMs = currentTimeMillis;
                }
            }
            this.videoPlayer.a(result);
        } else if (SystemClock.uptimeMillis() > this.loadDeadlineMs) {
            fail(0, new errors.AdError(21, tracking.ErrorCode.AD_CONTROLLER_MAIN_ASSET_LOAD_TIMEOUT, null, null));
        }
    }

    public final void releaseViews() {
        util.WeakList listeners = this.session.listeners;
        ArrayList arrayList = new ArrayList();
        // A new list is built rather than removing in place; it drops cleared references and this
        // controller's progress listener.
        Iterator it = listeners.items.iterator();
        while (it.hasNext()) {
            Reference weakReference = (WeakReference) it.next();
            Object obj = weakReference.get();
            if (obj != null && obj != this.progressListener) {
                arrayList.add(weakReference);
            }
        }
        listeners.items = arrayList;
        this.videoPlayer.e();
        // The parent is taken before detaching so that it can be laid out again after the ad view
        // leaves it.
        View view = this.adView;
        ViewGroup viewGroup = null;
        if (view != null) {
            viewGroup = (ViewGroup) view.getParent();
        }
        views.ViewUtils.detach(view);
        if (viewGroup != null) {
            viewGroup.requestLayout();
        }
        // Marks the ad spec as no longer used by a live placement.
        this.adSpec.status.inUse = false;
    }

    /** The same as register: attaches this controller to its hub and session. */
    public final void attachListeners() {
        register();
    }

    public final void register() {
        tracking.PlaybackCore core = this.playbackCore;
        core.hub.playbackCores.add(core);
        lifecycle.ForegroundSession foregroundSession = this.session;
        tracking.ProgressListener progress = this.progressListener;
        foregroundSession.listeners.items.add(new WeakReference(progress));
        if (foregroundSession.foreground) {
            // The progress listener's session flag is set from the session's foreground state.
            // onBecameActive or onBecameInactive runs only on a real change, and only when the
            // listener is attached.
            if (!progress.sessionActive) {
                progress.sessionActive = true;
                if (progress.attached) {
                    progress.controller.onBecameActive();
                }
            }
        } else {
            boolean wasActive = progress.attached && progress.sessionActive;
            if (progress.sessionActive) {
                progress.sessionActive = false;
                if (wasActive) {
                    progress.controller.onBecameInactive();
                }
            }
        }
        // This controller subscribes to all seven listener lists of the hub at once.
        listener.ListenerHub hub = this.playbackController;
        hub.adEventListeners.add(this);
        hub.playerEventListeners.add(this);
        hub.viewEventListeners.add(this);
        hub.stateListeners.add(this);
        hub.timerListeners.add(this);
        hub.reportListeners.add(this);
        hub.redirectListeners.add(this);
    }

    public final void onReportRequested() {
        long position = this.videoPlayer.getCurrentPositionMs();
        double d = this.maxProgress;
        tracking.EventTracker tracker = this.eventTracker;
        tracking.BeaconUrlBuilder urlBuilder = tracker.urlBuilder;
        // A beacon URL with event code 20 is built without player state; it reaches the report
        // dialog's submit task only when the dialog path runs.
        playerstate.PlayerState playerState = tracker.stateStore.currentState();
        model.AdSpec spec = tracker.adSpec;
        beacon.BeaconEvent event = new beacon.BeaconEvent(spec, 20, playerState, position, d);
        event.includeState = false;
        String beaconUrl = urlBuilder.build(event);
        report.ReportHandler handler = this.reportHandler;
        support.InfoIconConfig iconConfig = (support.InfoIconConfig) handler.iconConfig;
        String reportUrl = (String) handler.reportUrl;
        // Without an icon config, the report URL is opened directly if there is one. With a
        // config, action 0 opens the URL, action 1 shows the dialog, and any other action does
        // nothing.
        if (iconConfig == null) {
            if (reportUrl == null) {
                return;
            }
        } else {
            int action = Ordinals.of(((report.InfoIconAction) iconConfig.action).type);
            if (action != 0) {
                boolean isFullscreen = true;
                if (action != 1) {
                    return;
                }
                support.InfoIconConfig config = (support.InfoIconConfig) handler.iconConfig;
                Objects.requireNonNull(config, "informationIconConfig cannot be null");
                ArrayList choices = ((report.InfoIconAction) config.action).choices;
                Objects.requireNonNull(choices, "Parser validates, so choiceConfigList cannot be null");
                Context reportContext = (Context) handler.context;
                app.ads.dispatch.AdFormat format = (app.ads.dispatch.AdFormat) handler.format;
                // The dialog is told to act fullscreen only for interstitial and reward-video
                // formats.
                if (app.ads.dispatch.AdFormat.INTERSTITIAL != format && app.ads.dispatch.AdFormat.VIDEO_REWARD != format) {
                    isFullscreen = false;
                }
                report.ReportSubmitTask submitTask = new report.ReportSubmitTask(0, handler, choices, beaconUrl);
                model.DeferredAction onFinish = new model.DeferredAction(handler, 24);
                // A single dialog state is shared by the whole process and is created lazily on
                // the first report.
                if (dialog.ReportDialogHolder.current == null) {
                    dialog.ReportDialogHolder.current = new support.ReportDialogState(2);
                }
                support.ReportDialogState dialogState = dialog.ReportDialogHolder.current;
                // only one report dialog at a time
                if ((model.DeferredAction) dialogState.onFinish != null) {
                    return;
                }
                dialogState.onSubmit = submitTask;
                dialogState.onFinish = onFinish;
                try {
                    Intent intent = new Intent(reportContext, AdReportDialogActivity.class);
                    intent.addFlags(268435456);
                    intent.addFlags(65536);
                    intent.putExtra("is_fullscreen", isFullscreen);
                    reportContext.startActivity(intent);
                    if (Build.VERSION.SDK_INT < 34 && reportContext instanceof Activity) {
                        ((Activity) reportContext).overridePendingTransition(0, 0);
                    }
                    return;
                } catch (Exception e) {
                    // If the dialog activity cannot start, the handler's report URL is opened
                    // instead, and both callbacks are cleared so that a later report is not
                    // blocked.
                    report.ReportHandler target = (report.ReportHandler) onFinish.subject;
                    String url = (String) target.reportUrl;
                    if (url != null) {
                        ((listener.ListenerHub) target.hub).openUrl(url);
                    }
                    dialogState.onSubmit = null;
                    dialogState.onFinish = null;
                    return;
                }
            }
            if (reportUrl == null) {
                return;
            }
        }
        ((listener.ListenerHub) handler.hub).openUrl(reportUrl);
    }

    @Override
    public final void onError(errors.AdError error) {
        fail(this.videoPlayer.getCurrentPositionMs(), error);
    }

    /**
     * Any exception thrown while redirecting is turned into a controller failure at the current
     * position, instead of reaching the caller.
     */
    public final void openRedirect() {
        int currentPositionMs = this.videoPlayer.getCurrentPositionMs();
        double d = this.maxProgress;
        try {
            this.adInfoHandler.redirect(currentPositionMs, d);
        } catch (Exception e) {
            fail(currentPositionMs, new errors.AdError(21, tracking.ErrorCode.AD_CONTROLLER_REDIRECT_AFTER_URL_CREATION, null, e));
        }
    }

    public final void onBecameActive() {
        if (!this.released) {
            if (!this.timerStarted) {
                polling.PollingHost host = this.pollingHost;
                model.AdSpec spec = this.adSpec;
                host.handler.post(new polling.PollingTask(host, spec, 1));
                this.timerStarted = true;
            }
            // The deadline is set again on every activation. For example, a 5000 ms timeout at
            // uptime 20000 makes onTick fail once uptime passes 25000.
            if (this.adSpec.creative.loadTimeoutMs != null) {
                long uptimeMillis = SystemClock.uptimeMillis();
                this.loadDeadlineMs = this.adSpec.creative.loadTimeoutMs + uptimeMillis;
            }
        }
        lifecycle.PollingScheduler scheduler = this.adConfig.pollingScheduler;
        synchronized (scheduler.lock) {
            util.WeakList controllers = (util.WeakList) scheduler.controllers;
            ArrayList list = new ArrayList<>();
            controllers.collectInto(list);
            // A controller is registered with the scheduler only once, even if it is activated
            // again.
            if (!list.contains(this)) {
                ((util.WeakList) scheduler.controllers).items.add(new WeakReference(this));
                // the shared timer is started by the first registered controller
                if ((Timer) scheduler.timer == null) {
                    Timer timer = new Timer();
                    scheduler.timer = timer;
                    scheduling.PollingTimerTask task = new scheduling.PollingTimerTask(scheduler, 3);
                    long interval = scheduler.intervalMs;
                    // The interval serves as both the first delay and the period; with 1000 ms,
                    // the task first runs after one second and then every second.
                    timer.schedule(task, interval, interval);
                }
            }
        }
    }

    /**
     * A close is accepted from the loaded and error states and moves to closed. Closing again goes
     * through fail, which reports an unexpected-state error and moves the ad to the error state.
     */
    public final void close(int i) {
        int i2;
        synchronized (this.stateLock) {
            i2 = this.state;
            if (i2 == 1 || i2 == 3) {
                this.state = 2;
            }
        }
        if (i2 != 1 && i2 != 3) {
            tracking.ErrorCode errorCode = tracking.ErrorCode.AD_CONTROLLER_UNEXPECTED_STATE_ON_CLOSE;
            String stateName;
            if (i2 == 1) {
                stateName = "LOADED";
            } else if (i2 == 2) {
                stateName = "CLOSED";
            } else if (i2 == 3) {
                stateName = "ERROR";
            } else {
                throw null;
            }
            fail(i, new errors.AdError(21, errorCode, "CurrentState: ".concat(stateName), null));
            return;
        }
        // Views are released before close listeners are told. Listeners run from a snapshot, so
        // they can change the list without disturbing this loop.
        releaseViews();
        Iterator<listener.CloseListener> it = ((ArrayList<listener.CloseListener>) this.playbackController.closeListeners.snapshot()).iterator();
        while (it.hasNext()) {
            it.next().a();
        }
    }

    public final void onBecameInactive() {
        // Turns the load-timeout check in onTick off while inactive.
        this.loadDeadlineMs = Long.MAX_VALUE;
        lifecycle.PollingScheduler scheduler = this.adConfig.pollingScheduler;
        synchronized (scheduler.lock) {
            util.WeakList controllers = (util.WeakList) scheduler.controllers;
            ArrayList list = new ArrayList<>();
            // This controller and any cleared references are removed, with the list rebuilt rather
            // than changed in place.
            Iterator iterator = controllers.items.iterator();
            while (iterator.hasNext()) {
                Reference reference = (WeakReference) iterator.next();
                Object o = reference.get();
                if (o != null && o != this) {
                    list.add(reference);
                }
            }
            controllers.items = list;
            // stop the shared timer once no controller is left
            if ((Timer) scheduler.timer != null) {
                util.WeakList remaining = (util.WeakList) scheduler.controllers;
                ArrayList live = new ArrayList<>();
                remaining.collectInto(live);
                if (live.isEmpty()) {
                    ((Timer) scheduler.timer).cancel();
                    scheduler.timer = null;
                }
            }
        }
        this.mainHandler.post(new ControllerTask(this, 1));
    }

    /**
     * Only the first failure does anything; later calls return at once, because the state is
     * already 3. The error report and the task are posted, and error listeners are called from a
     * snapshot.
     */
    public final void fail(int i, errors.AdError error) {
        synchronized (this.stateLock) {
            if (this.state == 3) {
                return;
            }
            this.state = 3;
        }
        tracking.EventTracker tracker = this.eventTracker;
        tracker.handler.post(new tasks.ErrorReportTask(2, i, tracker, error));
        this.mainHandler.post(new ControllerTask(this, 2));
        Iterator<listener.ErrorListener> it = ((ArrayList<listener.ErrorListener>) this.playbackController.errorListeners.snapshot()).iterator();
        while (it.hasNext()) {
            it.next().b();
        }
    }

    @Override
    public final void onClick() {
        // A click is handled the same way as an explicit redirect.
        openRedirect();
    }

    @Override
    public final void b() {
        playerstate.PlayerState playerState = this.stateStore.currentState();
        // Sends event code 5 to the event sink at once, with position and progress set to zero,
        // instead of posting it to the tracker handler.
        beacon.BeaconEvent event = new beacon.BeaconEvent(this.adSpec, 5, playerState, 0L, 0.0d);
        this.eventSink.send(event);
    }

    @Override
    public final void c() {
        onReportRequested();
    }

    @Override
    public final void d() {
        u player = this.videoPlayer;
        // The position is read before the player's f call, so the posted tracking event keeps the
        // value from before that call.
        int currentPositionMs = player.getCurrentPositionMs();
        player.f();
        tracking.EventTracker tracker = this.eventTracker;
        tracker.handler.post(new tracking.TrackEventTask(tracker, currentPositionMs, this.maxProgress, 0));
    }

    @Override
    public final void e() {
        // Each registered playback core logs that playing in fullscreen is not supported; the
        // request then falls back to an ordinary redirect.
        Iterator<tracking.PlaybackCore> it = ((ArrayList<tracking.PlaybackCore>) this.playbackController.playbackCores.snapshot()).iterator();
        while (it.hasNext()) {
            tracking.PlaybackCore core = it.next();
            logging.EventSink coreSink = core.eventSink;
            com.bumptech.glide.SizeAndLogHelpers.log(4, core.adInfo, "PLAY_IN_FULLSCREEN feature is currently not supported (AdController).", coreSink);
        }
        openRedirect();
    }
}
