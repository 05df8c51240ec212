/*
 * Holds one target object and a kind number. When run, it casts the target to the type that kind
 * expects and performs one action on it: an init success callback, a release or dispose,
 * destroying a renderer, or a call into a static helper of an ad or video class. The caller must
 * pair each kind with a target of the matching type, or the cast throws ClassCastException when
 * run. Kinds 0 to 28 have their own branches, and every other value falls to the audio device
 * callback branch.
 */
package com.kwai.network.adcore;

import IHHIHHIIIIH.HHIHIH_2;
import IHHIHHIIIIH.IIIHHIIIIH_2;

import android.media.AudioManager;

import com.kwai.network.sdk.api.KwaiInitCallback;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.IIHHHIHIHHHI_2;
import com.pubmatic.sdk.common.OpenWrapSDKInitializer;
import com.pubmatic.sdk.common.OpenWrapSDKInitializerImpl;
import com.ss.ttvideoengine.TTVideoEngineMonitor;
import com.ss.ttvideoengine.TTVideoEnginePool;
import com.ss.ttvideoengine.log.VideoEventLoggerV2;
import com.ss.ttvideoengine.preRender.PreRenderController;
import com.ss.ttvideoengine.preRender.TimerDefault;
import com.ss.ttvideoengine.strategy.utils.BufferCheckUtil;
import com.ss.ttvideoengine.utils.DisplayMode;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.view.ScarBannerContainer;
import com.vungle.ads.internal.VungleInitializer;
import com.vungle.ads.internal.load.BaseAdLoader;
import com.vungle.ads.internal.omsdk.OMInjector;
import com.vungle.ads.internal.session.UnclosedAdDetector;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.source.preload.DefaultPreloadManager;

import io.bidmachine.ads.networks.gam.InternalGAMAd;
import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.media3.common.util.Assertions;
import io.bidmachine.media3.exoplayer.IHHHIIHH_2;

public final class SdkTaskRunnable implements Runnable {
    // Selects which of the bundled tasks runs on the target.
    public final int kind;
    /**
     * The object acted on. Its runtime type must match the cast used by the branch that kind
     * selects.
     */
    public final Object target;

    /**
     * Target comes first and kind second, the reverse of the field order.
     */
    public SdkTaskRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((KwaiInitCallback) this.target).onSuccess();
                return;
            case 1:
                // Kind 1 releases the target through a static helper on Releasable instead of
                // calling a method on the target.
                Releasable.release((Releasable) this.target);
                return;
            case 2:
                ((Disposable) this.target).dispose();
                return;
            case 3:
                // Kind 3 wraps the tracker in a new event processing object and passes it,
                // together with one of the tracker's fields cast to HHIHIH_2, to a static helper
                // with two null arguments.
                HIHIHHIIH.IHIIIHIHHIIIH_2 analyticsTracker = (HIHIHHIIH.IHIIIHIHHIIIH_2) this.target;
                IIIHHIIIIH_2.HIIHIIIHIIH((HHIHIH_2) analyticsTracker.IHIHHHIH, null, null, new com.moloco.sdk.acm.eventprocessing.IHII_2(analyticsTracker, null), 3);
                return;
            case 4:
                ((IIHHHIHIHHHI_2) this.target).destroy();
                return;
            case 5:
                // Kinds 5 to 27, apart from 9, pass the target to a static method of a named SDK
                // class. For 5 and 15 the target is a listener handed to the implementation class.
                OpenWrapSDKInitializerImpl.IIIIIHI((OpenWrapSDKInitializer.Listener) this.target);
                return;
            case 6:
                com.secmtp.sdk.core.common.mw.wv.ww.nn.ww.IHIHHHIH((com.secmtp.sdk.core.common.mw.wv.ww.nn.ww) this.target);
                return;
            case 7:
                com.secmtp.sdk.core.common.mw.wv.ww.wv.vv.IHIHHHIH((com.secmtp.sdk.core.common.mw.wv.ww.wv.vv) this.target);
                return;
            case 8:
                TTVideoEngineMonitor.IHIHHHIH((TTVideoEngineMonitor) this.target);
                return;
            case 9:
                ((TTVideoEnginePool) this.target).doReleaseCoreEnginesAndCodecAsync();
                return;
            case 10:
                VideoEventLoggerV2.IHIHHHIH((VideoEventLoggerV2) this.target);
                return;
            case 11:
                PreRenderController.IIIIIHI((PreRenderController) this.target);
                return;
            case 12:
                TimerDefault.IHIHHHIH((TimerDefault) this.target);
                return;
            case 13:
                BufferCheckUtil.IHIHHHIH((BufferCheckUtil) this.target);
                return;
            case 14:
                DisplayMode.IHIHHHIH((DisplayMode) this.target);
                return;
            case 15:
                UnityAdsImplementation.IIIIIHI((IUnityAdsTokenListener) this.target);
                return;
            case 16:
                BiddingBaseManager.IIHIHIIH((BiddingBaseManager) this.target);
                return;
            case 17:
                ShowOperationState.IHIHHHIH((ShowOperationState) this.target);
                return;
            case 18:
                BannerView.IHIHHHIH((BannerView) this.target);
                return;
            case 19:
                ScarBannerContainer.IHIHHHIH((ScarBannerContainer) this.target);
                return;
            case 20:
                VungleInitializer.IIIIIHI((VungleInitializer) this.target);
                return;
            case 21:
                BaseAdLoader.IHIHHHIH((BaseAdLoader) this.target);
                return;
            case 22:
                OMInjector.IHIHHHIH((OMInjector) this.target);
                return;
            case 23:
                UnclosedAdDetector.IIHIHIIH((UnclosedAdDetector) this.target);
                return;
            case 24:
                DefaultAnalyticsCollector.HHHIIIIHHH((DefaultAnalyticsCollector) this.target);
                return;
            case 25:
                DefaultPreloadManager.IHIIIHIHHIIIH((DefaultPreloadManager) this.target);
                return;
            case 26:
                InternalGAMAd.IIIHIIHHHI((InternalGAMAd) this.target);
                return;
            case 27:
                InternalAd.IHIHHHIH((InternalAd) this.target);
                return;
            case 28:
                io.bidmachine.media3.exoplayer.IIIIIHI_2 noisyTask = (io.bidmachine.media3.exoplayer.IIIIIHI_2) this.target;
                // Kind 28 calls onAudioBecomingNoisy only when the flag on the nested object is
                // true; otherwise it does nothing.
                if (noisyTask.IIHIHIIH.IIIIIHI) {
                    noisyTask.IHIHHHIH.onAudioBecomingNoisy();
                    return;
                }
                return;
            // Reached by any kind not listed above, so an out-of-range kind casts the target to
            // this holder type.
            default:
                IHHHIIHH_2 deviceCallbackHolder = (IHHHIIHH_2) this.target;
                AudioManager audioManager = deviceCallbackHolder.IHIHHHIH;
                // Skips unregistering when there is no AudioManager. If a manager exists but the
                // stored callback is null, checkNotNull throws instead.
                if (audioManager != null) {
                    audioManager.unregisterAudioDeviceCallback(Assertions.checkNotNull(deviceCallbackHolder.IIIIIHI));
                    return;
                }
                return;
        }
    }
}
