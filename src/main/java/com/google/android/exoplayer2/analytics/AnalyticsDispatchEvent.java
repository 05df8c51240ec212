/*
 * Adapts one immutable object to many unrelated callback interfaces: ExoPlayer and media3 listener
 * events, a track-info factory, a Tasks continuation, player and metrics listeners, an ad request
 * factory, and cache and image-download listeners. Each callback casts the stored owner and
 * payload to the types it needs. It then forwards them, with its own arguments, to a static helper
 * that does the real work. Where one method serves several helpers (onEvent, create,
 * single-argument invoke, then), kind picks the helper and so the expected types. The creator must
 * pair kind, owner and payload with the interface the instance is registered under; a mismatch
 * shows up only as a ClassCastException when that callback fires.
 */
package com.google.android.exoplayer2.analytics;

import android.content.Context;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.kwai.network.adcore.AdRequest;
import com.kwai.network.adcore.AdRequestBuilder;
import com.kwai.network.adcore.MediaPlayerCore;
import com.kwai.network.adcore.MetricsReporter;
import com.kwai.network.adcore.MetricsSession;
import com.kwai.network.adcore.MetricsTracker;
import com.kwai.network.adcore.PlaybackCallbacks;
import com.kwai.network.adcore.PlayerCallbackBridge;
import com.kwai.network.adcore.RequestFactory;
import com.kwai.network.sdk.core.IKwaiAdSDK;
import com.pubmatic.sdk.common.cache.POBCacheManager;
import com.pubmatic.sdk.common.ctaoverlay.POBCTAOverlayHandler;
import com.pubmatic.sdk.common.utility.POBImageDownloadManager;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.PlaybackParameters;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AnalyticsDispatchEvent implements ListenerSet.IterationFinishedEvent, ListenerSet.Event, DefaultTrackSelector.TrackInfo.Factory, Continuation, MediaPlayerCore.Playback.EventListener, MediaPlayerCore.Playback.StateListener, MediaPlayerCore.Playback.StatusListener, MediaPlayerCore.Playback.ChangeListener, MetricsTracker.Listener, RequestFactory, POBCacheManager.ProfileResultListener, POBImageDownloadManager.POBImageDownloadListener, com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.util.ListenerSet.Event, com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.util.ListenerSet.IterationFinishedEvent {
    // Selects which of the implemented callbacks this instance serves.
    public final int kind;
    /**
     * First context object handed to every helper; its expected type depends on the callback and
     * kind. For example, it is an EventTime for single-argument invoke, a
     * DefaultAnalyticsCollector for the FlagSet invoke, and a ConfigFetchHandler for then with
     * kind 11.
     */
    public final Object owner;
    /**
     * Second context object, cast per callback and, in the switching methods, per kind. For
     * example, it is a CueGroup when invoke runs with kind 1 and a List when it runs with kind 4
     * or 23. Nothing checks its type until a callback casts it.
     */
    public final Object payload;

    /**
     * Stores the three values without validation, so a bad combination is not rejected here. A
     * null owner or payload passes every cast and reaches the helper as null.
     */
    public AnalyticsDispatchEvent(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Ignores kind. It casts owner to the SDK interface and payload to a Context, then builds the
     * request with the fixed third argument 0 and the caller's type.
     */
    @Override
    public AdRequest createRequest(int type) {
        return AdRequestBuilder.create((IKwaiAdSDK)this.owner, (Context)this.payload, 0, type);
    }

    /**
     * Ignores kind and passes start, current and total through unchanged, with owner as the
     * reporter and payload as the session.
     */
    @Override
    public void onMetrics(long start, long current, long total) {
        MetricsReporter.handleMetrics((MetricsReporter)this.owner, (MetricsSession)this.payload, start, current, total);
    }

    /**
     * Java matches case 15 before falling back to default, even though default is written first.
     * So kind 15 goes to dispatchEvent with payload as an EventCallback. Every other kind,
     * including 0, goes to dispatchState with payload as a StateCallback.
     */
    @Override
    public void onEvent(MediaPlayerCore.Playback playback) {
        switch (this.kind) {
            default: {
                PlayerCallbackBridge.dispatchState((PlayerCallbackBridge)this.owner, (PlaybackCallbacks.StateCallback)this.payload, playback);
                return;
            }
            // Empty case: control leaves the switch and reaches the event dispatch below, which
            // the default branch never reaches because it returns first.
            case 15: 
        }
        PlayerCallbackBridge.dispatchEvent((PlayerCallbackBridge)this.owner, (PlaybackCallbacks.EventCallback)this.payload, playback);
    }

    /**
     * Ignores kind and forwards width, height and the ratio numerator and denominator unchanged to
     * the size helper.
     */
    @Override
    public void onSizeChanged(MediaPlayerCore.Playback playback, int width, int height, int ratioNumerator, int ratioDenominator) {
        PlayerCallbackBridge.dispatchSize((PlayerCallbackBridge)this.owner, (PlaybackCallbacks.SizeCallback)this.payload, playback, width, height, ratioNumerator, ratioDenominator);
    }

    /**
     * Ignores kind and returns the status helper's boolean unchanged to the caller of onCheck.
     */
    @Override
    public boolean onCheck(MediaPlayerCore.Playback playback, int code, int extra) {
        return PlayerCallbackBridge.dispatchStatus((PlayerCallbackBridge)this.owner, (PlaybackCallbacks.StatusCallback)this.payload, playback, code, extra);
    }

    /**
     * Kind 9 reads payload as an int[] and builds infos with the array helper. Any other kind
     * reads payload as a String and uses the text helper. Both receive owner as the selector
     * parameters and pass the renderer index, group and support flags through.
     */
    @Override
    public List create(int rendererIndex, TrackGroup trackGroup, int[] formatSupport) {
        switch (this.kind) {
            default: {
                return DefaultTrackSelector.createTrackInfosForText((DefaultTrackSelector.Parameters)this.owner, (String)this.payload, rendererIndex, trackGroup, formatSupport);
            }
            case 9: 
        }
        return DefaultTrackSelector.createTrackInfosForArray((DefaultTrackSelector.Parameters)this.owner, (int[])this.payload, rendererIndex, trackGroup, formatSupport);
    }

    /**
     * Kinds 1 to 8 cast the listener and payload to ExoPlayer types and call the ExoPlayer
     * collector. Kinds 22, 23 and 25 to 28 use the media3 types under the columbus package and
     * that package's collector. Each branch returns right after its single notify call.
     */
    @Override
    public void invoke(Object listener) {
        switch (this.kind) {
            case 1: {
                CueGroup cueGroup = (CueGroup)this.payload;
                AnalyticsListener analyticsListener = (AnalyticsListener)listener;
                DefaultAnalyticsCollector.notifyCueGroup((AnalyticsListener.EventTime)this.owner, cueGroup, analyticsListener);
                return;
            }
            case 2: {
                Player.Commands commands = (Player.Commands)this.payload;
                AnalyticsListener analyticsListener = (AnalyticsListener)listener;
                DefaultAnalyticsCollector.notifyCommands((AnalyticsListener.EventTime)this.owner, commands, analyticsListener);
                return;
            }
            case 3: {
                TrackSelectionParameters parameters = (TrackSelectionParameters)this.payload;
                AnalyticsListener analyticsListener = (AnalyticsListener)listener;
                DefaultAnalyticsCollector.notifyTrackSelectionParameters((AnalyticsListener.EventTime)this.owner, parameters, analyticsListener);
                return;
            }
            case 4: {
                List list = (List)this.payload;
                AnalyticsListener analyticsListener = (AnalyticsListener)listener;
                DefaultAnalyticsCollector.notifyListEvent((AnalyticsListener.EventTime)this.owner, list, analyticsListener);
                return;
            }
            case 5: {
                Tracks tracks = (Tracks)this.payload;
                AnalyticsListener analyticsListener = (AnalyticsListener)listener;
                DefaultAnalyticsCollector.notifyTracks((AnalyticsListener.EventTime)this.owner, tracks, analyticsListener);
                return;
            }
            case 6: {
                DeviceInfo deviceInfo = (DeviceInfo)this.payload;
                AnalyticsListener analyticsListener = (AnalyticsListener)listener;
                DefaultAnalyticsCollector.notifyDeviceInfo((AnalyticsListener.EventTime)this.owner, deviceInfo, analyticsListener);
                return;
            }
            case 7: {
                Metadata metadata = (Metadata)this.payload;
                AnalyticsListener analyticsListener = (AnalyticsListener)listener;
                DefaultAnalyticsCollector.notifyMetadata((AnalyticsListener.EventTime)this.owner, metadata, analyticsListener);
                return;
            }
            case 8: {
                VideoSize videoSize = (VideoSize)this.payload;
                AnalyticsListener analyticsListener = (AnalyticsListener)listener;
                DefaultAnalyticsCollector.notifyVideoSize((AnalyticsListener.EventTime)this.owner, videoSize, analyticsListener);
                return;
            }
            case 22: {
                com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.text.CueGroup cueGroup = (com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.text.CueGroup)this.payload;
                com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.AnalyticsListener analyticsListener = (com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.AnalyticsListener)listener;
                com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector.notifyCueGroup((com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime)this.owner, cueGroup, analyticsListener);
                return;
            }
            case 23: {
                List list = (List)this.payload;
                com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.AnalyticsListener analyticsListener = (com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.AnalyticsListener)listener;
                com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector.notifyListEvent((com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime)this.owner, list, analyticsListener);
                return;
            }
            case 25: {
                com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.VideoSize videoSize = (com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.VideoSize)this.payload;
                com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.AnalyticsListener analyticsListener = (com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.AnalyticsListener)listener;
                com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector.notifyVideoSize((com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime)this.owner, videoSize, analyticsListener);
                return;
            }
            case 26: {
                com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.TrackSelectionParameters parameters = (com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.TrackSelectionParameters)this.payload;
                com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.AnalyticsListener analyticsListener = (com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.AnalyticsListener)listener;
                com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector.notifyTrackSelectionParameters((com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime)this.owner, parameters, analyticsListener);
                return;
            }
            case 27: {
                com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.Player.Commands commands = (com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.Player.Commands)this.payload;
                com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.AnalyticsListener analyticsListener = (com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.AnalyticsListener)listener;
                com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector.notifyCommands((com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime)this.owner, commands, analyticsListener);
                return;
            }
            case 28: {
                com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.Metadata metadata = (com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.Metadata)this.payload;
                com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.AnalyticsListener analyticsListener = (com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.AnalyticsListener)listener;
                com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector.notifyMetadata((com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime)this.owner, metadata, analyticsListener);
                return;
            }
            // Reached by every kind not listed above, for example 0, 9 or 24. In those cases
            // payload must be a columbus PlaybackParameters and owner a columbus EventTime.
            default: {
                PlaybackParameters parameters = (PlaybackParameters)this.payload;
                com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.AnalyticsListener analyticsListener = (com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.AnalyticsListener)listener;
                com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector.notifyPlaybackParameters((com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime)this.owner, parameters, analyticsListener);
                return;
            }
        }
    }

    /**
     * Iteration-finished callback for the ExoPlayer ListenerSet; kind is ignored, owner is the
     * collector and payload the Player. The same instance can therefore serve as both the
     * per-listener event and this end-of-batch hook.
     */
    @Override
    public void invoke(Object listener, FlagSet flagSet) {
        DefaultAnalyticsCollector.notifyEvents((DefaultAnalyticsCollector)this.owner, (Player)this.payload, (AnalyticsListener)listener, flagSet);
    }

    /**
     * Same as the ExoPlayer overload above, but for the columbus media3 FlagSet, collector, Player
     * and listener types.
     */
    @Override
    public void invoke(Object listener, com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.FlagSet flagSet) {
        com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector.notifyEvents((com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector)this.owner, (com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.Player)this.payload, (com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.AnalyticsListener)listener, flagSet);
    }

    /**
     * Ignores kind. Unlike most callbacks here, owner is a String and payload is the handler,
     * matching the helper's argument order.
     */
    @Override
    public void onComplete(Map map) {
        POBCTAOverlayHandler.handleDownloadComplete((String)this.owner, (POBCTAOverlayHandler)this.payload, map);
    }

    /**
     * Ignores kind and forwards the boolean result with owner as the cache manager and payload as
     * the Context.
     */
    @Override
    public void onProfileResult(boolean result) {
        POBCacheManager.handleProfileResult((POBCacheManager)this.owner, (Context)this.payload, result);
    }

    /**
     * Returns whatever the chosen helper returns as the continuation's result. Kind 11 continues
     * with a Date payload, and kind 12 continues with a map payload. Any other kind passes both
     * the stored payload Task and the completed task to the realtime client helper.
     */
    @Override
    public Object then(Task task) {
        switch (this.kind) {
            default: {
                return ConfigRealtimeHttpClient.continueAfterTask((ConfigRealtimeHttpClient)this.owner, (Task)this.payload, task);
            }
            case 11: {
                return ConfigFetchHandler.continueFetchAt((ConfigFetchHandler)this.owner, (Date)this.payload, task);
            }
            // Empty case: falls out of the switch to the map-based continuation below.
            case 12: 
        }
        // The payload is read as a Map and then cast to HashMap, so kind 12 needs a HashMap, or a
        // subclass of it, as payload.
        Map map = (Map)this.payload;
        return ConfigFetchHandler.continueFetchWith((ConfigFetchHandler)this.owner, (HashMap)map, task);
    }
}
