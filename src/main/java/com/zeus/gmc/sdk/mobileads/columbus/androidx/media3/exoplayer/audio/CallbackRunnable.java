/*
 * Packs a type code, a target and an argument into one Runnable, so many unrelated deferred
 * actions share a single class when posted to a handler or executor. These include audio sink and
 * renderer reports, view updates, SDK start-up, waterfall ad loading, player state hand-offs,
 * media metrics, and DRM, HLS, download and ad-source notifications. run casts the target and
 * argument to the types the chosen case expects, so the three constructor values must agree; a
 * mismatch surfaces as a ClassCastException only when the runnable runs. Most cases forward to a
 * static or instance method, and a few carry their logic inline. Any type code outside 0 to 28
 * falls to the default branch, which treats the target as an AdsStateListener.
 */
package com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.audio;

import dispatch.DispatchRunnable;

import ad.sdk.support.SdkController;

import bitmap.BitmapConfigs;

import app.ad.AdCallbackAdapter;

import config.EntityInsertionAdapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaRouter2;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.appcompat.app.IIIHIHHIIIIH_2;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.MediaRouterCompat;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.ui.PlayerView;

import io.bidmachine.AdsFormat;
import io.bidmachine.Debugger;
import io.bidmachine.AppSetIdRunnable;
import io.bidmachine.PlainState;
import io.bidmachine.PreferenceChangeForwarder;
import io.bidmachine.InitResponseHandler;
import io.bidmachine.StartConnectionTask;
import io.bidmachine.TaskExecutors;
import io.bidmachine.SdkCore;
import io.bidmachine.IdGenerator;
import io.bidmachine.NetworkRegistry;
import io.bidmachine.SessionManager;
import io.bidmachine.TrackEventType;
import io.bidmachine.ads.networks.gam_dynamic.AdStore;
import io.bidmachine.ads.networks.gam_dynamic.InterstitialAdLoader;
import io.bidmachine.ads.networks.gam_dynamic.LazyCreator;
import io.bidmachine.ads.networks.gam_dynamic.AdConfig2;
import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.core.Logger;
import io.bidmachine.internal.KotlinEngine;
import io.bidmachine.media3.common.AdPlaybackState;
import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.Timeline;
import io.bidmachine.media3.common.audio.AudioManagerCompat;
import io.bidmachine.media3.common.util.Assertions;
import io.bidmachine.media3.common.util.ConditionVariable;
import io.bidmachine.media3.common.util.Consumer;
import io.bidmachine.media3.common.util.Log;
import io.bidmachine.media3.common.util.Util;
import io.bidmachine.media3.exoplayer.ExoPlaybackException;
import io.bidmachine.media3.exoplayer.ExoPlayerImplInternal$PlaybackInfoUpdate;
import io.bidmachine.media3.exoplayer.StringDecoder;
import io.bidmachine.media3.exoplayer.DialogClickListener;
import io.bidmachine.media3.exoplayer.LifecycleOwnerHelper;
import io.bidmachine.media3.exoplayer.AdHost;
import io.bidmachine.media3.exoplayer.OpenResult;
import io.bidmachine.media3.exoplayer.NovelMsgCompanion;
import io.bidmachine.media3.exoplayer.AdPlacement;
import io.bidmachine.media3.exoplayer.ChildTimelines;
import io.bidmachine.media3.exoplayer.IlrdConfig;
import io.bidmachine.media3.exoplayer.AdStateHolder;
import io.bidmachine.media3.exoplayer.PlayerMessage;
import io.bidmachine.media3.exoplayer.analytics.MediaMetricsListener;
import io.bidmachine.media3.exoplayer.drm.DefaultDrmSessionManager;
import io.bidmachine.media3.exoplayer.drm.DrmSessionHolder;
import io.bidmachine.media3.exoplayer.drm.OfflineLicenseHelper;
import io.bidmachine.media3.exoplayer.hls.ExperimentFlags;
import io.bidmachine.media3.exoplayer.hls.HlsPlaylistHolder;
import io.bidmachine.media3.exoplayer.offline.DownloadHelper;
import io.bidmachine.media3.exoplayer.offline.DownloadService;
import io.bidmachine.media3.exoplayer.offline.DownloadManagerHolder;
import io.bidmachine.media3.exoplayer.source.PlayerCallback;
import io.bidmachine.media3.exoplayer.source.MediaSource;
import io.bidmachine.media3.exoplayer.source.MediaSourceEventListener;
import io.bidmachine.media3.exoplayer.source.ads.AdsLoader;
import io.bidmachine.media3.exoplayer.source.ads.AdsMediaSource;
import io.bidmachine.media3.exoplayer.source.ads.AdsSourceHolder;
import io.bidmachine.media3.exoplayer.source.ads.AdsStateListener;
import io.bidmachine.media3.extractor.SeekMap;
import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.utils.BMError;
import io.bidmachine.utils.SharedPreferenceUtils;
import io.bidmachine.utils.Tag;

import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

// Runs one of several deferred callbacks, chosen by type, on a target with one argument.
public final class CallbackRunnable implements Runnable {
    /**
     * Selects the branch in run: 0 through 28 each have their own case, and every other value
     * reaches the default branch.
     */
    public final int type;
    /**
     * Receiver of the deferred call; its expected class depends on type, and case 11 does not read
     * it at all.
     */
    public final Object target;
    /**
     * Second value for the call, cast per type; cases 3 and 8 treat it as a Context, and in case
     * 24 the roles flip so this is the DownloadService being notified.
     */
    public final Object argument;

    /**
     * Stores the three values as given; nothing is checked until run casts them.
     */
    public CallbackRunnable(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // z starts true and, in case 10, becomes the discontinuity flag passed to
        // updatePlaybackInfo; no other case reads it.
        boolean z = true;
        switch (this.type) {
            case 0:
                DefaultAudioSink.reportTrackConfig((AudioSink.Listener) this.target, (AudioSink.AudioTrackConfig) this.argument);
                return;
            case 1:
                SphericalGLSurfaceView.applySurfaceTexture((SphericalGLSurfaceView) this.target, (SurfaceTexture) this.argument);
                return;
            case 2:
                PlayerView.applyBitmap((PlayerView) this.target, (Bitmap) this.argument);
                return;
            case 3:
                Context context = (Context) this.argument;
                SdkCore sdkCore = (SdkCore) this.target;
                // Initialises the SDK core for the given Context in a fixed order; any Throwable
                // is logged as a warning and swallowed, so a failure part-way leaves the later
                // steps, including notifyInitialized, unrun without reaching the caller.
                try {
                    Debugger.setup(context);
                    EntityInsertionAdapter entityInsertionAdapter = sdkCore.cacheLimiter;
                    SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                    // The listener is registered before the loop, so preference changes are
                    // observed from this point on; the loop then reads the current value of each
                    // key in PlainState.IAB_KEY_ARRAY through readPreference.
                    defaultSharedPreferences.registerOnSharedPreferenceChangeListener((PreferenceChangeForwarder) entityInsertionAdapter.preferenceListener);
                    String[] keys = PlainState.IAB_KEY_ARRAY;
                    for (String key : keys) {
                        entityInsertionAdapter.readPreference(defaultSharedPreferences, key);
                    }
                    BitmapConfigs bitmapConfigs = sdkCore.clock;
                    // compareAndSet on the started flag lets only the first run schedule
                    // AppSetIdRunnable on the background executor; later runs of this case skip
                    // it.
                    if (((AtomicBoolean) bitmapConfigs.started).compareAndSet(false, true)) {
                        TaskExecutors.backgroundExecutor().execute(new AppSetIdRunnable(bitmapConfigs, context));
                    }
                    SdkController sdkController = sdkCore.settings;
                    sdkController.loadInitData(new InitResponseHandler((AdCallbackAdapter) sdkController.secondary, 0));
                    // initTimestamp is filled only while it is 0: first from the stored
                    // first_app_launch_ms, and if that is also 0 the current wall-clock time is
                    // taken and persisted. Example: a stored 0 and a clock reading of 1000 set and
                    // save 1000, so the next start reads 1000 back.
                    if (sdkCore.initTimestamp == 0) {
                        SharedPreferences preferences = com.bumptech.glide.FocusAndPrefsHelpers.bidMachinePreferences(context);
                        long optLong = SharedPreferenceUtils.optLong(preferences, "first_app_launch_ms", 0);
                        sdkCore.initTimestamp = optLong;
                        if (optLong == 0) {
                            optLong = System.currentTimeMillis();
                            sdkCore.initTimestamp = optLong;
                            SharedPreferenceUtils.putLong(preferences, "first_app_launch_ms", optLong);
                        }
                    }
                    AtomicLong atomicLong = IdGenerator.idCounter;
                    // The connection task gets its own new thread, so this case does not wait for
                    // it before registering networks.
                    new Thread(new StartConnectionTask(context)).start();
                    NetworkRegistry.registerCoreNetworks();
                    NetworkRegistry.initializeNetworksAsync(context, null);
                    // notifyInitialized runs before sdkController.startInit and KotlinEngine.init,
                    // so it fires even though those two steps have not happened yet.
                    sdkCore.notifyInitialized();
                    sdkController.startInit();
                    KotlinEngine.init();
                    return;
                } catch (Throwable th) {
                    Logger.w(th);
                    return;
                }
            case 4:
                SessionManager.IHIHHHIH((SessionManager) this.target, (Context) this.argument);
                return;
            case 5:
                // Loads one waterfall ad unit, unless the store already holds enough ads that are
                // at least as good.
                LazyCreator lazyCreator = (LazyCreator) this.target;
                String string = lazyCreator.waterfallId;
                AdStore adStore = lazyCreator.adStore;
                AdsFormat adsFormat = lazyCreator.adsFormat;
                InternalAd bestAd = adStore.getBestAd(adsFormat);
                Waterfall.Configuration.AdUnit adUnit = (Waterfall.Configuration.AdUnit) this.argument;
                Tag tag = lazyCreator.tag;
                // The skip rule needs all three: a best cached ad exists, this unit's price is not
                // above that ad's price, and the store holds at least cacheThreshold ads of this
                // format. Example: best price 2.0, unit price 1.5, and 3 cached against a
                // threshold of 2 skips; a unit price of 2.5 or only 1 cached ad goes on to load.
                if (bestAd != null && adUnit.getPrice() <= bestAd.getAdUnit().getPrice() && adStore.countAds(adsFormat) >= lazyCreator.cacheThreshold) {
                    Logger.d(tag, new AdConfig2(lazyCreator, 2));
                    // The current unit and every still-pending unit are reported STATUS_SKIPPED
                    // before finishWaterfall, so each remaining unit still gets a result.
                    lazyCreator.reportResult(adUnit, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, null, null);
                    Iterator it = lazyCreator.pendingAdUnits.iterator();
                    while (it.hasNext()) {
                        lazyCreator.reportResult((Waterfall.Configuration.AdUnit) it.next(), Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, null, null);
                    }
                    lazyCreator.finishWaterfall();
                    return;
                }
                // A null from createAd and a thrown Throwable are handled alike: this unit is
                // reported skipped with an error, and loadNext(null) moves on instead of ending
                // the waterfall.
                try {
                    InternalAd createAd = lazyCreator.adFactory.createAd(lazyCreator.appContext, lazyCreator.requestParams, lazyCreator.adsFormat, adUnit, new IIIHIHHIIIIH_2(lazyCreator));
                    if (createAd == null) {
                        Logger.d(tag, new AdConfig2(lazyCreator, 3));
                        lazyCreator.reportResult(adUnit, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, null, BMError.internal("Can't create InternalAd"));
                        lazyCreator.loadNext(null);
                        return;
                    }
                    // The waterfall and ad-unit ids are attached as custom params only when a
                    // waterfall id is present; TextUtils.isEmpty treats both null and empty as
                    // absent.
                    if (!TextUtils.isEmpty(string)) {
                        createAd.setCustomParam("gam_waterfall_id", string);
                        createAd.setCustomParam("gam_ad_unit_id", adUnit.getAdUnitId());
                    }
                    // The load-start event is tracked only after load has been called, using the
                    // ad unit that the created ad reports.
                    createAd.load(lazyCreator.loadParams, new InterstitialAdLoader(lazyCreator));
                    lazyCreator.trackEvent(TrackEventType.AdUnitLoadStart, createAd.getAdUnit(), createAd, null);
                    return;
                } catch (Throwable th2) {
                    Logger.w(th2);
                    lazyCreator.reportResult(adUnit, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, null, BMError.throwable("Exception loading InternalAd object", th2));
                    lazyCreator.loadNext(null);
                    return;
                }
            case 6:
                SimpleBasePlayer.handleStateFuture((SimpleBasePlayer) this.target, (ListenableFuture) this.argument);
                return;
            case 7:
                AudioManagerCompat.initAudioManager((Context) this.target, (ConditionVariable) this.argument);
                return;
            case 8:
                // Sets up audio-device tracking only on a wear device where an AudioManager is
                // available; in every other case it returns without changing anything.
                OpenResult openResult = (OpenResult) this.target;
                // stateHandler must already be set; checkNotNull fails fast otherwise.
                Assertions.checkNotNull(openResult.stateHandler);
                Context context2 = (Context) this.argument;
                if (Util.isWear(context2)) {
                    AudioManager audioManager = (AudioManager) context2.getSystemService("audio");
                    if (audioManager != null) {
                        openResult.audioManager = audioManager;
                        AdHost adHost = new AdHost(openResult);
                        openResult.deviceCallback = adHost;
                        // The callback's Handler is bound to the current thread's Looper, so this
                        // case must run on a thread that has one, or checkNotNull throws.
                        audioManager.registerAudioDeviceCallback(adHost, new Handler(Assertions.checkNotNull(Looper.myLooper())));
                        // The state is computed and pushed once, right after registration, so it
                        // is seeded before any device callback arrives.
                        openResult.stateHandler.setStateInBackground(openResult.computeState());
                        return;
                    }
                    return;
                }
                return;
            case 9:
                // Obtains the MediaRouter2 for the context and registers a route callback and a
                // controller callback, both dispatched through one executor built on stateHandler.
                // It then publishes the initial state computed from the router.
                NovelMsgCompanion novelMsgCompanion = (NovelMsgCompanion) this.target;
                Assertions.checkNotNull(novelMsgCompanion.stateHandler);
                novelMsgCompanion.mediaRouter = MediaRouter2.getInstance((Context) this.argument);
                novelMsgCompanion.routeCallback = new StringDecoder();
                // The same executor instance serves both registrations.
                DispatchRunnable executor = new DispatchRunnable(novelMsgCompanion.stateHandler, 3);
                MediaRouter2 mediaRouter2 = novelMsgCompanion.mediaRouter;
                StringDecoder stringDecoder = novelMsgCompanion.routeCallback;
                MediaRouterCompat.registerRouteCallback(mediaRouter2, executor, stringDecoder);
                novelMsgCompanion.controllerCallback = new DialogClickListener(novelMsgCompanion);
                novelMsgCompanion.mediaRouter.registerControllerCallback(executor, novelMsgCompanion.controllerCallback);
                novelMsgCompanion.stateHandler.setStateInBackground(NovelMsgCompanion.computeState(novelMsgCompanion.mediaRouter));
                return;
            case 10:
                // Applies a batched playback-info update. Acknowledgements are subtracted from the
                // pending count, and the new info is applied only when that count reaches zero.
                // Example: 3 pending minus an update carrying 2 acks leaves 1, so nothing is
                // applied; a later update with 1 ack reaches 0 and applies.
                AdStateHolder adStateHolder = (AdStateHolder) this.target;
                ExoPlayerImplInternal$PlaybackInfoUpdate exoPlayerImplInternal$PlaybackInfoUpdate = (ExoPlayerImplInternal$PlaybackInfoUpdate) this.argument;
                adStateHolder.pendingOperationAcks -= exoPlayerImplInternal$PlaybackInfoUpdate.operationAcks;
                // The discontinuity flag persists across batches, so one reported in an earlier
                // batch is still applied when the count reaches zero; each later discontinuity
                // overwrites the stored reason.
                if (exoPlayerImplInternal$PlaybackInfoUpdate.positionDiscontinuity) {
                    adStateHolder.pendingDiscontinuityReason = exoPlayerImplInternal$PlaybackInfoUpdate.discontinuityReason;
                    adStateHolder.pendingDiscontinuity = true;
                }
                if (adStateHolder.pendingOperationAcks == 0) {
                    Timeline timeline = exoPlayerImplInternal$PlaybackInfoUpdate.playbackInfo.timeline;
                    // Going from a non-empty to an empty timeline resets the masking window index
                    // to -1 and the masking position to 0.
                    if (!adStateHolder.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        adStateHolder.maskingWindowIndex = -1;
                        adStateHolder.maskingWindowPositionMs = 0;
                    }
                    if (!timeline.isEmpty()) {
                        // A non-empty timeline is cast to ChildTimelines and must hold exactly one
                        // child per media source holder; checkState throws on a size mismatch, and
                        // then each holder receives the child at its own index.
                        List asList = Arrays.asList(((ChildTimelines) timeline).timelines);
                        boolean z3 = false;
                        if (asList.size() == adStateHolder.mediaSourceHolders.size()) {
                            z3 = true;
                        }
                        Assertions.checkState(z3);
                        for (int i = 0; i < asList.size(); i++) {
                            ((IlrdConfig) adStateHolder.mediaSourceHolders.get(i)).timeline = (Timeline) asList.get(i);
                        }
                    }
                    long j;
                    if (adStateHolder.pendingDiscontinuity) {
                        // A pending discontinuity is dropped, leaving z false, when the new period
                        // id equals the current one and the new position equals the current start
                        // position.
                        if (exoPlayerImplInternal$PlaybackInfoUpdate.playbackInfo.periodId.equals(adStateHolder.playbackInfo.periodId) && exoPlayerImplInternal$PlaybackInfoUpdate.playbackInfo.positionUs == adStateHolder.playbackInfo.startPositionUs) {
                            z = false;
                        }
                        if (z) {
                            // For an empty timeline or an ad period, the raw position is used;
                            // otherwise the period's offset in its window is added. Example: a
                            // position of 5,000,000 plus getPositionInWindowUs of 1,000,000 gives
                            // 6,000,000.
                            if (timeline.isEmpty() || exoPlayerImplInternal$PlaybackInfoUpdate.playbackInfo.periodId.isAd()) {
                                j = exoPlayerImplInternal$PlaybackInfoUpdate.playbackInfo.positionUs;
                            } else {
                                LifecycleOwnerHelper lifecycleOwnerHelper = exoPlayerImplInternal$PlaybackInfoUpdate.playbackInfo;
                                MediaSource.MediaPeriodId mediaPeriodId = lifecycleOwnerHelper.periodId;
                                long j2 = lifecycleOwnerHelper.positionUs;
                                Object obj = mediaPeriodId.periodUid;
                                Timeline.Period period = adStateHolder.period;
                                timeline.getPeriodByUid(obj, period);
                                j = j2 + period.getPositionInWindowUs();
                            }
                        } else {
                            // -9223372036854775807 is passed as the position whenever no
                            // discontinuity is reported.
                            j = -9223372036854775807L;
                        }
                    } else {
                        z = false;
                        j = -9223372036854775807L;
                    }
                    // Clearing the flag before updatePlaybackInfo means the next batch starts with
                    // no pending discontinuity.
                    adStateHolder.pendingDiscontinuity = false;
                    adStateHolder.updatePlaybackInfo(exoPlayerImplInternal$PlaybackInfoUpdate.playbackInfo, 1, z, adStateHolder.pendingDiscontinuityReason, j, -1, false);
                    return;
                }
                return;
            case 11:
                // Delivers a player message. An ExoPlaybackException is logged and rethrown
                // wrapped in a RuntimeException, so it surfaces on whichever thread runs this.
                PlayerMessage playerMessage = (PlayerMessage) this.argument;
                try {
                    AdPlacement.deliverMessage(playerMessage);
                    return;
                } catch (ExoPlaybackException e) {
                    Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
            case 12:
                // Cases 12 to 16 each hand one android.media.metrics event to the matching report
                // method on the MediaMetricsListener.
                MediaMetricsListener.reportNetworkEvent((MediaMetricsListener) this.target, (NetworkEvent) this.argument);
                return;
            case 13:
                MediaMetricsListener.reportPlaybackMetrics((MediaMetricsListener) this.target, (PlaybackMetrics) this.argument);
                return;
            case 14:
                MediaMetricsListener.reportTrackChangeEvent((MediaMetricsListener) this.target, (TrackChangeEvent) this.argument);
                return;
            case 15:
                MediaMetricsListener.reportPlaybackStateEvent((MediaMetricsListener) this.target, (PlaybackStateEvent) this.argument);
                return;
            case 16:
                MediaMetricsListener.reportPlaybackErrorEvent((MediaMetricsListener) this.target, (PlaybackErrorEvent) this.argument);
                return;
            case 17:
                // Cases 17 and 18 spell out the io.bidmachine audio types in full, which picks
                // them over the same-named classes in this package that cases 0 and the file's
                // other runnable use.
                io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher.dispatchMessage((io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher) this.target, (String) this.argument);
                return;
            case 18:
                io.bidmachine.media3.exoplayer.audio.DefaultAudioSink.reportAudioTrackConfig((io.bidmachine.media3.exoplayer.audio.AudioSink.Listener) this.target, (io.bidmachine.media3.exoplayer.audio.AudioSink.AudioTrackConfig) this.argument);
                return;
            case 19:
                DrmSessionHolder drmSessionHolder = (DrmSessionHolder) this.target;
                // A session is acquired only while prepareCallsCount is non-zero and this holder
                // is not released; otherwise the format is ignored. On success the holder is added
                // to preacquiredSessionReferences, so the manager keeps a reference to it.
                if (drmSessionHolder.manager.prepareCallsCount != 0 && !drmSessionHolder.released) {
                    DefaultDrmSessionManager defaultDrmSessionManager = drmSessionHolder.manager;
                    // acquireSession needs the manager's playback looper; checkNotNull throws if
                    // it has not been set yet.
                    drmSessionHolder.session = defaultDrmSessionManager.acquireSession(Assertions.checkNotNull(defaultDrmSessionManager.playbackLooper), drmSessionHolder.eventDispatcher, (Format) this.argument, false);
                    drmSessionHolder.manager.preacquiredSessionReferences.add(drmSessionHolder);
                    return;
                }
                return;
            case 20:
                OfflineLicenseHelper.completeFuture((OfflineLicenseHelper) this.target, (SettableFuture) this.argument);
                return;
            // Passes the playlist url carried by the argument to the holder's callback as a
            // refresh request.
            case 21:
                ((HlsPlaylistHolder) this.target).callback.onPlaylistRefreshRequired(((ExperimentFlags) this.argument).playlistUrl);
                return;
            case 22:
                DownloadHelper.notifyPrepared((DownloadHelper) this.target, (DownloadHelper.Callback) this.argument);
                return;
            case 23:
                DownloadHelper.notifyPrepareError((DownloadHelper) this.target, (IOException) this.argument);
                return;
            // The target supplies the download manager, and its current downloads are handed to
            // the service given as the argument.
            case 24:
                ((DownloadService) this.argument).notifyDownloads(((DownloadManagerHolder) this.target).downloadManager.getCurrentDownloads());
                return;
            case 25:
                MediaSourceEventListener.EventDispatcher.dispatchEvent((Consumer) this.target, (MediaSourceEventListener) this.argument);
                return;
            case 26:
                ((PlayerCallback) this.target).setSeekMap((SeekMap) this.argument);
                return;
            case 27:
                AdsMediaSource.onContentTimeline((AdsMediaSource) this.target, (Timeline) this.argument);
                return;
            case 28:
                // Reports a prepared ad to the ads loader, using the ad group index and the index
                // within that group taken from the period id.
                AdsMediaSource adsMediaSource = ((AdsSourceHolder) this.target).adsMediaSource;
                AdsLoader adsLoader = adsMediaSource.adsLoader;
                MediaSource.MediaPeriodId mediaPeriodId2 = (MediaSource.MediaPeriodId) this.argument;
                adsLoader.handlePrepareComplete(adsMediaSource, mediaPeriodId2.adGroupIndex, mediaPeriodId2.adIndexInAdGroup);
                return;
            // Every type code not matched above lands here; the ad playback state reaches the
            // event listener only while the listener is not stopped, and it is dropped otherwise.
            default:
                AdsStateListener adsStateListener = (AdsStateListener) this.target;
                AdPlaybackState adPlaybackState = (AdPlaybackState) this.argument;
                if (!adsStateListener.stopped) {
                    adsStateListener.eventListener.onAdPlaybackState(adPlaybackState);
                    return;
                }
                return;
        }
    }
}
