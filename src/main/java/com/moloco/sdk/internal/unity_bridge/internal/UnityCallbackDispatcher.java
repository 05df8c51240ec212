/*
 * Wraps one deferred call and its two operands in a Runnable, so the call can be queued now and
 * made later by whatever runs it. The opcode picks one of thirty branches: opcode 0 reports a show
 * failure to a show callback, opcodes 1 to 28 each cast target and argument to fixed types and
 * pass them to one static method, and every other opcode falls to the default branch. Operands are
 * stored untyped, so each creator must pair an opcode with operands of exactly the types its
 * branch casts to.
 */
package com.moloco.sdk.internal.unity_bridge.internal;

import Callbacks.BinaryFunction;
import Callbacks.ContentLambda;

import AnalyticsEvents.AdConfig2;

import android.content.Context;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.view.Surface;
import android.view.View;
import android.webkit.WebView;

import com.google.common.util.concurrent.ListenableFuture;
import com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback;
import com.moloco.sdk.publisher.MolocoAdError;
import com.pandora.ttlicense2.loader.LicenseReader;
import com.pubmatic.sdk.common.view.cta.POBCTAOverlayDragAnimator;
import com.pubmatic.sdk.crashanalytics.POBCrashAnalytics;
import com.ss.ttvideoengine.SubDesInfoModelProvider;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.TTVideoEngineImpl;
import com.ss.ttvideoengine.fetcher.SubInfoFetcher;
import com.ss.ttvideoengine.log.EventSaver;
import com.ss.ttvideoengine.preRender.PreRenderController;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.gmascar.models.BiddingSignals;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.vungle.ads.BidTokenCallback;
import com.vungle.ads.internal.VungleInternal;
import com.vungle.ads.internal.load.DefaultAdLoader;
import com.vungle.ads.internal.load.DefaultAdLoader$fetchAdMetadata$1;
import com.vungle.ads.internal.platform.AndroidPlatform;
import com.vungle.ads.internal.session.UnclosedAdDetector;
import com.vungle.ads.internal.ui.VungleWebClient;
import com.vungle.ads.internal.util.ImageLoader;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.SimpleBasePlayer;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.audio.AudioManagerCompat;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.util.ConditionVariable;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.MediaMetricsListener;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.audio.AudioRendererEventListener;

// Runs one of several deferred calls, chosen by opcode, on the given target and argument
public final class UnityCallbackDispatcher implements Runnable {
    /**
     * First operand of each branch's call; its type varies by opcode, for example a Context in
     * cases 3 and 23 and a String in cases 20 and 21.
     */
    public final Object target;
    /**
     * Second operand, passed after target in every branch; depending on the opcode it may be a
     * String, a Throwable, an event or another object.
     */
    public final Object argument;
    /**
     * Fixed at construction and read only by run's switch; any value outside 0 to 28, negatives
     * included, takes the default branch.
     */
    public final int opcode;

    /**
     * Stores the operands without checking them against the opcode; a mismatch surfaces only when
     * run casts them, as a ClassCastException for a non-null operand of the wrong type.
     */
    public UnityCallbackDispatcher(final int opcode, final Object target,
                                   final Object argument) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        // Every branch ends in break, so each run makes exactly one call; running the same
        // instance twice repeats that call.
        switch (opcode) {
        case 0:
            // Case 0 is the only branch that calls an instance method directly: it reads the
            // error's ad unit id and turns the whole error into the message string via toString.
            final String adUnitId = ((MolocoAdError) argument).getAdUnitId();
            final String errorMessage = ((MolocoAdError) argument).toString();
            ((MolocoUnityShowCallback) target).onAdShowFailed(adUnitId, errorMessage);
            break;
        // Cases 1 to 28 each forward target then argument to a single static method and do nothing
        // else, so any behaviour lives in the called method.
        case 1:
            LicenseReader.IIHIHIIH((LicenseReader.Callback) target,
                    (LicenseReader.Request) argument);
            break;
        case 2:
            POBCTAOverlayDragAnimator.IHIHHHIH(
                    (POBCTAOverlayDragAnimator) target, (View) argument);
            break;
        case 3:
            POBCrashAnalytics.IHIHHHIH((Context) target,
                    (POBCrashAnalytics) argument);
            break;
        // Cases 4 and 5 call two different methods on the same target type, told apart only by the
        // argument type cast here.
        case 4:
            TTVideoEngineImpl.IIHIIHIHIHII((TTVideoEngineImpl) target,
                    (Surface) argument);
            break;
        case 5:
            TTVideoEngineImpl.IIIHIIHHHI((TTVideoEngineImpl) target,
                    (SubDesInfoModelProvider) argument);
            break;
        case 6:
            SubInfoFetcher.IHIHHHIH((SubInfoFetcher) target,
                    (String) argument);
            break;
        case 7:
            EventSaver.IIIIIHI((EventSaver) target, (Context) argument);
            break;
        case 8:
            EventSaver.IIHIHIIH((EventSaver) target,
                    (String) argument);
            break;
        case 9:
            PreRenderController.IIHIHIIH((PreRenderController) target,
                    (TTVideoEngine) argument);
            break;
        case 10:
            UnityAdsImplementation.IHIHHHIH((IUnityAdsLoadListener) target,
                    (String) argument);
            break;
        // Cases 11 to 14 also come in pairs on a shared target type, so the opcode alone decides
        // which of the two methods runs.
        case 11:
            BiddingBaseManager.IHIHHHIH((BiddingBaseManager) target,
                    (BiddingSignals) argument);
            break;
        case 12:
            BiddingBaseManager.IIIIIHI((BiddingBaseManager) target,
                    (String) argument);
            break;
        case 13:
            ShowOperationState
                    .IIIIIHI((ShowOperationState) target,
                            (String) argument);
            break;
        case 14:
            ShowOperationState.IIIHIIHHHI((ShowOperationState) target,
                    (UnityAds.UnityAdsShowCompletionState) argument);
            break;
        case 15:
            VungleInternal
                    .IHIHHHIH((BidTokenCallback) target, (AdConfig2) argument);
            break;
        // Case 16 carries a Throwable as its argument, so this branch hands on a failure rather
        // than a value.
        case 16:
            DefaultAdLoader$fetchAdMetadata$1.IHIHHHIH((DefaultAdLoader) target,
                    (Throwable) argument);
            break;
        case 17:
            AndroidPlatform.IIIIIHI((AndroidPlatform) target,
                    (platform.PlatformDataSource) argument);
            break;
        case 18:
            UnclosedAdDetector.IHIHHHIH((UnclosedAdDetector) target,
                    (String) argument);
            break;
        case 19:
            VungleWebClient.IHIHHHIH((VungleWebClient) target,
                    (WebView) argument);
            break;
        case 20:
            ImageLoader.IIIIIHI((String) target,
                    (BinaryFunction) argument);
            break;
        case 21:
            ImageLoader.IHIHHHIH((String) target,
                    (ContentLambda) argument);
            break;
        case 22:
            SimpleBasePlayer.IHHHIIHIH(
                    (SimpleBasePlayer) target, (ListenableFuture) argument);
            break;
        case 23:
            AudioManagerCompat.IHIHHHIH((Context) target,
                    (ConditionVariable) argument);
            break;
        // Cases 24 to 28 all target the same metrics listener type, each with a different metrics
        // event or metrics object as argument.
        case 24:
            MediaMetricsListener.IIIIIHI((MediaMetricsListener) target,
                    (TrackChangeEvent) argument);
            break;
        case 25:
            MediaMetricsListener.IIHIHIIH((MediaMetricsListener) target,
                    (NetworkEvent) argument);
            break;
        case 26:
            MediaMetricsListener.IHIHHHIH((MediaMetricsListener) target,
                    (PlaybackErrorEvent) argument);
            break;
        case 27:
            MediaMetricsListener.IIIHIIHHHI((MediaMetricsListener) target,
                    (PlaybackMetrics) argument);
            break;
        case 28:
            MediaMetricsListener.HIIHHHIHHIIHH((MediaMetricsListener) target,
                    (PlaybackStateEvent) argument);
            break;
        // Default runs for every opcode not matched above, so an unexpected opcode still makes
        // this call, and a non-null argument that is not a String throws ClassCastException.
        default:
            AudioRendererEventListener.EventDispatcher
                    .IHIHHHIH((AudioRendererEventListener.EventDispatcher) target,
                            (String) argument);
            break;
        }
    }
}
