/*
 * One load-event object serves several listener interfaces from ExoPlayer 2 and two media3 package
 * trees, plus the app's Callback. The constructor stores the owner, load info, media data,
 * exception and cancel flag as plain Object values, and eventType decides which concrete types
 * they are cast to and which static dispatch method receives them along with the listener. accept
 * serves the Consumer path for media source listeners; invoke serves the listener-set and Callback
 * path. Each eventType must be paired with matching argument types, or the casts fail with
 * ClassCastException.
 */
package app.playback.events;

import app.adrenderer.listeners.Callback;
import app.playback.model.MediaHolder;
import app.playback.model.PeriodInfo;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.util.Consumer;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.source.LoadEventInfo;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.source.MediaLoadData;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.source.MediaSourceEventListener;

import java.io.IOException;

/**
 * Interfaces with the same method names share one implementation: accept serves both Consumer
 * types and invoke serves Callback and the three ListenerSet.Event types.
 */
public final class OpenResult implements Callback, io.bidmachine.media3.common.util.ListenerSet.Event, com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.util.ListenerSet.Event, Consumer, ListenerSet.Event, io.bidmachine.media3.common.util.Consumer {
    /**
     * Selects the branch in both accept and invoke, and the valid codes differ between the two
     * methods.
     */
    public final int eventType;
    public final Object owner;
    public final Object loadInfo;
    public final Object mediaData;
    public final IOException exception;
    /**
     * Passed through to the dispatch call unchanged in every branch.
     */
    public final boolean wasCanceled;

    public OpenResult(Object owner, Object loadInfo, Object mediaData, IOException exception, boolean wasCanceled, int i) {
        this.eventType = i;
        this.owner = owner;
        this.loadInfo = loadInfo;
        this.mediaData = mediaData;
        this.exception = exception;
        this.wasCanceled = wasCanceled;
    }

    @Override
    public void accept(Object listener) {
        int i = this.eventType;
        boolean z = this.wasCanceled;

        // Only 3 selects the imported media3 types; every other code, 0 to 2 included, takes the
        // default branch, so a code meant for invoke would fail the casts there.
        switch (i) {
            case 3:
                MediaLoadData mediaLoadData = (MediaLoadData) this.mediaData;

                MediaSourceEventListener.EventDispatcher eventDispatcher = (MediaSourceEventListener.EventDispatcher) this.owner;
                
                LoadEventInfo loadInfo = (LoadEventInfo) this.loadInfo;
                
                MediaSourceEventListener mediaSourceEventListener = (MediaSourceEventListener) listener;
                
                MediaSourceEventListener.EventDispatcher.IIIIIHI(eventDispatcher, loadInfo, mediaLoadData, this.exception, z, mediaSourceEventListener);
                return;
            default:
                io.bidmachine.media3.exoplayer.source.MediaLoadData mediaLoadData2 = (io.bidmachine.media3.exoplayer.source.MediaLoadData) this.mediaData;
                
                io.bidmachine.media3.exoplayer.source.MediaSourceEventListener.EventDispatcher eventDispatcher2 = (io.bidmachine.media3.exoplayer.source.MediaSourceEventListener.EventDispatcher) this.owner;
                
                io.bidmachine.media3.exoplayer.source.LoadEventInfo loadInfo2 = (io.bidmachine.media3.exoplayer.source.LoadEventInfo) this.loadInfo;

                io.bidmachine.media3.exoplayer.source.MediaSourceEventListener mediaSourceEventListener2 = (io.bidmachine.media3.exoplayer.source.MediaSourceEventListener) listener;

                io.bidmachine.media3.exoplayer.source.MediaSourceEventListener.EventDispatcher.IIIIIHI(eventDispatcher2, loadInfo2, mediaLoadData2, this.exception, z, mediaSourceEventListener2);
                return;
        }
    }

    @Override
    public void invoke(Object obj) {
        int i = this.eventType;
        boolean z = this.wasCanceled;

        // Case order does not matter in a Java switch: default is taken only for codes other than
        // 0, 1 and 2, even though it is written before case 0.
        switch (i) {
            // Code 2 pairs an EventTime owner with the imported media3 LoadEventInfo and
            // MediaLoadData and that tree's analytics listener.
            case 2:
                MediaLoadData mediaLoadData = (MediaLoadData) this.mediaData;

                com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector.IHHHIHIIHH((com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime) this.owner, (LoadEventInfo) this.loadInfo, mediaLoadData, this.exception, z, (com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.AnalyticsListener) obj);
                return;
            case 1:
                // Code 1 uses the ExoPlayer 2 types for every argument.
                com.google.android.exoplayer2.source.MediaLoadData mediaLoadData2 = (com.google.android.exoplayer2.source.MediaLoadData) this.mediaData;

                DefaultAnalyticsCollector.IIIHIHHIIIIH((AnalyticsListener.EventTime) this.owner, (com.google.android.exoplayer2.source.LoadEventInfo) this.loadInfo, mediaLoadData2, this.exception, z, (AnalyticsListener) obj);
                return;
            default:
                // Any unlisted code is cast to the other media3 tree's analytics types.
                io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.HIIHHHIHHIIHH((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) this.owner, (io.bidmachine.media3.exoplayer.source.LoadEventInfo) this.loadInfo, (io.bidmachine.media3.exoplayer.source.MediaLoadData) this.mediaData, this.exception, z, (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) obj);
                return;
            case 0:
                // Code 0 is the app's own path: owner, load info and media data become
                // AdLayoutHolder, PeriodInfo and MediaHolder, and the argument becomes
                // CallbackPayload.
                AdRequest2.handleMediaLoad((AdLayoutHolder) this.owner, (PeriodInfo) this.loadInfo, (MediaHolder) this.mediaData, this.exception, z, (CallbackPayload) obj);
                return;
        }
    }
}
