/*
 * The methods that switch on kind run the branch for that value and send unknown values to their
 * default branch. The other methods ignore kind and always forward to the same helper or
 * constructor. Most branches cast their argument to the type they expect, so an instance only
 * works through the interface its kind was chosen for.
 */
package io.bidmachine;

import android.content.Context;
import android.os.Bundle;
import android.view.SurfaceView;

import io.bidmachine.ads.networks.nast.NastParams;
import io.bidmachine.core.Utils;
import io.bidmachine.media3.common.DebugViewProvider;
import io.bidmachine.media3.common.FlagSet;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.util.Consumer;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.ExoPlaybackException;
import io.bidmachine.media3.exoplayer.ExoTimeoutException;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.media3.exoplayer.analytics.PlayerId;
import io.bidmachine.media3.exoplayer.drm.DrmSessionManager;
import io.bidmachine.media3.exoplayer.mediacodec.LoudnessCodecController;
import io.bidmachine.media3.exoplayer.mediacodec.MediaCodecInfo;
import io.bidmachine.media3.exoplayer.mediacodec.MediaCodecUtil;
import io.bidmachine.media3.exoplayer.offline.DownloadHelper;
import io.bidmachine.media3.exoplayer.source.MediaParserExtractorAdapter;
import io.bidmachine.media3.exoplayer.source.ProgressiveMediaExtractor;
import io.bidmachine.media3.exoplayer.source.SampleQueue;
import io.bidmachine.media3.exoplayer.source.preload.BasePreloadManager;
import io.bidmachine.media3.exoplayer.source.preload.DefaultPreloadManager;
import io.bidmachine.media3.exoplayer.source.preload.PreloadManagerListener;
import io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector;
import io.bidmachine.media3.exoplayer.trackselection.TrackSelector;
import io.bidmachine.media3.extractor.DefaultExtractorsFactory;
import io.bidmachine.media3.extractor.DefaultExtractorsFactory$ExtensionLoader$ConstructorSupplier;
import io.bidmachine.rendering.internal.controller.MessageProcessor;
import io.bidmachine.rendering.internal.controller.BaseMessage;
import io.bidmachine.rendering.internal.view.ViewComponent;
import io.bidmachine.utils.lazy.LazyValue;

import java.lang.reflect.Constructor;

// Shared callback whose behaviour for each interface is selected by the kind passed at construction.
public final class DispatchingCallback
        implements Executable,
        Function,
        LazyValue,
        DebugViewProvider,
        ListenerSet.Event,
        ListenerSet.IterationFinishedEvent,
        DrmSessionManager.DrmSessionReference,
        LoudnessCodecController.LoudnessParameterUpdateListener,
        io.bidmachine.media3.exoplayer.mediacodec.HHIHIIHI_2,
        TrackSelector.InvalidationListener,
        ProgressiveMediaExtractor.Factory,
        Consumer,
        TrackSelector.Factory,
        DefaultExtractorsFactory$ExtensionLoader$ConstructorSupplier,
        io.bidmachine.util.Executable {

    /**
     * Values tested: 0 to 5, 27 and 28 in execute; 6 and 7 in apply; 9 in get; 12 in invoke; 14 in
     * invoke with flags; 17 in getScore; 19 in onTrackSelectionsInvalidated; 25 in getConstructor.
     */
    public final int kind;

    public DispatchingCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object param1) {
        // Ignores kind and always forwards its argument to SampleQueue.
        SampleQueue.IHIHHHIH((io.bidmachine.media3.exoplayer.source.IHHHHIIIIHIHI_2) param1);
    }

    @Override
    public Object apply(Object param1) {
        // Kinds 6 and 7 convert through NastParams. Any other kind returns toString, which throws
        // NullPointerException on a null argument.
        switch (this.kind) {
            case 6:
                return NastParams.toParamValue(param1);
            case 7:
                return NastParams.toParamEntry(param1);
            default:
                return param1.toString();
        }
    }

    @Override
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId param1) {
        return MediaParserExtractorAdapter.IHIHHHIH(param1);
    }

    @Override
    public TrackSelector createTrackSelector(Context param1) {
        // Builds a new DefaultTrackSelector on every call, regardless of kind.
        return new DefaultTrackSelector(param1);
    }

    @Override
    public void execute(Object param1) {
        // Kinds 0 to 3 drive the AdProcessCallback steps shown, closed, fill and finished. Kind 4
        // destroys an AdCridThreadHandler, kind 5 sets up SessionManager with a Context, kind 27
        // refreshes a ViewComponent and kind 28 passes a BaseMessage to MessageProcessor. Every
        // other kind calls handle on a BaseMessage, so an argument of another type fails with
        // ClassCastException.
        switch (this.kind) {
            case 0:
                ((AdProcessCallback) param1).processShown();
                break;
            case 1:
                ((AdProcessCallback) param1).processClosed();
                break;
            case 2:
                ((AdProcessCallback) param1).processFillAd();
                break;
            case 3:
                ((AdProcessCallback) param1).processFinished();
                break;
            case 4:
                ((AdCridThreadHandler) param1).destroy();
                break;
            case 5:
                SessionManager.setupWithContext((Context) param1);
                break;
            case 27:
                ((ViewComponent) param1).refresh();
                break;
            case 28:
                MessageProcessor.process(((BaseMessage) param1));
                break;
            default:
                ((BaseMessage) param1).handle();
                break;
        }
    }

    @Override
    public Object get() {
        // Only kind 9 uses provideValue; every other kind returns provideDefaultValue.
        switch (this.kind) {
            case 9:
                return Utils.provideValue();
            default:
                return Utils.provideDefaultValue();
        }
    }

    @Override
    public Constructor getConstructor() {
        // Kind 25 takes one DefaultExtractorsFactory accessor, and every other kind takes the
        // other.
        switch (this.kind) {
            case 25:
                return DefaultExtractorsFactory.IIHIHIIH();
            default:
                return DefaultExtractorsFactory.IIIIIHI();
        }
    }

    @Override
    public SurfaceView getDebugPreviewSurfaceView(int param1, int param2) {
        return DebugViewProvider.IHIHHHIH(param1, param2);
    }

    @Override
    public int getScore(Object param1) {
        // Kind 17 selects one MediaCodecUtil scoring function, and all other kinds use the second.
        switch (this.kind) {
            case 17:
                return MediaCodecUtil.IIIHIIHHHI((MediaCodecInfo) param1);
            default:
                return MediaCodecUtil.IHIHHHIH((MediaCodecInfo) param1);
        }
    }

    @Override
    public void invoke(Object param1) {
        // Kind 12 reports the first rendered frame. Any other kind reports a player error: an
        // ExoTimeoutException built with 1, wrapped by createForUnexpected with code 1003.
        switch (this.kind) {
            case 12:
                ((Player.Listener) param1).onRenderedFirstFrame();
                break;
            default:
                ((Player.Listener) param1).onPlayerError(ExoPlaybackException.createForUnexpected(
                        new ExoTimeoutException(1),
                        1003
                ));
                break;
        }
    }

    @Override
    public void invoke(Object param1, FlagSet param2) {
        // Kind 14 forwards the listener and flags to DefaultAnalyticsCollector, and every other
        // kind forwards them to BasePreloadManager.
        switch (this.kind) {
            case 14:
                DefaultAnalyticsCollector.IHIIIHIHHIIIH((AnalyticsListener) param1, param2);
                break;
            default:
                BasePreloadManager.IIIIIHI((PreloadManagerListener) param1, param2);
                break;
        }
    }

    @Override
    public Bundle onLoudnessParameterUpdate(Bundle param1) {
        return LoudnessCodecController.LoudnessParameterUpdateListener.IIHIHIIH(param1);
    }

    @Override
    public void onTrackSelectionsInvalidated() {
        // Kind 19 notifies DownloadHelper, and every other kind notifies DefaultPreloadManager.
        switch (this.kind) {
            case 19:
                DownloadHelper.HIIHHHIHHIIHH();
                break;
            default:
                DefaultPreloadManager.IHIIIHIHHIIIH();
                break;
        }
    }

    @Override
    public void release() {
        // Ignores kind and always forwards to the same static release helper.
        DrmSessionManager.DrmSessionReference.IIIIIHI();
    }
}
