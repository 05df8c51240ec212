/*
 * Holds one native ad slot: a FrameLayout wrapped by a NativeMainView, plus its own
 * AdPlaybackController. That controller is passed to the bridge and to any ad controller, and the
 * callback is registered on it. One constructor looks up the placement for a slot id through
 * AdHost.getInstance() and starts NOT_LOADED with no active ad. The other takes an already
 * selected event, starts LOADED, and builds and attaches an AdController at once. Both register a
 * CallbackHolder bridge and add one PlayerCallback as a completion listener and as a close-session
 * weak reference. getSession returns the active ad's spec, or null.
 */
package ad.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import app.ads.dispatch.AdPlacement;
import app.ads.dispatch.AdSelectedEvent;
import app.events.AdPlaybackController;
import app.runner.AdResultCallback;
import app.runner.CallbackHolder;
import viewport.AdSize;
import callback.ErrorCallback;
import app.layout.model.CustomLayoutConfig;

import com.elvovia.ad.NativeMainView;

public final class NativeAdContainer implements AdSlot {
    public final NativeMainView mainView;
    public final AdPlaybackController eventHub;
    public final AdPlacement config;
    public final PlayerCallback listener;
    public final AdRequestHost adRequest;
    /**
     * Guards reads of activeAd in getSession.
     */
    public final Object lock = new Object();
    public final AdSize adSize;
    public final AdResultCallback session;
    public AdApi adApi;
    public final ErrorCallback placement;
    public final FrameLayout container;
    public LoadState loadState;
    public AdController activeAd;
    public final Context context;
    public final Handler mainHandler;
    public final CallbackHolder bridge;

    public NativeAdContainer(Context context, String slotId) {
        this.context = context;
        this.adRequest = AdHost.getInstance();
        this.eventHub = new AdPlaybackController();
        this.config = this.adRequest.registry.find(slotId);
        this.bridge = new CallbackHolder(this, this.eventHub);
        this.bridge.register();
        this.adSize = new AdSize(this.adRequest.loader.size());
        this.placement = this.adRequest.placement;
        this.container = new FrameLayout(context);
        this.loadState = LoadState.NOT_LOADED;
        // Only the slot-id path creates a result callback; the event path leaves session null.
        this.session = new AdResultCallback(this.adSize, this.placement, this.eventHub);
        this.listener = new PlayerCallback(this, 1);
        this.activeAd = null;
        this.mainView = new NativeMainView(context, this.container, this.placement, 0);
        // Bound to the main looper, so work posted here runs on the UI thread whatever thread
        // built the container.
        this.mainHandler = new Handler(Looper.getMainLooper());
        AdPlaybackController lifecycleHub = this.eventHub;
        PlayerCallback listener = this.listener;
        lifecycleHub.completeListeners.addListener(listener);
        AdPlaybackController lifecycleHub2 = this.eventHub;
        PlayerCallback listener2 = this.listener;
        // The listener field keeps this callback strongly reachable for as long as the container
        // itself is.
        lifecycleHub2.closeSessions.addWeakRef(listener2);
    }

    public NativeAdContainer(Context context, AdRequestHost adHost, AdSelectedEvent event) {
        this.context = context;
        this.adRequest = adHost;
        this.eventHub = new AdPlaybackController();
        this.config = (AdPlacement) event.source.placement;
        this.bridge = new CallbackHolder(this, this.eventHub);
        this.bridge.register();
        this.adSize = new AdSize(adHost.loader.size());
        this.placement = adHost.placement;
        this.container = new FrameLayout(context);
        this.loadState = LoadState.LOADED;
        this.session = null;
        this.listener = new PlayerCallback(this, 1);
        AdController adController = new AdController(context, adHost, this.container, bridge, adSize, event,
                this.placement, this.eventHub);
        this.activeAd = adController;
        // Listeners are attached right after the controller is built, before the main view is
        // created around the same container.
        this.activeAd.attachListeners();
        this.mainView = new NativeMainView(context, this.container, adHost.placement, 0);
        // Apply the configured aspect ratio only when both dimensions are positive
        CustomLayoutConfig layout = event.layoutHolder.layout;
        if (layout != null && layout.width > 0 && layout.height > 0) {
            // For a 320 by 50 layout this gives 50.0 / 320.0 = 0.15625; the double casts keep the
            // fraction that int division would drop.
            this.mainView.setConfigHeightToWidthRatio((double) layout.height / (double) layout.width);
        }
        this.mainHandler = new Handler(Looper.getMainLooper());
        AdPlaybackController lifecycleHub = this.eventHub;
        PlayerCallback callback = this.listener;
        lifecycleHub.completeListeners.addListener(callback);
        lifecycleHub = this.eventHub;
        callback = this.listener;
        lifecycleHub.closeSessions.addWeakRef(callback);
    }

    @Override
    public final String getSlotId() {
        return this.config.slotId;
    }

    public final AdSelectedEvent getSession() {
        Object lockObject = this.lock;
        AdController controller;
        synchronized (lockObject) {
            controller = this.activeAd;
        }
        // Only the field read is locked, and adSpec is read after the lock is released. Null means
        // no ad is active, as after the slot-id constructor until activeAd is set.
        if (controller != null) {
            return (AdSelectedEvent) controller.adSpec;
        }
        return null;
    }
}
