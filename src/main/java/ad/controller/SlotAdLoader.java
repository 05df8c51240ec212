/*
 * Holds the collaborators for one ad slot and can be built two ways. From an already selected ad
 * event, it creates and attaches a controller at once and starts LOADED. From a slot id resolved
 * against the shared AdHost config, it starts NOT_LOADED with no controller and builds a result
 * callback instead. Both paths register a callback holder on a fresh playback controller and
 * subscribe one dispatcher to its reward and close sessions.
 */
package ad.controller;

import app.ads.dispatch.AdRequestParams;
import app.ads.dispatch.AdSelectedEvent;
import app.events.AdPlaybackController;
import app.request.AdRequestFactory;
import app.runner.AdResultCallback;
import app.runner.CallbackHolder;
import app.timing.RequestTimer;

import android.content.Context;

public final class SlotAdLoader implements AdSlot {
    /**
     * Class.toString yields "class " plus the qualified name, for example "class
     * ad.controller.SlotAdLoader".
     */
    public static final String TAG = SlotAdLoader.class.toString();
    public LoadState loadState;
    public AdController activeLoader;
    public final AdSlotConfig config;
    public final Context context;
    public final CallbackHolder loaderHandler;
    public final AdPlaybackController loadQueue;
    public final Object lock;
    public final AdRequestFactory requestFactory;
    public final RequestTimer requestTimer;
    public final AdCallbackDispatcher refreshListener;
    public final AdResultCallback layoutHolder;
    public final AdRequestParams slotInfo;

    public SlotAdLoader(Context context2, AdSlotConfig config2, AdSelectedEvent event) {
        this.lock = new Object();
        this.config = config2;
        this.loadQueue = new AdPlaybackController();
        this.context = context2;
        // Params come from the event's source, cast to AdRequestParams; any other type there
        // throws ClassCastException.
        this.slotInfo = (AdRequestParams) event.source.params;
        this.loaderHandler = new CallbackHolder(this, this.loadQueue);
        // Registration happens before the controller below is built and handed this holder.
        this.loaderHandler.register();
        this.requestTimer = new RequestTimer(config2.timerProvider.getScheduler());
        this.requestFactory = this.config.requestFactory;
        // Starts LOADED because the event already carries a selected ad and the controller is
        // created just below.
        this.loadState = LoadState.LOADED;
        // Only the slot-id constructor creates a result callback; here it stays null.
        this.layoutHolder = null;
        this.refreshListener = new AdCallbackDispatcher(this, 0);
        // The controller shares this loader's holder, timer, factory and playback controller, with
        // null as its third argument.
        this.activeLoader = new AdController(context2, config2, null, this.loaderHandler, this.requestTimer, event, this.requestFactory, this.loadQueue);
        this.activeLoader.attachListeners();
        // The dispatcher is kept in a field as well as added here, and the same instance listens
        // on both reward and close sessions.
        this.loadQueue.rewardSessions.addWeakRef(this.refreshListener);
        this.loadQueue.closeSessions.addWeakRef(this.refreshListener);
    }

    public SlotAdLoader(Context context2, String slotId) {
        // Configuration comes from the shared AdHost instance rather than a passed-in one.
        AdSlotConfig hostConfig = AdHost.getInstance();
        this.lock = new Object();
        this.config = hostConfig;
        this.loadQueue = new AdPlaybackController();
        this.context = context2;
        // Params are looked up by slot id through the config's provider.
        this.slotInfo = this.config.paramsProvider.getParams(slotId);
        this.loaderHandler = new CallbackHolder(this, this.loadQueue);
        this.loaderHandler.register();
        this.requestTimer = new RequestTimer(this.config.timerProvider.getScheduler());
        this.requestFactory = this.config.requestFactory;
        // NOT_LOADED together with a null activeLoader marks that no ad has been selected on this
        // path.
        this.loadState = LoadState.NOT_LOADED;
        // Shares the same timer, factory and playback controller as the rest of this loader.
        this.layoutHolder = new AdResultCallback(this.requestTimer, this.requestFactory, this.loadQueue);
        this.refreshListener = new AdCallbackDispatcher(this, 0);
        this.activeLoader = null;
        this.loadQueue.rewardSessions.addWeakRef(this.refreshListener);
        this.loadQueue.closeSessions.addWeakRef(this.refreshListener);
    }

    @Override
    public final String getSlotId() {
        // On the event path this is whatever slot id the event's params carry, not a value passed
        // by the caller.
        return this.slotInfo.slotId;
    }
}
