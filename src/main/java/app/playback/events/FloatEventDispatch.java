/*
 * Stores a float, an int selector and an untyped source, then forwards the float to one handler
 * picked by the selector when any of its callback interfaces fires. Selector 0 serves the Callback
 * path with a RegionConfig; 1, 2 and the default serve the ExoPlayer listener set and the two
 * media3 listener sets, in the order they appear in the implements clause. Source and argument
 * types differ per branch, so the selector fixed at construction must match the path the object is
 * used on, or the casts throw ClassCastException.
 */
package app.playback.events;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

import util.Callback;

public final class FloatEventDispatch implements Callback, ListenerSet.Event, com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.util.ListenerSet.Event, io.bidmachine.media3.common.util.ListenerSet.Event {
    public final float loadEvent;
    public final int opType;
    public final Object source;

    /**
     * The parameter order (value, selector, source) differs from the field order; the selector is
     * the second argument.
     */
    public FloatEventDispatch(float f, int i, Object obj) {
        this.opType = i;
        this.source = obj;
        this.loadEvent = f;
    }

    @Override
    public final void invoke(Object obj) {
        int id = this.opType;
        switch (id) {
            case 0: {
                RegionConfig regionConfig = (RegionConfig) obj;
                Object obj2 = this.source;
                float adDuration = this.loadEvent;
                AdRequest2.setVolume((Player2) obj2, adDuration, regionConfig);
                break;
            }
            case 1: {
                Object obj3 = this.source;
                float f = this.loadEvent;
                AnalyticsListener listener = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.IIIHI((AnalyticsListener.EventTime) obj3, f, listener);
                break;
            }
            case 2: {
                Object obj3 = this.source;
                float f2 = this.loadEvent;
                com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.AnalyticsListener listener2 = (com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.AnalyticsListener) obj;
                com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector.IHII((com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime) obj3, f2, listener2);
                break;
            }
            // Every selector other than 0, 1 or 2 is treated as the second media3 package; its
            // argument must be that package's AnalyticsListener and its source an EventTime.
            default: {
                Object obj3 = this.source;
                float f3 = this.loadEvent;
                io.bidmachine.media3.exoplayer.analytics.AnalyticsListener listener3 = (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) obj;
                io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.IIIIHHIH((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) obj3, f3, listener3);
                break;
            }
        }
    }
}
