/*
 * Bundles an untyped source, an int, two further untyped objects and a selector, so one class can
 * replay a media event into whichever listener callback it is handed. accept serves the Consumer
 * interfaces and routes load events to a MediaSourceEventListener.EventDispatcher helper; invoke
 * serves Callback and the listener-set events and routes to AdRequest2 or to an analytics
 * collector. Each branch casts source, windowIndex and payload to the types its handler expects,
 * so construction and use must agree on both selector and argument types.
 */
package app.playback.events;

import common.MraidBridge;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.util.Consumer;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.source.LoadEventInfo;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.source.MediaLoadData;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.source.MediaSourceEventListener;

import util.Callback;

public final class MediaEventDispatch implements Callback, ListenerSet.Event, com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.util.ListenerSet.Event, Consumer, io.bidmachine.media3.common.util.ListenerSet.Event, io.bidmachine.media3.common.util.Consumer {
    /**
     * Branch selector for accept and invoke; it is only compared, never passed to a handler.
     */
    public final int loadEvent;
    /**
     * Int argument forwarded unchanged to every handler.
     */
    public final int mediaData;
    public final Object source;
    public final Object windowIndex;
    public final Object payload;

    /**
     * Takes the forwarded int before the two objects; the trailing int is the selector.
     */
    public MediaEventDispatch(Object obj, int i, Object obj2, Object obj3, int i2) {
        this.loadEvent = i2;
        this.source = obj;
        this.mediaData = i;
        this.windowIndex = obj2;
        this.payload = obj3;
    }

    /**
     * Both objects come before the forwarded int; the selector is again the last argument.
     */
    public MediaEventDispatch(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.loadEvent = i2;
        this.source = obj;
        this.windowIndex = obj2;
        this.payload = obj3;
        this.mediaData = i;
    }

    @Override
    public void accept(Object obj) {
        // Only selector 4 reaches the first media3 package's dispatcher; any other value,
        // including those invoke uses, goes to the second package's dispatcher, where the casts
        // fail unless the fields hold that package's types.
        int id = this.loadEvent;
        switch (id) {
            case 4:
                MediaSourceEventListener listener = (MediaSourceEventListener) obj;
                Object obj2 = this.source;
                int i = this.mediaData;
                // The source must be the first package's EventDispatcher, with windowIndex a
                // LoadEventInfo and payload a MediaLoadData.
                MediaSourceEventListener.EventDispatcher.HIIHHHIHHIIHH((MediaSourceEventListener.EventDispatcher) obj2, (LoadEventInfo) this.windowIndex, (MediaLoadData) this.payload, i, listener);
                break;
            default:
                io.bidmachine.media3.exoplayer.source.MediaSourceEventListener listener2 = (io.bidmachine.media3.exoplayer.source.MediaSourceEventListener) obj;
                Object obj3 = this.source;
                int i2 = this.mediaData;
                io.bidmachine.media3.exoplayer.source.MediaSourceEventListener.EventDispatcher.IHHI((io.bidmachine.media3.exoplayer.source.MediaSourceEventListener.EventDispatcher) obj3, (io.bidmachine.media3.exoplayer.source.LoadEventInfo) this.windowIndex, (io.bidmachine.media3.exoplayer.source.MediaLoadData) this.payload, i2, listener2);
                break;
        }
    }

    @Override
    public void invoke(Object obj) {
        // Selectors 0, 1, 2, 3 and 5 each have a branch; 4 and any other value fall to the
        // default, which expects the second media3 package's types.
        int id = this.loadEvent;
        switch (id) {
            case 0: {
                RegionConfig regionConfig = (RegionConfig) obj;
                Object obj2 = this.source;
                Object obj3 = this.windowIndex;
                int i = this.mediaData;
                Player2 session = (Player2) obj2;
                // Both objects are handed over as MraidBridge instances in
                // windowIndex-then-payload order, with the int placed before them.
                AdRequest2.dispatchSession(session, i, (MraidBridge) obj3, (MraidBridge) this.payload, regionConfig);
                break;
            }
            case 1: {
                // payload is read first here but still passed after windowIndex, so the two
                // PositionInfo arguments keep the order windowIndex, payload.
                Player.PositionInfo positionInfo = (Player.PositionInfo) this.payload;
                Object obj4 = this.source;
                int i = this.mediaData;
                Object obj3 = this.windowIndex;
                AnalyticsListener listener = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.IHHHIIHIH((AnalyticsListener.EventTime) obj4, i, (Player.PositionInfo) obj3, positionInfo, listener);
                break;
            }
            case 2: {
                com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.AnalyticsListener listener2 = (com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.AnalyticsListener) obj;
                Object obj5 = this.source;
                Object obj6 = this.windowIndex;
                int i2 = this.mediaData;
                // Same argument shape as the accept path (load info, load data, int) but routed
                // through the first media3 package's analytics collector instead of its event
                // dispatcher.
                com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector.IHIH((com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime) obj5, (LoadEventInfo) obj6, (MediaLoadData) this.payload, i2, listener2);
                break;
            }
            case 3: {
                Object obj6 = this.source;
                int i = this.mediaData;
                Object obj5 = this.payload;
                Object obj7 = this.windowIndex;
                com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.AnalyticsListener listener2 = (com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.AnalyticsListener) obj;
                // Mirrors selector 1 for the first media3 package: EventTime, the int, then
                // windowIndex and payload as PositionInfo.
                com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector.IIHHIIIHII((com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime) obj6, i, (com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.Player.PositionInfo) obj7, (com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.Player.PositionInfo) obj5, listener2);
                break;
            }
            case 5: {
                io.bidmachine.media3.exoplayer.analytics.AnalyticsListener listener3 = (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) obj;
                Object obj8 = this.source;
                Object obj9 = this.windowIndex;
                int i2 = this.mediaData;
                // Load-event form for the second media3 package, matching branch 2's argument
                // layout.
                io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.IIHHIHHIHIII((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) obj8, (io.bidmachine.media3.exoplayer.source.LoadEventInfo) obj9, (io.bidmachine.media3.exoplayer.source.MediaLoadData) this.payload, i2, listener3);
                break;
            }
            default: {
                io.bidmachine.media3.exoplayer.analytics.AnalyticsListener listener4 = (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) obj;
                Object obj10 = this.source;
                Object obj11 = this.windowIndex;
                // PositionInfo form for the second media3 package, matching branches 1 and 3.
                io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.HIIIIHIHIH((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) obj10, this.mediaData, (io.bidmachine.media3.common.Player.PositionInfo) obj11, (io.bidmachine.media3.common.Player.PositionInfo) this.payload, listener4);
                break;
            }
        }
    }
}
