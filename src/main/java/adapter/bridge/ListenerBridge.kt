/*
 * Sends callbacks from many unrelated interfaces to the single wrapped `target`. These include
 * network initialization, ad load, show and click events, MRAID view events, the app-compat menu
 * presenter, visibility tracking, App Set ID lookup, digest updates and the WebView
 * support-library boundary. Each method casts `target` to the one type it needs, so calling it on
 * a bridge built around a different object throws ClassCastException. The secondary constructors
 * choose that object: a buffer, bundle, deque or executor factory by seed, or a thread pool from a
 * thread factory. The bridge keeps no state of its own; shared state lives in the wrapped objects,
 * such as the ByteBuffer locked by `updateDigest` and the SessionStore locked by `createSession`.
 */
package adapter.bridge

import android.os.Bundle
import android.webkit.WebView

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.OnSuccessListener
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError

import io.bidmachine.NetworkAdapter
import io.bidmachine.NetworkInitializationCallback
import io.bidmachine.iab.IabError
import io.bidmachine.iab.mraid.MraidInterstitial
import io.bidmachine.iab.mraid.MraidLog
import io.bidmachine.iab.mraid.MraidView
import io.bidmachine.iab.mraid.MraidViewListener
import io.bidmachine.iab.utils.IabClickCallback
import io.bidmachine.internal.utils.visibility.VisibilityTrackerListener
import io.bidmachine.nativead.NativeAdObject
import io.bidmachine.rendering.model.PrivacySheetParams

import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.ArrayDeque
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import org.chromium.support_lib_boundary.DropDataContentProviderBoundaryInterface
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

import adapters.CallbackAdapter
import appset.AppSetIdHolder
import app.bid.model.BidInfo
import callbacks.CallbackListener
import ad.controller.AdController
import app.novel.ui.CallbackDispatcher
import ads.mediation.MultiAdCallbackHandler
import events.EventKey
import network.ExecutorFactory
import floats.FloatUtil
import ads.reporting.AdEventReporter
import app.ads.bidding.InterstitialAdWrapper
import listeners.ProgressListener
import app.auxiliary.cache.DramaLoadTask
import reflection.ComposableRenderer
import app.request.RequestHolder
import app.ads.reward.RewardAdListener
import sessions.SessionHandle
import sessions.SessionRef
import sessions.SessionStore
import ads.mediation2.MultiTargetAdapter
import threading.ThreadFactoryImpl
import threads.ThreadSource
import webviewsupport.FeatureHost
import webviewsupport.WebViewRequestWrapper
import wrappers.CallbackWrapper

/**
 * `target` is the only field, and nothing checks its type when the bridge is built; a wrong type
 * shows up only when an interface method is called.
 */
class ListenerBridge(@JvmField val target: Any) : FeatureHost, ProgressListener, RewardAdListener, AdLoad.Listener, CallbackListener, androidx.appcompat.view.menu.MenuPresenter.Callback, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.IIIIHII_2, OnSuccessListener<Any?>, NetworkInitializationCallback, MraidViewListener, VisibilityTrackerListener {
    /**
     * Seed 4 gives an 8-byte buffer, exactly the width of the Long that `updateDigest` writes.
     * Seed 5 gives a Bundle and 11 an ArrayDeque; any other seed, such as 0, gives an
     * ExecutorFactory timed in minutes.
     */
    constructor(seed: Int) : this(when (seed) {
        4 -> ByteBuffer.allocate(8)
        5 -> Bundle()
        11 -> ArrayDeque<Any>()
        else -> ExecutorFactory(ThreadSource.INSTANCE, TimeUnit.MINUTES)
    })
    /**
     * With no core threads and a SynchronousQueue that holds no tasks, each submit goes to an idle
     * thread or starts a new one, with no upper limit. Idle threads end after 60 seconds.
     */
    constructor(threadFactory: ThreadFactoryImpl) : this(ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue<Runnable>(), threadFactory))
    /**
     * Clears both flags so a later initialization attempt can start again, passes the error to
     * each waiting callback, then empties the set so no callback hears this result twice.
     */
    override fun onFail(e: String?) {
        val adapter = target as NetworkAdapter
        adapter.isInitialized.set(false)
        adapter.isInitializing.set(false)
        val c = adapter.initializeCallbackSet
        for (cb in c) {
            cb.onFail(adapter, e)
        }
        c.clear()
    }
    /**
     * Mirrors `onFail`: marks the adapter initialized and not initializing, notifies each waiting
     * callback once, then clears the set.
     */
    override fun onSuccess() {
        val adapter = target as NetworkAdapter
        adapter.isInitialized.set(true)
        adapter.isInitializing.set(false)
        val c = adapter.initializeCallbackSet
        for (cb in c) {
            cb.onSuccess(adapter)
        }
        c.clear()
    }
    /**
     * `u` must be a Long and `t` and `v` non-null, or the cast or `!!` throws before the digest
     * changes. The digest takes `t` first, then the eight bytes of `u`.
     */
    override fun updateDigest(t: ByteArray?, u: Any?, v: MessageDigest?) {
        u as Long
        t!!
        v!!
        v.update(t)
        val buffer = target as ByteBuffer
        // The buffer is shared by every call on this bridge. The lock keeps one thread's reset and
        // write from interleaving with another's.
        synchronized(buffer) {
            (buffer as Buffer).position(0)
            // `putLong` moves the position forward by 8, so without the reset above, a second call
            // on the 8-byte buffer would overflow. The array is big-endian by default, so a `u` of
            // 1 adds seven zero bytes and then 0x01.
            v.update(buffer.putLong(u).array())
        }
    }

    override fun onAdShown(id: BidInfo?) {
        val wrapper = target as InterstitialAdWrapper
        // The info is stored before the null check below, so a null `id` is kept and then throws.
        wrapper.adInfo = id
        id!!
        // Scales revenue by 1000, so a revenue of 0.002 gives a CPM of 2.0.
        wrapper.setClientBiddingCpm(1000 * id.revenue)
        wrapper.pagmInterstitialAdCallback?.onAdShowed()
        // Fires after `onAdShowed`, with a null argument.
        wrapper.pagmInterstitialAdCallback?.onAdReturnRevenue(null)
    }

    // A null error means the ad was closed normally.
    override fun onAdError(error: String?) {
        val wrapper = target as InterstitialAdWrapper
        if (error == null) {
            wrapper.pagmInterstitialAdCallback?.onAdDismissed()
        } else {
            // Any non-null error text is reported with code -1.
            wrapper.pagmInterstitialAdCallback?.onAdShowFailed(
                PAGMErrorModel(
                    -1,
                    error
                )
            )
        }
    }

    // A show listener hears no load.
    override fun onAdLoaded2(bidInfo: BidInfo?) {}
    override fun onAdClicked(adInfo: BidInfo?) { (target as InterstitialAdWrapper).pagmInterstitialAdCallback?.onAdClicked() }
    override fun onOpenSubMenu(subMenu: androidx.appcompat.view.menu.MenuBuilder): Boolean {
        (target as androidx.appcompat.app.AppCompatDelegateWindow).window.callback?.onMenuOpened(108, subMenu)
        return true
    }

    override fun onAdLoadSuccess(ad: MolocoAd) { (target as DramaLoadTask).flush() }
    /**
     * The numeric error code is passed as text, along with the description.
     */
    override fun onAdLoadFailed(error: MolocoAdError) { (target as DramaLoadTask).reportError(error.errorType.errorCode.toString(), error.description) }
    // Tracks the first entry registered for the event, then removes every item bound to it.
    override fun dispatchEvent(t: Long, event: EventKey) {
        val controller = target as AdController
        val tracker = controller.trackers
        // The controller's maximum progress goes with the impression unchanged.
        val p = controller.maxProgress
        val pr = tracker.host.context
        val entry = pr.entries?.firstOrNull { event == it.key }
        // No impression is tracked when `entries` is null or has no match; the removal loop below
        // still runs.
        if (entry != null) {
            tracker.trackImpression(entry.source, t, p, event, null)
        }
        // The matching items are copied into a new array, so removing from `sink` never disturbs
        // this loop. A null `items` list removes nothing.
        for (i in tracker.host.context.items?.filter { event == it.key }?.toTypedArray() ?: emptyArray()) {
            tracker.sink.remove(i.value)
        }
    }

    override fun onExpired(view: MraidView, iabError: IabError?) {
        MraidLog.d("MraidInterstitial", "ViewListener - onExpired (%s)", iabError)
        val interstitial = target as MraidInterstitial
        // The event is dropped when `MraidInterstitial.a` yields null.
        MraidInterstitial.a(interstitial)?.onExpired(interstitial, iabError)
    }
    /**
     * The static `b` is called before the instance `b()`; `onLoadFailed` and `onShowFailed` use
     * the same order.
     */
    override fun onClose(view: MraidView) { MraidLog.d("MraidInterstitial", "ViewListener - onClose"); val interstitial = target as MraidInterstitial; MraidInterstitial.b(interstitial); interstitial.b() }
    /**
     * Expansion needs no handling here.
     */
    override fun onExpand(view: MraidView) {}
    override fun onOpenUrl(view: MraidView, s: String?, iabClickCallback: IabClickCallback?) { MraidLog.d("MraidInterstitial", "ViewListener - onOpenBrowser (%s)", s); val interstitial = target as MraidInterstitial; MraidInterstitial.a(interstitial)?.onOpenUrl(interstitial, s, iabClickCallback) }
    /**
     * The error goes to the instance `a`, after the static `b` runs.
     */
    override fun onLoadFailed(view: MraidView, iabError: IabError?) { MraidLog.d("MraidInterstitial", "ViewListener - onLoadFailed (%s)", iabError); val interstitial = target as MraidInterstitial; MraidInterstitial.b(interstitial); interstitial.a(iabError) }
    override fun onLoaded(view: MraidView) { MraidLog.d("MraidInterstitial", "ViewListener - onLoaded"); (target as MraidInterstitial).c() }
    override fun onPlayVideo(view: MraidView, s: String?) { MraidLog.d("MraidInterstitial", "ViewListener - onPlayVideo (%s)", s); val interstitial = target as MraidInterstitial; MraidInterstitial.a(interstitial)?.onPlayVideo(interstitial, s) }
    override fun onCalendarEvent(view: MraidView, s: String?, iabClickCallback: IabClickCallback?) { MraidLog.d("MraidInterstitial", "ViewListener - onCalendarEvent (%s)", s); val interstitial = target as MraidInterstitial; MraidInterstitial.a(interstitial)?.onCalendarEvent(interstitial, s, iabClickCallback) }
    /**
     * The log text here reads "onCalendarEvent" while the call goes to `onStorePicture`.
     */
    override fun onStorePicture(view: MraidView, s: String?, iabClickCallback: IabClickCallback?) { MraidLog.d("MraidInterstitial", "ViewListener - onCalendarEvent (%s)", s); val interstitial = target as MraidInterstitial; MraidInterstitial.a(interstitial)?.onStorePicture(interstitial, s, iabClickCallback) }
    override fun onShown(view: MraidView) { MraidLog.d("MraidInterstitial", "ViewListener - onShown"); (target as MraidInterstitial).d() }
    override fun onShowFailed(view: MraidView, iabError: IabError?) { MraidLog.d("MraidInterstitial", "ViewListener - onShowFailed (%s)", iabError); val interstitial = target as MraidInterstitial; MraidInterstitial.b(interstitial); interstitial.b(iabError) }
    override fun onOpenPrivacySheet(view: MraidView, params: PrivacySheetParams) { MraidLog.d("MraidInterstitial", "ViewListener - onOpenPrivacySheet (%s)", params.toString()); val interstitial = target as MraidInterstitial; MraidInterstitial.a(interstitial)?.onOpenPrivacySheet(interstitial, params) }
    override fun onCloseMenu(menu: androidx.appcompat.view.menu.MenuBuilder, allMenusAreClosing: Boolean) { (target as androidx.appcompat.app.AppCompatDelegateWindow).checkCloseActionMenu(menu) }
    /**
     * No reward handling.
     */
    override fun onRewarded() {}
    override fun getFeatures(): Array<out String?>? { return (target as WebViewProviderFactoryBoundaryInterface).getSupportedFeatures() }
    /**
     * Each getter below passes the raw boundary object through `wrapInterface` with the interface
     * it should present. The nullable cast lets a null result pass through as null.
     */
    override fun createWebView(webview: WebView?): WebViewProviderBoundaryInterface? { return ComposableRenderer.wrapInterface(WebViewProviderBoundaryInterface::class.java, (target as WebViewProviderFactoryBoundaryInterface).createWebView(webview)) as WebViewProviderBoundaryInterface? }
    override fun getDropDataProvider(): DropDataContentProviderBoundaryInterface? { return ComposableRenderer.wrapInterface(DropDataContentProviderBoundaryInterface::class.java, (target as WebViewProviderFactoryBoundaryInterface).getDropDataProvider()) as DropDataContentProviderBoundaryInterface? }
    override fun getProfileStore(): ProfileStoreBoundaryInterface? { return ComposableRenderer.wrapInterface(ProfileStoreBoundaryInterface::class.java, (target as WebViewProviderFactoryBoundaryInterface).getProfileStore()) as ProfileStoreBoundaryInterface? }
    override fun getStatics(): StaticsBoundaryInterface? { return ComposableRenderer.wrapInterface(StaticsBoundaryInterface::class.java, (target as WebViewProviderFactoryBoundaryInterface).getStatics()) as StaticsBoundaryInterface? }
    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface? { return ComposableRenderer.wrapInterface(WebkitToCompatConverterBoundaryInterface::class.java, (target as WebViewProviderFactoryBoundaryInterface).getWebkitToCompatConverter()) as WebkitToCompatConverterBoundaryInterface? }
    override fun onViewShown(): Boolean { return (target as NativeAdObject).dispatchShown() }
    /**
     * The impression flag is set before dispatching, so the flag is already true when listeners
     * run.
     */
    override fun onViewTrackingFinished() { val nativeAd = target as NativeAdObject; nativeAd.isImpressionTracked = true; nativeAd.dispatchImpression() }
    override fun onSuccess(value: Any?) {
        val info = value as AppSetIdInfo
        // IDs of any other scope are ignored, and the previous value is kept.
        if (info.scope == AppSetIdInfo.SCOPE_DEVELOPER) {
            (target as AppSetIdHolder).appSetId = info.id
        }
    }
    override fun startUp(from: MultiTargetAdapter, to: CallbackDispatcher) {
        (target as WebViewProviderFactoryBoundaryInterface).startUpWebView(CallbackWrapper(WebViewRequestWrapper(from), 1), CallbackWrapper(CallbackAdapter(to, 13), 1))
    }
    // Shrinks the drawing area by the given insets and moves the origin to the top-left inset.
    fun setBounds(value: Float, y: Float, width: Float, height: Float) {
        val handler = target as MultiAdCallbackHandler
        val a = handler.settings
        // Reads `cachedTimestamp` as two packed floats and subtracts each inset pair from them.
        // For example, a packed 100 and 50 with `value` 10, `width` 20, `y` 5 and `height` 5 gives
        // 70 and 40.
        val size = AdEventReporter.packFloats(FloatUtil.highFloat(handler.cachedTimestamp) - (value + width), FloatUtil.lowFloat(handler.cachedTimestamp) - (y + height))
        // Written as negated `>=` checks, so a NaN result also throws. Nothing is changed when it
        // throws.
        if (!(FloatUtil.highFloat(size) >= 0.0f) || !(FloatUtil.lowFloat(size) >= 0.0f)) {
            throw IllegalArgumentException("Width and height must be greater than or equal to zero")
        }
        handler.texture0 = size
        // The origin is set only after the size has been checked and stored.
        a.setOrigin(value, y)
    }
    fun createSession(): SessionHandle? {
        val request = this.target as RequestHolder
        val vendorSessionHandler = request.third as SessionStore
        // The commit and lookup happen under one lock on the store, so no other thread holding
        // that lock can commit between them.
        val session = synchronized (vendorSessionHandler) { request.commit(true); val c = (request.first as SessionRef).key; vendorSessionHandler.lookup(c) }
        if (session != null) {
            // The found session is wrapped with 0; when no session is found, the method returns
            // null.
            return SessionHandle(session, 0)
        } else {
            return null
        }
    }
}
