/*
 * Keeps an ad slot's callbacks in five atomic references that the runner tasks read, each starting
 * null, and reposts skip notifications to the main thread as AdHost tasks with kind 2. register
 * adds this holder to two of the controller's listener lists.
 */
package app.runner;

import ad.controller.AdSlot;
import app.events.AdPlaybackController;
import app.events.OnSkipListener;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;

/** Holds the callbacks registered for an {@link AdSlot} and reposts skip events to the main thread. */
public final class CallbackHolder implements OnSkipListener, tracking.TrackingConfig {
    public final AdSlot owner;
    public final AdPlaybackController registry;
    public final Handler mainHandler;

    public final AtomicReference<Object> clickRef = new AtomicReference<>(null);
    public final AtomicReference<Object> pageRef = new AtomicReference<>(null);
    public final AtomicReference<RegionConfig> adRef = new AtomicReference<>(null);
    public final AtomicReference<DismissCallback> dismissRef = new AtomicReference<>(null);
    public final AtomicReference<BitmapConfigs> closeRef = new AtomicReference<>(null);

    public CallbackHolder(AdSlot owner, AdPlaybackController registry) {
        this.owner = owner;
        this.registry = registry;
        // Bound to the main looper whatever thread builds the holder, so posted tasks run on the
        // main thread.
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public final void register() {
        registry.skipSessions.addWeakRef(this);
        registry.errorListeners.addWeakRef(this);
    }

    @Override
    public final void onSkip() {
        // Returns at once; the AdHost runs later on the main thread, not inside onSkip.
        mainHandler.post(new AdHost(this, 2));
    }
}
