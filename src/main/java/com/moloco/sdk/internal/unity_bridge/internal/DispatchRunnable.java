/*
 * Defers one call out of many unrelated ones, using a single Runnable class that stores an integer
 * opcode and three untyped slots (receiver, payload, extra). Whoever builds the object must put
 * objects of the exact types its opcode's case expects into the right slots. When run() executes,
 * it switches on the opcode, casts the slots back to those types, and makes one forwarding call.
 * Opcodes 0 to 28 each have their own case, and every other value falls to the default case.
 * Because nothing is checked at construction, a wrong object in a slot shows up only as a
 * ClassCastException when run() executes.
 */
package com.moloco.sdk.internal.unity_bridge.internal;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Pair;
import android.webkit.ValueCallback;

import com.google.common.collect.ImmutableList;
import com.moloco.sdk.internal.unity_bridge.MolocoUnityLoadCallback;
import com.moloco.sdk.publisher.MolocoAdError;
import com.pubmatic.sdk.webrendering.dsa.POBDsaHtmlContent;
import com.secmtp.sdk.core.common.wwv.ww.ww_2;
import com.ss.ttvideoengine.log.AppLogTOBVer2;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.load.LoadOperationState;
import com.unity3d.services.core.properties.SdkProperties;
import com.unity3d.services.core.webview.WebView;
import com.vungle.ads.AnalyticsClient;
import com.vungle.ads.internal.downloader.AssetDownloadListener;
import com.vungle.ads.internal.downloader.AssetDownloader;
import com.vungle.ads.internal.downloader.DownloadRequest;
import com.vungle.ads.internal.load.BaseAdLoader;
import com.vungle.ads.internal.load.BaseAdLoader$assetDownloadListener$1;
import com.vungle.ads.internal.load.DefaultAdLoader;
import com.vungle.ads.internal.load.DefaultAdLoader$fetchAdMetadata$1;
import com.vungle.ads.internal.model.Placement;
import com.vungle.ads.internal.network.Response;
import com.vungle.ads.internal.protos.Sdk;
import com.vungle.ads.internal.ui.VungleWebClient;
import com.vungle.ads.internal.util.LogEntry;
import com.zeus.gmc.sdk.mobileads.columbus.ad.cache.coo2iico;
import com.zeus.gmc.sdk.mobileads.columbus.ad.enity.NativeAdInfo;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.Format;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.DecoderReuseEvaluation;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.audio.AudioRendererEventListener;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.drm.DrmSessionEventListener;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.source.MediaSource;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.source.preload.BasePreloadManager;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.source.preload.PreloadException;

import io.bidmachine.AdPlacementConfig;
import io.bidmachine.AdsFormat;
import io.bidmachine.BidMachine;
import io.bidmachine.BidTokenCallback;
import io.bidmachine.ads.networks.gam.IHIIIHIHHIIIH_2;
import io.bidmachine.ads.networks.gam.InternalGAMAd;
import io.bidmachine.ads.networks.gam.InternalGAMFullscreenAd;
import io.bidmachine.ads.networks.gam.InternalGAMFullscreenAdPresentListener;
import io.bidmachine.ads.networks.gam.InternalLoadListener;
import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.ads.networks.gam_dynamic.InternalFullscreenAd;
import io.bidmachine.ads.networks.gam_dynamic.InternalFullscreenAdPresentListener;
import io.bidmachine.media3.exoplayer.HIHIIIHIIIIHI_2;
import io.bidmachine.media3.exoplayer.IHIIIH_2;
import io.bidmachine.media3.exoplayer.source.MediaSource.MediaPeriodId;
import io.bidmachine.media3.exoplayer.source.ads.AdsLoader;
import io.bidmachine.media3.exoplayer.source.ads.AdsMediaSource;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class DispatchRunnable implements Runnable {
    /**
     * Picks the case in run(). Values 0 to 28 are handled one by one, and any other value,
     * including a negative one, takes the default branch.
     */
    public final int opcode;
    /**
     * Its role depends on the opcode. In most cases it holds the object the call acts on, but
     * cases 8, 9 and 19 put other arguments here.
     */
    public final Object receiver;
    /**
     * Often a String such as an ad unit id, message, key or script. In cases 2, 9, 13, 17, 18, 25,
     * 28 and the default, it holds a non-string argument instead.
     */
    public final Object payload;
    /**
     * Usually the listener, callback, error or exception passed last. Case 20 uses it as the
     * lookup key into a map.
     */
    public final Object extra;

    /**
     * Copies each argument into the slot of the same name, so the caller sets the opcode and the
     * slot layout directly.
     */
    public DispatchRunnable(int opcode, Object receiver, Object payload, Object extra) {
        this.opcode = opcode;
        this.receiver = receiver;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * The argument order differs from the other general constructor: the String goes into payload
     * and the last argument into extra. This suits the cases whose payload is a String, for
     * example 0, 5, 6 and 7.
     */
    public DispatchRunnable(Object receiver, String message, int opcode, Object arg) {
        this.opcode = opcode;
        this.receiver = receiver;
        this.extra = arg;
        this.payload = message;
    }

    /**
     * Hard-wires opcode 1 and fills the slots exactly as case 1 reads them: the HTML string as
     * payload, the content as receiver and the listener as extra.
     */
    public DispatchRunnable(String htmlAd, POBDsaHtmlContent content, POBDsaHtmlContent.OnContentListener listener) {
        this.opcode = 1;
        this.payload = htmlAd;
        this.receiver = content;
        this.extra = listener;
    }

    @Override
    public final void run() {
        // Each case must cast a slot to the same type its producer stored there. Every case
        // returns right after its one call, so nothing falls through to the next case.
        switch (this.opcode) {
            case 0: {
                // The error text is built before the callback fires. If extra is null, the
                // toString call throws, and onAdLoadFailed is never reached.
                String error = ((MolocoAdError) this.extra).toString();
                ((MolocoUnityLoadCallback) this.receiver).onAdLoadFailed((String) this.payload, error);
                return;
            }
            case 1: {
                POBDsaHtmlContent content = (POBDsaHtmlContent) this.receiver;
                POBDsaHtmlContent.OnContentListener listener = (POBDsaHtmlContent.OnContentListener) this.extra;
                String htmlAd = (String) this.payload;
                POBDsaHtmlContent.IIIIIHI(htmlAd, content, listener);
                return;
            }
            case 2: {
                // Case 2 swaps the layout of case 1: the content sits in payload and a Context
                // sits in receiver, although both cases pass the same listener type in extra.
                POBDsaHtmlContent content = (POBDsaHtmlContent) this.payload;
                POBDsaHtmlContent.OnContentListener listener = (POBDsaHtmlContent.OnContentListener) this.extra;
                Context context = (Context) this.receiver;
                POBDsaHtmlContent.IHIHHHIH(context, content, listener);
                return;
            }
            case 3: {
                ww_2 target = (ww_2) this.receiver;
                SharedPreferences.OnSharedPreferenceChangeListener listener =
                        (SharedPreferences.OnSharedPreferenceChangeListener) this.extra;
                // The String key is passed last, after the target and the listener.
                String key = (String) this.payload;
                ww_2.IHIHHHIH(target, listener, key);
                return;
            }
            case 4: {
                AppLogTOBVer2 target = (AppLogTOBVer2) this.receiver;
                String category = (String) this.payload;
                // Expects a JSONObject in extra. The category String comes from payload.
                JSONObject jsonObject = (JSONObject) this.extra;
                AppLogTOBVer2.IHIHHHIH(target, category, jsonObject);
                return;
            }
            case 5: {
                LoadOperationState target = (LoadOperationState) this.receiver;
                // Cases 5 and 6 share one pattern: an error enum in extra and a String in payload,
                // passed after the receiver.
                UnityAds.UnityAdsLoadError error = (UnityAds.UnityAdsLoadError) this.extra;
                String adUnitId = (String) this.payload;
                LoadOperationState.IIIIIHI(target, error, adUnitId);
                return;
            }
            case 6: {
                IUnityAdsInitializationListener target = (IUnityAdsInitializationListener) this.receiver;
                UnityAds.UnityAdsInitializationError error =
                        (UnityAds.UnityAdsInitializationError) this.extra;
                String message = (String) this.payload;
                SdkProperties.IHIHHHIH(target, error, message);
                return;
            }
            case 7: {
                WebView target = (WebView) this.receiver;
                String script = (String) this.payload;
                // Uses the raw ValueCallback type, so the callback's result type is not checked
                // here.
                ValueCallback callback = (ValueCallback) this.extra;
                WebView.IIIIIHI(target, script, callback);
                return;
            }
            case 8: {
                // The receiver slot here holds an error reason rather than an object being acted
                // on.
                Sdk.SDKError.Reason reason = (Sdk.SDKError.Reason) this.receiver;
                String message = (String) this.payload;
                LogEntry entry = (LogEntry) this.extra;
                AnalyticsClient.IIHIHIIH(reason, message, entry);
                return;
            }
            case 9: {
                DownloadRequest request = (DownloadRequest) this.receiver;
                // The downloader is taken from payload, while receiver holds the DownloadRequest,
                // so the request is passed first.
                AssetDownloader target = (AssetDownloader) this.payload;
                AssetDownloadListener listener = (AssetDownloadListener) this.extra;
                AssetDownloader.IHIHHHIH(request, target, listener);
                return;
            }
            case 10: {
                BaseAdLoader loader = (BaseAdLoader) this.receiver;
                // The failed request comes from payload and its DownloadError from extra, and both
                // are forwarded with the loader.
                DownloadRequest request = (DownloadRequest) this.payload;
                AssetDownloadListener.DownloadError error =
                        (AssetDownloadListener.DownloadError) this.extra;
                BaseAdLoader$assetDownloadListener$1.IIIIIHI(
                        loader,
                        request,
                        error
                );
                return;
            }
            case 11: {
                DefaultAdLoader target = (DefaultAdLoader) this.receiver;
                Placement placement = (Placement) this.payload;
                // Passes the placement and its network Response together with the loader that
                // requested them.
                Response response = (Response) this.extra;
                DefaultAdLoader$fetchAdMetadata$1.IIIIIHI(
                        target,
                        placement,
                        response
                );
                return;
            }
            case 12: {
                VungleWebClient target = (VungleWebClient) this.receiver;
                android.webkit.WebView webView =
                        (android.webkit.WebView) this.extra;
                String url = (String) this.payload;
                VungleWebClient.IIIHIIHHHI(target, webView, url);
                return;
            }
            case 13: {
                VungleWebClient target = (VungleWebClient) this.receiver;
                Handler handler = (Handler) this.payload;
                android.webkit.WebView webView =
                        (android.webkit.WebView) this.extra;
                VungleWebClient.IIHIHIIH(target, handler, webView);
                return;
            }
            case 14: {
                coo2iico target = (coo2iico) this.receiver;
                // Cases 14 and 15 share the same coo2iico target and the same String placement id
                // in payload. They differ in extra: a NativeAdInfo here, a raw List in case 15.
                String placementId = (String) this.payload;
                NativeAdInfo info = (NativeAdInfo) this.extra;
                coo2iico.IHIHHHIH(target, placementId, info);
                return;
            }
            case 15: {
                coo2iico target = (coo2iico) this.receiver;
                // The raw List type leaves the element type unchecked here.
                List paths = (List) this.extra;
                String placementId = (String) this.payload;
                coo2iico.IIIIIHI(target, paths, placementId);
                return;
            }
            case 16: {
                // The Format and the DecoderReuseEvaluation are passed in that order, after the
                // dispatcher taken from receiver.
                Format format = (Format) this.payload;
                DecoderReuseEvaluation evaluation =
                        (DecoderReuseEvaluation) this.extra;
                AudioRendererEventListener.EventDispatcher.IIIIIHI(
                        (AudioRendererEventListener.EventDispatcher) this.receiver,
                        format,
                        evaluation
                );
                return;
            }
            case 17: {
                // In this case the listener lives in payload and the EventDispatcher in receiver,
                // which is the reverse of where a target is usually stored.
                DrmSessionEventListener target =
                        (DrmSessionEventListener) this.payload;
                Exception exception = (Exception) this.extra;
                DrmSessionEventListener.EventDispatcher.IIIIIHI(
                        (DrmSessionEventListener.EventDispatcher) this.receiver,
                        target,
                        exception
                );
                return;
            }
            case 18: {
                BasePreloadManager target = (BasePreloadManager) this.receiver;
                // Passes the PreloadException before the MediaSource it concerns, after the
                // manager from receiver.
                PreloadException exception = (PreloadException) this.payload;
                MediaSource source = (MediaSource) this.extra;
                BasePreloadManager.IIIHIIHHHI(
                        target,
                        exception,
                        source
                );
                return;
            }
            case 19: {
                // Hands the callback, the Context and the placement config on in that order.
                BidTokenCallback callback = (BidTokenCallback) this.receiver;
                Context context = (Context) this.payload;
                AdPlacementConfig config = (AdPlacementConfig) this.extra;
                BidMachine.IIIIIHI(callback, context, config);
                return;
            }
            case 20: {
                io.bidmachine.ads.networks.gam.IHHI_2 target =
                        (io.bidmachine.ads.networks.gam.IHHI_2) this.receiver;
                IHIIIHIHHIIIH_2 task = (IHIIIHIHHIIIH_2) this.payload;
                AdsFormat format = (AdsFormat) this.extra;
                // This getClass call has no other use than to throw a NullPointerException when
                // receiver is null, before the task runs.
                target.getClass();
                // The task runs first, and its IHIHHHIH field is read only afterwards, so the key
                // reflects its state after running.
                task.run();
                String key = task.IHIHHHIH;
                // The lookup and the removal both happen under the lock held in target.IIHIHIIH,
                // so other code that takes the same lock cannot change the maps in between.
                synchronized (target.IIHIHIIH) {
                    // The per-format map comes from target.IIIIIHI, keyed by the AdsFormat in
                    // extra. If no map exists for that format, nothing is removed.
                    Map map = (Map) target.IIIIIHI.get(format);
                    if (map != null) {
                        map.remove(key);
                    }
                }
                return;
            }
            case 21: {
                InternalGAMAd ad = (InternalGAMAd) this.receiver;
                InternalLoadListener listener = (InternalLoadListener) this.extra;
                // Cases 21 and 23 share one layout: the ad in receiver, a Context in payload and a
                // load listener in extra. The listener types come from different packages.
                Context context = (Context) this.payload;
                InternalGAMAd.IIIIIHI(ad, context, listener);
                return;
            }
            case 22: {
                InternalGAMFullscreenAd ad = (InternalGAMFullscreenAd) this.receiver;
                InternalGAMFullscreenAdPresentListener listener =
                        (InternalGAMFullscreenAdPresentListener) this.extra;
                // Cases 22 and 24 share one layout: the fullscreen ad in receiver, the Activity it
                // is shown from in payload and the present listener in extra.
                Activity activity = (Activity) this.payload;
                InternalGAMFullscreenAd.IHIIIHIHHIIIH(ad, activity, listener);
                return;
            }
            case 23: {
                InternalAd ad = (InternalAd) this.receiver;
                io.bidmachine.ads.networks.gam_dynamic.InternalLoadListener listener =
                        (io.bidmachine.ads.networks.gam_dynamic.InternalLoadListener) this.extra;
                Context context = (Context) this.payload;
                InternalAd.HIIHHHIHHIIHH(ad, context, listener);
                return;
            }
            case 24: {
                InternalFullscreenAd ad = (InternalFullscreenAd) this.receiver;
                InternalFullscreenAdPresentListener listener =
                        (InternalFullscreenAdPresentListener) this.extra;
                Activity activity = (Activity) this.payload;
                InternalFullscreenAd.IIHIIHIHIHII(ad, activity, listener);
                return;
            }
            case 25: {
                HIHIIIHIIIIHI_2 owner = (HIHIIIHIIIIHI_2) this.receiver;
                ImmutableList.Builder builder =
                        (ImmutableList.Builder) this.payload;
                MediaPeriodId mediaPeriodId = (MediaPeriodId) this.extra;
                // build() is called only when the task runs, so every element added to the builder
                // before then ends up in the list passed along.
                owner.IIHIHIIH.updateMediaPeriodQueueInfo(builder.build(), mediaPeriodId);
                return;
            }
            case 26: {
                io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener listener =
                        ((IHIIIH_2) this.receiver).IIIIIHI.IHIIIHIHHIIIH;
                Pair pair =
                        (Pair) this.payload;
                Exception exception = (Exception) this.extra;
                listener.onDrmSessionManagerError(
                        (Integer) pair.first,
                        (MediaPeriodId) pair.second,
                        exception
                );
                return;
            }
            case 27: {
                io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher receiver =
                        (io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher) this.receiver;
                // Same as case 16, but uses the Format, evaluation and dispatcher types from the
                // io.bidmachine.media3 packages.
                io.bidmachine.media3.common.Format format = (io.bidmachine.media3.common.Format) this.payload;
                io.bidmachine.media3.exoplayer.DecoderReuseEvaluation evaluation =
                        (io.bidmachine.media3.exoplayer.DecoderReuseEvaluation) this.extra;
                io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher.IIHIHIIH(receiver, format, evaluation);
                return;
            }
            case 28: {
                io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener listener =
                        (io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener) this.payload;
                Exception exception = (Exception) this.extra;
                io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher receiver =
                        (io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher) this.receiver;
                io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher.IIHIHIIH(receiver, listener, exception);
                return;
            }
            default: {
                // Every opcode without its own case lands here, so an unexpected opcode runs this
                // branch and then fails on the casts. The AdsMediaSource is read from the
                // receiver's IIIIIHI field.
                AdsMediaSource source = ((io.bidmachine.media3.exoplayer.source.ads.IIHIHIIH_2) this.receiver).IIIIIHI;
                AdsLoader loader = source.adsLoader;
                MediaPeriodId mediaPeriodId = (MediaPeriodId) this.payload;
                // The ad group index and the ad's index inside that group both come from the
                // MediaPeriodId in payload.
                int adGroupIndex = mediaPeriodId.adGroupIndex;
                int adIndexInAdGroup = mediaPeriodId.adIndexInAdGroup;
                IOException exception =
                        (IOException) this.extra;
                // Reports the IOException to the source's own adsLoader, together with the source
                // and the two indexes.
                loader.handlePrepareError(source, adGroupIndex, adIndexInAdGroup, exception);
                return;
            }
        }
    }
}
