/*
 * Holds one ad slot's state and wiring, built either from a slot id looked up in the host's
 * registry or from an already selected event. Both constructors create a fresh
 * AdPlaybackController, register a CallbackHolder with it, and load slot state from the host's
 * store. Both also attach a dispatcher to the controller's open and close sessions. The slot-id
 * path starts NOT_LOADED with an AdResultCallback, and the event path starts LOADED with an
 * AdController and no result callback.
 */
package ad.controller;

import app.ads.dispatch.AdRequestParams;
import app.ads.dispatch.AdSelectedEvent;
import app.events.AdPlaybackController;
import app.runner.AdResultCallback;
import app.runner.CallbackHolder;
import errors.ErrorCallback;
import slots.SlotStateHolder;

import android.content.Context;

public final class AdInstance implements AdSlot {
  public static final String TAG = AdInstance.class.toString();

  // Set only when the instance is created from an already selected event.
  public AdController adLoader;

  public final Context context;
  public final AdHostContext host;
  public final AdPlaybackController callbackHub;
  public final AdRequestParams config;
  public final SlotStateHolder slotState;
  public final CallbackHolder loadController;
  public final ErrorCallback eventScheduler;

  public LoadState state;

  public final AdResultCallback resultCallback;

  public final Object lock = new Object();
  public final AdCallbackDispatcher handler;

  /**
   * Uses the process-wide AdHost instance rather than a passed host, and config comes from
   * host.slotRegistry for slotId.
   */
  public AdInstance(Context context, String slotId) {
    this.host = AdHost.getInstance();
    this.context = context;
    callbackHub = new AdPlaybackController();
    this.config = this.host.slotRegistry.getParams(slotId);

    this.loadController = new CallbackHolder(this, this.callbackHub);
    this.loadController.register();

    this.slotState = new SlotStateHolder(this.host.stateStore.load());
    this.eventScheduler = this.host.errorCallback;

    this.state = LoadState.NOT_LOADED;

    this.resultCallback = new AdResultCallback(this.slotState, this.eventScheduler, this.callbackHub);

    this.handler = new AdCallbackDispatcher(this, 2);
    this.adLoader = null;

    // Open sessions hold the dispatcher through addObserver and close sessions through addWeakRef,
    // so the same dispatcher serves both.
    this.callbackHub.openSessions.addObserver(this.handler);
    this.callbackHub.closeSessions.addWeakRef(this.handler);
  }

  public AdInstance(
      Context context, AdHostContext host, AdSelectedEvent event) {
    this.host = host;
    this.context = context;
    this.callbackHub = new AdPlaybackController();
    this.config = (AdRequestParams) event.holder.value;

    this.loadController = new CallbackHolder(this, this.callbackHub);
    this.loadController.register();

    this.slotState = new SlotStateHolder(this.host.stateStore.load());
    this.eventScheduler = this.host.errorCallback;

    this.state = LoadState.LOADED;

    // resultCallback is null for instances made this way, so code reading it must allow for null.
    this.resultCallback = null;

    this.handler = new AdCallbackDispatcher(this, 2);
    this.adLoader =
        new AdController(
            context, host, null, this.loadController, slotState, event, eventScheduler, callbackHub);
    // attachListeners runs only after the controller is fully built with the shared callback hub
    // and slot state.
    this.adLoader.attachListeners();
    this.callbackHub.openSessions.addObserver(this.handler);
    this.callbackHub.closeSessions.addWeakRef(this.handler);
  }

  @Override
  public String getSlotId() {
    return this.config.slotId;
  }
}
