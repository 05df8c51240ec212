/*
 * Routes ad-loading outcomes back to one of three owner types, picked by kind, by casting target
 * to that type. onSuccess takes an error report, marks the owner ERROR under its lock, then hands
 * the error to the owner's result callback, or reports a failure through the owner's reporter if
 * there is no callback. onFailure takes a selected-ad event, builds and wires an AdController,
 * stores it and marks LOADED under the lock, then notifies skip listeners. onComplete clears the
 * controller and marks CLOSED, while onClose marks ERROR.
 */
package ad.controller;

import app.ads.dispatch.AdFormat;
import app.ads.dispatch.AdSelectedEvent;
import app.callbacks2.ResultCallback;
import app.events.OnCloseListener;
import app.events.OnCompleteListener2;
import app.events.OnSkipListener;
import app.layout.model.CustomLayoutConfig;
import app.mp4.extractor.AdCreative;
import app.runner.AdCheckError;
import app.runner.AdResultCallback;
import crash.report.CrashReporter;

/**
 * One instance serves one owner, and kind fixes the cast every method applies. A target whose type
 * does not match kind therefore fails with ClassCastException on the first callback.
 */
public final class AdCallbackDispatcher implements ResultCallback, OnCompleteListener2, OnCloseListener {

    // 0 = interstitial (SlotAdLoader), 1 = native (NativeAdContainer), anything else = video reward (AdInstance)
    public final int kind;
    /**
     * Owner whose lock, state fields and callbacks every method touches. It must be a
     * SlotAdLoader, NativeAdContainer or AdInstance matching kind.
     */
    public final AdSlot target;

    public AdCallbackDispatcher(AdSlot target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSuccess(CrashReporter error) {
        // Java matches case labels regardless of where they are written, so kind 0 still reaches
        // case 0 even though default comes before it.
        switch (kind) {
            case 1: {
                NativeAdContainer owner = (NativeAdContainer) target;
                // Only the state write is held under the owner's lock. The result callback runs
                // after the lock is released, so callback code never runs while the lock is held.
                synchronized (owner.lock){
                    owner.loadState = LoadState.ERROR;
                }
                AdResultCallback callback = owner.session;
                // If no result callback is registered, the error cannot reach the caller, so a
                // code-4 AdCreative is reported through the owner's placement instead.
                if(callback != null){
                    callback.onResult(owner.config, AdFormat.NATIVE, error);
                }else{
                    owner.placement.reportError(new AdCreative(4,"notifyLoadError failed @ FiveAdInterstitial.onFailureToSelectAd"));
                }
                return;
            }
            default: {
                // Any kind other than 0 or 1, for example 2 or -1, lands here and treats target as
                // an AdInstance.
                AdInstance owner = (AdInstance) target;
                synchronized (owner.lock){
                    owner.state = LoadState.ERROR;
                }
                AdResultCallback callback = owner.resultCallback;
                if(callback != null){
                    callback.onResult(owner.config, AdFormat.VIDEO_REWARD, error);
                }else{
                    owner.eventScheduler.reportError(new AdCreative(4,"notifyLoadError failed @ FiveAdVideoReward.onFailureToSelectAd"));
                }
                return;
            }
            case 0: {
                SlotAdLoader owner = (SlotAdLoader) target;
                synchronized (owner.lock){
                    owner.loadState = LoadState.ERROR;
                }
                AdResultCallback callback = owner.layoutHolder;
                if(callback != null){
                    callback.onResult(owner.slotInfo, AdFormat.INTERSTITIAL, error);
                }else{
                    owner.requestFactory.reportError(new AdCreative(4,"notifyLoadError failed @ FiveAdInterstitial.onFailureToSelectAd"));
                }
                return;
            }
        }
    }

    @Override
    public void onFailure(AdSelectedEvent event) {
        switch (kind) {
            case 1: {
                CustomLayoutConfig layout = event.creative.layout;
                // a native ad needs both dimensions to derive its height-to-width ratio
                if (layout == null || layout.width == 0 || layout.height == 0) {
                    // Without this check, a layout of height 300 and width 0 would make the ratio
                    // below Infinity. Instead the load fails with a code-21 CrashReporter and no
                    // controller is built.
                    synchronized (((NativeAdContainer) target).lock) {
                        NativeAdContainer owner = (NativeAdContainer) target;
                        owner.loadState = LoadState.ERROR;
                    }
                    AdResultCallback session = ((NativeAdContainer) target).session;
                    if (session != null) {
                        session.onResult(((NativeAdContainer) target).config, AdFormat.NATIVE,
                                new CrashReporter(21, AdCheckError.FIVE_AD_NATIVE_CONFIG_HEIGHT_TO_WIDTH_RATIO_UNAVAILABLE, null, null));
                    } else {
                        ((NativeAdContainer) target).placement.reportError(new AdCreative(4, "notifyLoadError failed @ FiveAdInterstitial.onAdSuccessfullySelected"));
                    }
                    return;
                } else {
                    // The controller is assembled from the owner's own collaborators plus the
                    // selected event.
                    AdController adController = new AdController(
                            ((NativeAdContainer) target).context,
                            ((NativeAdContainer) target).adRequest,
                            ((NativeAdContainer) target).container,
                            ((NativeAdContainer) target).bridge,
                            ((NativeAdContainer) target).adSize,
                            event,
                            ((NativeAdContainer) target).placement,
                            ((NativeAdContainer) target).eventHub
                    );
                    // Listeners are attached before the controller is published under the lock, so
                    // it is already wired when the owner first sees it.
                    adController.attachListeners();
                    synchronized (((NativeAdContainer) target).lock) {
                        NativeAdContainer owner = (NativeAdContainer) target;
                        owner.activeAd = adController;
                        owner.loadState = LoadState.LOADED;
                    }
                    ((NativeAdContainer) target).mainView.setConfigHeightToWidthRatio((double) layout.height / (double) layout.width);
                    // Skip listeners are notified only after the state is LOADED and activeAd is
                    // set.
                    for (OnSkipListener listener : ((NativeAdContainer) target).eventHub.listeners.snapshot()) {
                        listener.onSkip();
                    }
                }
                return;
            }
            default: {
                // For video reward, the third constructor argument is null, where the native path
                // passes its container.
                AdController adController = new AdController(
                        ((AdInstance) target).context,
                        ((AdInstance) target).host,
                        null,
                        ((AdInstance) target).loadController,
                        ((AdInstance) target).slotState,
                        event,
                        ((AdInstance) target).eventScheduler,
                        ((AdInstance) target).callbackHub
                );
                adController.attachListeners();
                synchronized (((AdInstance) target).lock) {
                    AdInstance owner = (AdInstance) target;
                    owner.adLoader = adController;
                    owner.state = LoadState.LOADED;
                }
                // Skip listeners come from the callback hub given to the controller, after the
                // state is LOADED.
                for (OnSkipListener listener : ((AdInstance) target).callbackHub.listeners.snapshot()) {
                    listener.onSkip();
                }
                return;
            }
            case 0: {
                // Interstitial mirrors the video-reward path: no container argument and no ratio
                // check.
                AdController adController = new AdController(
                        ((SlotAdLoader) target).context,
                        ((SlotAdLoader) target).config,
                        null,
                        ((SlotAdLoader) target).loaderHandler,
                        ((SlotAdLoader) target).requestTimer,
                        event,
                        ((SlotAdLoader) target).requestFactory,
                        ((SlotAdLoader) target).loadQueue
                );
                adController.attachListeners();
                synchronized (((SlotAdLoader) target).lock) {
                    SlotAdLoader owner = (SlotAdLoader) target;
                    owner.activeLoader = adController;
                    owner.loadState = LoadState.LOADED;
                }
                for (OnSkipListener listener : ((SlotAdLoader) target).loadQueue.listeners.snapshot()) {
                    listener.onSkip();
                }
                return;
            }
        }
    }

    @Override
    public void onComplete() {
        switch (kind) {
            // Completion drops the controller reference and moves the owner to CLOSED, a normal
            // end, unlike onClose below.
            case 0: {
                synchronized (((SlotAdLoader) target).lock){
                    ((SlotAdLoader)target).activeLoader = null;
                    ((SlotAdLoader)target).loadState = LoadState.CLOSED;
                }
                return;
            }
            case 1: {
                synchronized (((NativeAdContainer) target).lock){
                    ((NativeAdContainer)target).activeAd = null;
                    ((NativeAdContainer)target).loadState = LoadState.CLOSED;
                }
                return;
            }
            default: {
                synchronized (((AdInstance) target).lock){
                    ((AdInstance)target).adLoader = null;
                    ((AdInstance)target).state = LoadState.CLOSED;
                }
                return;
            }
        }
    }

    @Override
    public void onClose() {
        switch (kind) {
            // A close reported here moves the owner to ERROR, not CLOSED, so a later reader sees
            // it as a failed load.
            case 0: synchronized (((SlotAdLoader) target).lock) { ((SlotAdLoader)target).activeLoader = null; ((SlotAdLoader)target).loadState = LoadState.ERROR; }return;
            case 1: synchronized (((NativeAdContainer) target).lock) { ((NativeAdContainer)target).loadState = LoadState.ERROR; }return;
            default: synchronized (((AdInstance) target).lock) { ((AdInstance)target).adLoader = null; ((AdInstance)target).state = LoadState.ERROR; }return;
        }
    }
}
