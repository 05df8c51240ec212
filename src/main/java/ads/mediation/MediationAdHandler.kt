/*
 * Handles ad clicks, records impression and click data for revenue reporting, keeps weak
 * references to engine resources, holds back duplicate network requests while one with the same
 * cache key is in flight, adapts action-mode callbacks, releases renderer objects, registers a
 * property receiver, fills a native ad view and uploads stored metric events. All the instance
 * features work through the same four untyped fields, which a constructor fills and each method
 * casts to the type it needs, so an instance supports only the features whose types it was built
 * with. handleClick uses openUrl and the Context in delegate. activate and cleanupActiveReference
 * share one map and one reference queue under the object lock. maybeAddToWaitingRequests must
 * record a cache key before onNoUsableResponseReceived can pass that key's waiting requests on.
 * The action-mode callbacks go through obtainActionModeWrapper and a menu cache, so one mode or
 * menu gets the same wrapper on every callback.
 */
package ads.mediation

import actionmode.ActionModeCallback
import actionmode.ActionModeRef
import actionmode.ActionModeWrapper
import app.mappings.AdFormat
import adinfo.AdImpressionInfo
import adsource.AdListener
import adsource.AdNetworkType
import adtype.AdPlacement
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.util.Log
import android.util.SparseArray
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.view.menu.MenuItemWrapperICS
import androidx.appcompat.view.menu.MenuWrapperICS
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.room.withTransaction
import binding.RootBinding
import app.syvanix.adapter.MultiActionClickListener
import clickconfig.ClickConfig
import click.ClickModes
import clickhandling.AdClickController
import clickhandling.ClickErrorLevel
import clickhandling.ClickStateRunnable
import clickhandling.ErrorListener
import collection.CompactArrayMap
import collection.CompactSimpleMap
import collection.ListStore
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.digitalturbine.ignite.authenticator.receiver.a
import com.example.syvanix.bean.saveConfig.AdLocSaveBean
import com.example.syvanix.function.novel.NativeRenderActivity
import com.google.android.gms.ads.nativead.AdChoicesView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.protobuf.GeneratedMessageLite
import com.moloco.sdk.MetricsRequest.PostMetricsRequest
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.HHHIIIIHHH_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.d
import com.shortbox.drama.R
import app.config.AppPrefs
import kotlinx.coroutines.Job as CoroutineJob
import coroutines.CoroutineJobs
import app.dispatch2.DispatchRunnable
import endpoint.EndpointUrl
import engine.Engine
import engine.EngineResource
import engine.ResourceListener
import engine.ResourceWeakReference
import errors.ErrorReporter
import imageloader.ThreadFactoryHolder
import keys.ResourceKey
import kotlin.jvm.internal.Ref
import logging.IgniteLogger
import mapping.AdTypeMapper
import menu.WrappableMenu
import menu.WrappableMenuItem
import metrics.DataAgeChecker
import network.CacheDispatcher
import network.NetworkLog
import network.NetworkRequest
import network.NetworkRequestCompleteListener
import ads.reporting.AdEventReporter
import app.callbacks.MultiCaseLambda
import text.StringMatcher
import java.lang.ref.ReferenceQueue
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.BlockingQueue
import java.util.concurrent.Executor
import java.util.concurrent.Executors

// The four slots are shared by several features; each one reads them with its own types.
class MediationAdHandler : NetworkRequestCompleteListener, RootBinding, ActionModeCallback, AdListener, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.Destroyable {
    /**
     * Read as AdClickController, as the HashMap of ResourceWeakReference, as AdFormat, as Context,
     * as Ref.ObjectRef or as EventsDao, depending on the method; a cast to the wrong type throws
     * ClassCastException.
     */
    @JvmField
    var keyedState: Any? = null

    /**
     * Read as ClickConfig, ReferenceQueue, the placement position String, the ArrayList of
     * ActionModeWrapper, CacheDispatcher, DataAgeChecker or Ref.ObjectRef, depending on the
     * method.
     */
    @JvmField
    var listenerList: Any? = null

    /**
     * Read as Context, the waiting-request HashMap, AdListener, ActionMode.Callback,
     * ConstraintLayout, Int, the receiver registered in registerPropertyReceiver or
     * MetricsHttpClient; the Int constructor stores an Executor here.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Read as ErrorReporter, ResourceListener/Engine, BlockingQueue, the load-time String,
     * CompactSimpleMap, Ref.ObjectRef or EndpointUrl, depending on the method.
     */
    @JvmField
    var pendingQueue: Any? = null


    /**
     * Picks a click action from the ordinal of the configured mode. The branches differ in whether
     * the click parameters go to the tracker (third argument true) or into a URL built by
     * urlBuilder and opened (false).
     */
    fun handleClick(i: Int, d: Double){
        val async = keyedState as AdClickController
        // State 1 is posted before any branch runs and state 0 in the finally block, so every
        // path, including a thrown exception, ends by posting 0.
        async.handler.post(ClickStateRunnable(async, 1))
        val cfg = listenerList as ClickConfig
        val log = ClickModes.ordinalOf(cfg.mode);
        val event = async.tracker
        val net = async.urlBuilder
        try {
            // Ordinals other than 0 to 4 match no branch, so only the two state posts happen.
            when(log) {
                1-> {
                    val clickEvents = pendingQueue as ErrorReporter
                    // Each error listener in a snapshot of the list gets the unsupported-feature
                    // message before the click falls back to opening the built URL.
                    val list = clickEvents.listeners.snapshot() as ArrayList<ErrorListener>;
                    for (sc in list){
                        val result = sc.tracker
                        com.bumptech.glide.SizeAndLogHelpers.log(4, sc.source, "REDIRECT_IN_WEBVIEW feature is no more supported.", result);
                    }
                    val event_data = async.clickParams(
                        i.toLong(),
                        d,
                        false
                    )
                    openUrl(net.build(event_data))

                }
                2 -> {
                    // Ordinals 2 and 4 only send the parameters to the tracker and open nothing.
                    event.track(async.clickParams(i.toLong(), d, true))
                }
                3 -> {
                    val clickEvents = pendingQueue as ErrorReporter
                    val check = cfg.appUrl as String?
                    if (check == null){
                        val event_data = async.clickParams(i.toLong(), d, false)
                        openUrl(net.build(event_data))
                    } else {
                        event.track(async.clickParams(i.toLong(), d, true))
                        try{

                            // Intent.parseUri can throw on a malformed string; that lands in the
                            // catch below together with start failures.
                            val url_intent = Intent.parseUri(check, Intent.URI_INTENT_SCHEME)
                            url_intent.addCategory(Intent.CATEGORY_BROWSABLE)
                            // Clearing component and selector makes the intent resolve only
                            // through its action, data and the BROWSABLE category, not through a
                            // class named in the URI.
                            url_intent.component = null
                            url_intent.selector = null
                            // Masks out the four URI-grant flags, so a parsed intent cannot pass
                            // read, write, persistable or prefix URI permissions to the app it
                            // starts.
                            url_intent.flags = url_intent.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or
                                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                                    Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                                    Intent.FLAG_GRANT_PREFIX_URI_PERMISSION).inv()
                            (delegate as Context).startActivity(url_intent)
                        } catch (e: Exception) {
                            // Any failure to open the app URL is reported to every error listener
                            // with the stack trace, then the click goes to the built URL in the
                            // browser.
                            val errorLevel = ClickErrorLevel.ASSERTION_ERROR
                            val me = "failed to open appUrl: $check, fallback to redirect in browser...";

                            val itse = "DetailedErrorCode: AD_CONTROLLER_FAIL_TO_OPEN_APP_URL" + ", information: " + me + ", exception: " + Log.getStackTraceString(e) + ", cause: " + null
                            val list = clickEvents.listeners.snapshot() as ArrayList<ErrorListener>
                            for (sc in list){
                                val isbc = sc.tracker
                                com.bumptech.glide.SizeAndLogHelpers.log(5,sc.source, itse, isbc)
                            }
                            val event_data = async.clickParams(i.toLong(), d, false)

                            openUrl(net.build(event_data))

                        }
                    }


                }
                4 -> {
                    event.track(async.clickParams(i.toLong(), d, true))
                }
                0->{
                    val url = cfg.url as String?
                    if (url != null){
                        event.track(async.clickParams(i.toLong(), d, true))
                        try{
                            openUrl(url)
                        }catch (e: ActivityNotFoundException){
                            // With no fallback URL the ActivityNotFoundException is rethrown and
                            // leaves handleClick after state 0 is posted.
                            val fallbackUrl = cfg.fallbackUrl as String? ?: throw e
                            val listener = keyedState as AdClickController
                            // Code 21 is reported through the click controller before the fallback
                            // URL is opened.
                            listener.reportError(21, i.toLong(), d, null, null)
                            openUrl(fallbackUrl)
                        }
                    } else {
                        val event_data = async.clickParams(i.toLong(), d, false)
                        openUrl(net.build(event_data))
                    }
                }
            }
        } finally {
            async.handler.post(ClickStateRunnable(async, 0))
        }
    }

    /**
     * Opens the URL with ACTION_VIEW. FLAG_ACTIVITY_NEW_TASK is needed when the Context in
     * delegate is not an Activity. It throws ActivityNotFoundException when nothing handles the
     * URI, and only ordinal 0 of handleClick catches that.
     */
    fun openUrl(url: String) {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        (delegate as Context).startActivity(intent)
    }

    /**
     * Builds one of two field layouts, chosen by the value 13.
     */
    constructor(i: Int){
        if(i==13){
            // For 13, both delegate and pendingQueue get their own empty CompactArrayMap.
            delegate=CompactArrayMap(0)
            keyedState=SparseArray<Any>()
            listenerList=ListStore()
            pendingQueue=CompactArrayMap(0)
        } else {
            // The other layout matches activate and cleanupActiveReference: a
            // key-to-weak-reference HashMap and the ReferenceQueue those references register with.
            // pendingQueue stays null here, so it must be set before cleanupActiveReference runs.
            val executor: Executor = Executors.newSingleThreadExecutor(ThreadFactoryHolder(1))
            keyedState = HashMap<Any?, Any?>()
            listenerList = ReferenceQueue<Any?>()
            delegate = executor
            // The executor is started straight away with DispatchRunnable(this, 11), before the
            // constructor returns.
            executor.execute(DispatchRunnable(this, 11))
        }
    }

    /**
     * Stores the four values as given, for callers that bring their own typed objects for one
     * feature.
     */
    constructor(delegate: Any?, keyedState: Any?, listenerList: Any?, pendingQueue: Any?) {
        this.delegate = delegate
        this.keyedState = keyedState
        this.listenerList = listenerList
        this.pendingQueue = pendingQueue
    }

    /**
     * Leaves all four fields null, so each one a method needs must be assigned before that method
     * is called.
     */
    constructor(){

    }

    /**
     * Removes the entry for ref.key under the lock. Then, only if the reference is cacheable and
     * still holds its resource, wraps the resource in a new EngineResource and hands it to the
     * Engine in pendingQueue.
     */
    fun cleanupActiveReference(ref: ResourceWeakReference) {
        val resource = synchronized(this) {
            (keyedState as HashMap<Any?, Any?>).remove(ref.key)
            if (!ref.isCacheable) {
                // synchronized is inline, so this return leaves cleanupActiveReference itself, not
                // just the lock block.
                return
            }
            ref.resource ?: return
        }
        // The EngineResource is built and released outside the lock, so the Engine callback never
        // runs while this object is locked.
        val engineResource = EngineResource(resource, true, false, ref.key, pendingQueue as ResourceListener)
        val listener = pendingQueue as ResourceListener
        val key = ref.key
        (listener as Engine).onResourceReleased(key, engineResource)
    }

    /**
     * Stores a weak reference to the resource under its key; the reference is registered with the
     * ReferenceQueue in listenerList.
     */
    @Synchronized
    fun activate(key: ResourceKey, resource: EngineResource) {
        val toPut = ResourceWeakReference(key, resource, listenerList as ReferenceQueue<Any?>)
        val removed = (keyedState as HashMap<Any?, Any?>).put(key, toPut) as ResourceWeakReference?
        if (removed != null) {
            // A replaced reference loses its strong resource link and is cleared, so it no longer
            // keeps the old resource alive.
            removed.resource = null
            removed.clear()
        }
    }

    /**
     * Returns true when a request with the same cache key is already in flight and this one has
     * been parked behind it. Returns false for the first request, which the caller sends to the
     * network.
     */
    @Synchronized
    fun maybeAddToWaitingRequests(request: NetworkRequest): Boolean {
        val cacheKey = request.cacheKey
        val waitingRequests = delegate as HashMap<String, MutableList<NetworkRequest>?>
        if (waitingRequests.containsKey(cacheKey)) {
            // A key mapped to null means a request is in flight with no waiters yet, so the first
            // waiter creates the list.
            var list = waitingRequests[cacheKey]
            if (list == null) {
                list = ArrayList()
            }
            request.addMarker("waiting-for-response")
            list.add(request)
            waitingRequests[cacheKey] = list
            if (NetworkLog.DEBUG) {
                NetworkLog.d("Request for cacheKey=%s is in flight, putting on hold.", cacheKey)
            }
            return true
        }
        // A null entry marks the key as in flight. A second request for "k" then finds the key and
        // is parked instead of sent.
        waitingRequests[cacheKey] = null
        // This object gets the completion callback, so onNoUsableResponseReceived can run for this
        // request.
        request.setNetworkRequestCompleteListener(this)
        if (NetworkLog.DEBUG) {
            NetworkLog.d("new request, sending to network %s", cacheKey)
        }
        return false
    }

    @Synchronized
    fun onNoUsableResponseReceived(request: NetworkRequest) {
        val cacheKey = request.cacheKey
        val waitingRequests = delegate as HashMap<String, MutableList<NetworkRequest>?>
        // A missing or empty waiter list leaves the key removed, so the next request with that key
        // counts as new.
        val waiting = waitingRequests.remove(cacheKey)
        if (waiting != null && !waiting.isEmpty()) {
            if (NetworkLog.DEBUG) {
                NetworkLog.v("%d waiting requests for cacheKey=%s; resend to network", waiting.size, cacheKey)
            }
            val nextInLine = waiting.removeAt(0)
            // The remaining waiters go back under the key, which keeps it in flight. With three
            // waiters, the first is resent and two stay parked.
            waitingRequests[cacheKey] = waiting
            // The promoted request reports back here, so on another failure the next waiter moves
            // up.
            nextInLine.setNetworkRequestCompleteListener(this)
            // The request is queued only when both the CacheDispatcher in listenerList and the
            // BlockingQueue in pendingQueue are present.
            if ((listenerList as CacheDispatcher?) != null) {
                val queue = pendingQueue as BlockingQueue<NetworkRequest>?
                if (queue != null) {
                    try {
                        queue.put(nextInLine)
                    } catch (e: InterruptedException) {
                        NetworkLog.d("Couldn't add request to queue. %s", e.toString())
                        // Restores the thread's interrupt flag, then tells the dispatcher to quit
                        // and interrupts it.
                        Thread.currentThread().interrupt()
                        val dispatcher = listenerList as CacheDispatcher
                        dispatcher.quit = true
                        dispatcher.interrupt()
                    }
                }
            }
        }
    }

    /**
     * Saves segment and A/B-test values per mediation network into preferences, forwards the
     * impression to the AdListener in delegate, then sends the revenue to Adjust and to
     * AdEventReporter.
     */
    override fun onAdImpression(adInfo: AdImpressionInfo) {
        val mediation = adInfo.mediationInfo;
        val mg = mediation.networkType;
        val map = adInfo.extras;
        // Missing extras become empty strings, and an empty value is never written, so an earlier
        // stored value stays.
        val sg = (map?.get("segment_group") ?: "") as String;
        val tn = (map?.get("ab_test_name") ?: "") as String;
        val ti = (map?.get("ab_test_id") ?: "") as String;
        // Only ADMOB also stores the test name; INHOUSE stores nothing.
        when(mg){
            AdNetworkType.TOPON->{
                if(sg.length>0){
                    AppPrefs.getPrefs().edit().putString("segmentGroupTopOn",sg).apply();
                }
                if(ti.length>0){
                    AppPrefs.getPrefs().edit().putString("abTestIdTopOn",ti).apply();
                }
            }
            AdNetworkType.ADMOB->{
                if(sg.length>0){
                    AppPrefs.getPrefs().edit().putString("segmentGroupAdmob",sg).apply();
                }
                if(tn.length>0){
                    AppPrefs.getPrefs().edit().putString("abTestNameAdmob",tn).apply();
                }
                if(ti.length>0){
                    AppPrefs.getPrefs().edit().putString("abTestIdAdmob",ti).apply();
                }
            }
            AdNetworkType.PANGLE->{
                if(sg.length>0){
                    AppPrefs.getPrefs().edit().putString("segmentGroupPangle",sg).apply();
                }
                if(ti.length>0){
                    AppPrefs.getPrefs().edit().putString("abTestIdPangle",ti).apply();
                }
            }
            AdNetworkType.INHOUSE->{

            }
        }

        (delegate as AdListener).onAdImpression(adInfo)
        val adFormat = keyedState as AdFormat
        val mgId = adFormat.name
        val originRevenue = adInfo.revenue
        // Multiplies the reported revenue by 1000, so 0.0025 becomes 2.5; the unscaled value goes
        // to Adjust.
        val revenue = 1000.0 * originRevenue
        // Splash formats map to KpAd and both interstitial formats to TabAd.
        val format = when (adFormat) {
            AdFormat.HOT_SPLASH, AdFormat.COLD_SPLASH -> {
                AdPlacement.KpAd
            }
            AdFormat.UNLOCK_INTER,AdFormat.TAB_INTER -> {
                AdPlacement.TabAd
            }
        }
        val adSource = mediation.networkType.sourceName()
        val adName = adInfo.adNetwork
        val adId = adInfo.adNetworkId
        val position = listenerList as String
        val unitId = mediation.networkId
        val startTime = System.currentTimeMillis()
        // With no load time stored, an empty string is reported.
        val loadTime =  pendingQueue as String? ?: ""
        val currency = adInfo.currency
        // Failures anywhere in this block are swallowed, so reportRevenue below still runs.
        try {
            // "admob" and "topon" get their own source labels; any other source name falls to the
            // third label.
            val adjustRevenueSource = when(adSource){
                "admob"->"admob_sdk"
                "topon"->"topon_sdk"
                else->"applovin_max_sdk"
            }
            val adRevenue = AdjustAdRevenue(adjustRevenueSource)
            // Adjust always gets the revenue as USD; adInfo.currency goes only to reportRevenue.
            adRevenue.setRevenue(originRevenue, "USD")
            val adTypeName = when (format) {
                AdPlacement.KpAd -> "splash"
                AdPlacement.TabAd -> "interstitial"
                // Here format is only KpAd or TabAd, so the JlAd branch only keeps the when
                // exhaustive.
                AdPlacement.JlAd -> "rewarded_video"
            }
            // The flag defaults to true, so the first impression on an install calls trackFirstAd,
            // and later impressions skip it once the flag is false.
            if(AppPrefs.getPrefs().getBoolean("setFirstShowGG",true)) {
                AppPrefs.getPrefs().edit().putBoolean("setFirstShowGG", false).apply();
                AdEventReporter.trackFirstAd(revenue, adName, adTypeName);
            }
            adRevenue.setAdRevenueNetwork(adName)
            adRevenue.setAdRevenueUnit(adId)
            adRevenue.setAdRevenuePlacement(unitId)
            Adjust.trackAdRevenue(adRevenue)
        } catch (e: Exception) {
        }
        val styleName = AdTypeMapper.mapName(format)
        // whole tenths of a second since startTime
        val totalTimeMs = (System.currentTimeMillis() - startTime)
        // For 2350 ms, 2350 / 100 is 23 in integer division and 23 / 10f is 2.3.
        var realTime = (totalTimeMs / 100).toFloat() / 10
        // Any value of 30 or more is reported as 15.
        if(realTime>=30){
            realTime=15f;
        }
        val bean: AdLocSaveBean? = AppPrefs.getAdShowFirstOrClickMsg();
        val firstShowType = bean?.firstShowType ?: ""
        val mEcpmPostion: String
        // The position is reported and appended the first time it does not match the stored
        // first-show list; later impressions for it report an empty string.
        if(!StringMatcher.matches(firstShowType,position,false)){
            AppPrefs.appendFirstShowType(position);
            mEcpmPostion = position
        }else{
            mEcpmPostion="";
        }
        AdEventReporter.reportRevenue(
            position,
            styleName,
            adName,
            unitId,
            adId,
            revenue,
            originRevenue,
            realTime,
            mEcpmPostion,
            loadTime,
            adSource,
            mgId,
            currency
        );

    }

    /**
     * Only forwards the error to the AdListener in delegate.
     */
    override fun onAdError(message: String) {
        (delegate as AdListener).onAdError(message)
    }

    /**
     * Passes the click to the framework callback in delegate, with the mode and item wrapped; the
     * item wrapper is new on each call and not cached.
     */
    override fun onActionItemClicked(ekey: ActionModeRef, item: MenuItem): Boolean {
        val key = obtainActionModeWrapper(ekey)
        val wrappedItem = MenuItemWrapperICS(
            keyedState as Context,
            item as WrappableMenuItem
        )
        return (delegate as ActionMode.Callback).onActionItemClicked(
            key,
            wrappedItem
        )
    }

    override fun onRewarded() {

        ((delegate as AdListener)).onRewarded()
    }


    /**
     * Wraps the menu once and caches the wrapper in pendingQueue, keyed by the menu, so
     * onPrepareActionMode passes the same wrapper for the same menu.
     */
    override fun onCreateActionMode(mode: ActionModeRef, p1: Menu): Boolean {
        val nkey = obtainActionModeWrapper(mode)
        val menus = pendingQueue as CompactSimpleMap;
        var  orDefault = (menus.getOrDefault(p1,null)) as Menu?
        if (orDefault == null){
            orDefault = MenuWrapperICS(keyedState as Context, p1 as WrappableMenu)
            menus.put(p1,orDefault)
        }
        return (delegate as ActionMode.Callback).onCreateActionMode(
            nkey,
            (orDefault)
        )
    }

    /**
     * Finds the wrapper for this mode by identity (===), not equals, in the list held in
     * listenerList. A new wrapper is created and appended only when none matches, so every
     * callback for one mode gets the same wrapper.
     */
    fun obtainActionModeWrapper(key: ActionModeRef): ActionModeWrapper{
        val count = (listenerList as java.util.ArrayList<ActionModeWrapper?>).size
        for (index in 0 until count) {
            val value = (listenerList as java.util.ArrayList<ActionModeWrapper?>)[index]
            if (value != null && value.wrappedMode === key) {
                return value
            }
        }
        val acti = ActionModeWrapper(keyedState as Context, key)
        (listenerList as java.util.ArrayList<ActionModeWrapper?>).add(acti)
        return acti
    }

    /**
     * Uses the same menu cache as onCreateActionMode, so a menu first seen here is wrapped and
     * cached just the same.
     */
    override fun onPrepareActionMode(mode: ActionModeRef, p1: Menu): Boolean {
        val nkey = obtainActionModeWrapper(mode)
        val menus = pendingQueue as CompactSimpleMap
        var  orDefault = (menus.getOrDefault(p1,null)) as Menu?
        if (orDefault == null){
            orDefault = MenuWrapperICS(keyedState as Context, p1 as WrappableMenu)
            menus.put(p1,orDefault)
        }
        return (delegate as ActionMode.Callback).onPrepareActionMode(
            nkey,
            (orDefault)
        )
    }

    /**
     * Forwards the click to the AdListener in delegate, then reports it with the same placement
     * mapping and once-per-position rule as onAdImpression, using the first-click list.
     */
    override fun onAdClicked(adInfo: AdImpressionInfo) {
        (delegate as AdListener).onAdClicked(adInfo);
        val mediation = adInfo.mediationInfo;
        // The click report uses mediation.mgId, while the impression report uses the AdFormat
        // name.
        val mg = mediation.mgId;
        val adFormat = keyedState as AdFormat;
        val startAdConfig = when (adFormat) {
            AdFormat.HOT_SPLASH, AdFormat.COLD_SPLASH -> {
                AdPlacement.KpAd;
            }
            AdFormat.TAB_INTER,AdFormat.UNLOCK_INTER -> {
                AdPlacement.TabAd;
            }
        }
        val adSource = mediation.networkType.sourceName();
        val adName = adInfo.adNetwork;
        val adId = adInfo.adNetworkId;
        val position = listenerList as String;
        val unitId = mediation.networkId;
        val styleName = AdTypeMapper.mapName(startAdConfig)
        val bean: AdLocSaveBean? = AppPrefs.getAdShowFirstOrClickMsg();
        val firstClickType = bean?.firstClickType ?: "";
        val mEcpmPostion: String
        if(!StringMatcher.matches(firstClickType,position,false)){
            AppPrefs.appendFirstClickType(position);
            mEcpmPostion = position
        }else{
            mEcpmPostion="";
        }
        AdEventReporter.reportAdClick(
            position,
            styleName,
            adName,
            unitId,
            adId,
            adSource,
            mEcpmPostion,
            adSource,
            mg
        );
    }

    /**
     * Reuses or creates the mode's wrapper before forwarding; the wrapper stays in the list
     * afterwards.
     */
    override fun onDestroyActionMode(mode: ActionModeRef) {
        val nkey = obtainActionModeWrapper(mode)
        (delegate as ActionMode.Callback).onDestroyActionMode(nkey)
    }

    /**
     * delegate must hold the ConstraintLayout that is the binding's root.
     */
    override fun getRoot(): View {
        return delegate as ConstraintLayout;
    }

    /**
     * Releases the three objects held in Ref.ObjectRef holders and nulls each holder, so a
     * repeated call finds null elements and skips the destroy and cancel calls.
     */
    override fun destroy() {
        // A null delegate skips the removal from HHHIIIIHHH_2.b.
        val env = (delegate as Int?)
        if(env!=null)
            HHHIIIIHHH_2.b.remove(env)
        ((keyedState as Ref.ObjectRef<Any?>).element as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.HIHIHHHIH_2?)?.destroy()
        ((keyedState as Ref.ObjectRef<Any?>)).element=null
        ((listenerList as Ref.ObjectRef<Any?>).element as d?)?.destroy()
        ((listenerList as Ref.ObjectRef<Any?>)).element=null
        ((pendingQueue as Ref.ObjectRef<Any?>).element as CoroutineJob?)?.let {
            // The coroutine Job is cancelled with a null cause.
            CoroutineJobs.cancel(
                it,
                null
            )
        }
        ((pendingQueue as Ref.ObjectRef<Any?>)).element=null
    }


    /**
     * Registers the receiver in delegate for the property-changed action on the Context in
     * keyedState. Its registered flag keeps it from being registered twice; a null Context or
     * receiver does nothing.
     */
    fun registerPropertyReceiver() {
        IgniteLogger.debug("%s : start", "OneDTPropertyWatchdog");
        val aslpsdk = keyedState as Context?;
        if (aslpsdk != null) {
            val base = delegate as a?;
            if (base != null && !base.registered){
                val str = IntentFilter("com.dt.ignite.service.action.PROPERTY_CHANGED");
                // From API 33 the receiver is registered with RECEIVER_NOT_EXPORTED, so broadcasts
                // sent by other apps are not delivered to it.
                if(Build.VERSION.SDK_INT>=33){
                    aslpsdk.registerReceiver(base,str, Context.RECEIVER_NOT_EXPORTED);
                }
                else{
                    aslpsdk.registerReceiver(base,str);
                }
                (delegate as a).registered = true;
            }
        }
    }

    companion object {

        /**
         * Builds a NativeAdView that fills ad_frame, inflates the given layout into it and binds
         * each native ad asset to its view. An asset the ad lacks hides its view, and the finished
         * view replaces whatever ad_frame held.
         */
        @JvmStatic
        fun populateNativeAdView(view: NativeRenderActivity, ad_frame: FrameLayout, nativeAd: NativeAd, layoutResId: Int){
            val adView = NativeAdView(view);
            adView.layoutParams=
                ViewGroup.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
            val layoutInflater = LayoutInflater.from(view);
            // attachToRoot is true, so the inflated layout is already a child of adView and
            // inflate returns adView.
            val rootView = layoutInflater.inflate(layoutResId, adView, true);
            // 👇 所有 View 从 rootView 中查找
            val adMedia = rootView.findViewById<com.google.android.gms.ads.nativead.MediaView>(R.id.ad_media);
            // Every view lookup can return null when the layout lacks that id, which is why each
            // use below is null-checked.
            adMedia?.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
            val adHeadline = rootView.findViewById<TextView>(R.id.ad_headline);
            val adBody = rootView.findViewById<TextView>(R.id.ad_body);
            val adCallToAction = rootView.findViewById<View>(R.id.ad_call_to_action);
            val adIcon = rootView.findViewById<ImageView>(R.id.ad_app_icon);
            val adPrice = rootView.findViewById<TextView>(R.id.ad_price);
            val adStars = rootView.findViewById<RatingBar>(R.id.ad_stars);
            val adStore = rootView.findViewById<TextView>(R.id.ad_store);
            val adAdvertiser = rootView.findViewById<TextView>(R.id.ad_advertiser);
            val adChoicesView = rootView.findViewById<AdChoicesView>(R.id.ad_choices_view);
            adView.mediaView = adMedia;
            adView.headlineView = adHeadline;
            adView.bodyView = adBody;
            adView.callToActionView = adCallToAction;
            adView.iconView = adIcon;
            adView.priceView = adPrice;
            adView.starRatingView = adStars;
            adView.storeView = adStore;
            adView.advertiserView = adAdvertiser;
            // An AdChoicesView is assigned only when the layout contains one.
            if (adChoicesView != null) {
                adView.adChoicesView = adChoicesView;
            }
            adHeadline?.text = nativeAd.headline;
            val mediaContent = nativeAd.mediaContent;
            if (mediaContent != null && adMedia != null) {
                adMedia.mediaContent = mediaContent;
            }
            adBody?.let {
                val body = nativeAd.body;
                if (body.isNullOrEmpty()) {
                    it.visibility = View.GONE;
                } else {
                    it.visibility = View.VISIBLE;
                    it.text = body;
                }
            };
            adCallToAction?.let {
                val callToAction = nativeAd.callToAction;
                if (callToAction.isNullOrEmpty()) {
                    it.visibility = View.GONE;
                } else {
                    it.visibility = View.VISIBLE;
                    // Button is a TextView, so both branches set the text; a call-to-action view
                    // of any other type is shown without text.
                    when (it) {
                        is Button -> it.text = callToAction;
                        is TextView -> it.text = callToAction;
                    }
                }
            };

            adIcon?.let {
                val icon = nativeAd.icon;
                if (icon == null) {
                    it.visibility = View.GONE;
                } else {
                    it.setImageDrawable(icon.drawable);
                    it.visibility = View.VISIBLE;
                }
            };
            adPrice?.let {
                val price = nativeAd.price;
                if (price.isNullOrEmpty()) {
                    it.visibility = View.GONE;
                } else {
                    it.visibility = View.VISIBLE;
                    it.text = price;
                }
            };
            adStars?.let {
                val starRating = nativeAd.starRating;
                if (starRating == null) {
                    // With no rating, the ll_star_bar container is hidden as well as the stars.
                    val llStarbar = rootView.findViewById<View>(R.id.ll_star_bar);
                    llStarbar?.visibility = View.GONE;
                    it.visibility = View.GONE;
                } else {
                    it.visibility = View.VISIBLE;
                    it.rating = starRating.toFloat();
                }
            };

            adAdvertiser?.let {
                // The advertiser view is touched only when a star rating exists; otherwise it
                // keeps its inflated visibility and text.
                if (nativeAd.starRating != null) {
                    val advertiser = nativeAd.advertiser;
                    if (advertiser.isNullOrEmpty()) {
                        it.visibility = View.GONE;
                    } else {
                        it.visibility = View.VISIBLE;
                        it.text = advertiser;
                    }
                }
            }; adStore?.let {
                val store = nativeAd.store;
                if (store.isNullOrEmpty()) {
                    it.visibility = View.GONE;
                } else {
                    it.visibility = View.VISIBLE;
                    it.text = store;
                }
            }
            // The ad is set on adView after every asset view has been assigned to it.
            adView.setNativeAd(nativeAd);

            // Removing the old children first leaves only this ad in the frame.
            ad_frame.removeAllViews();
            ad_frame.addView(adView);


            // The mute button is looked up after adView is added, so it can come from the inflated
            // layout.
            val ivMute = ad_frame.findViewById<ImageView>(R.id.btn_iv_mute);
            val mediaContent2 = nativeAd.mediaContent
            // A video controller is used only when the media content reports video content.
            val videoContent = if(mediaContent2?.hasVideoContent() == true) mediaContent2.videoController else null;
            if (videoContent != null) {
                // Video starts unmuted, with the voice-on icon shown to match.
                videoContent.mute(false);
                ivMute?.visibility = View.VISIBLE;
                ivMute?.setImageResource(R.drawable.ic_share_ad_voice_on);
                ivMute?.setOnClickListener(
                    MultiActionClickListener(
                        3,
                        videoContent,
                        ivMute
                    )
                );
            } else {
                ivMute?.visibility = View.GONE;
            }
        }

    }

    /**
     * Reads stored events in a Room transaction and drops those that are too old. It builds count
     * and timer events, posts them to the endpoint in pendingQueue with the client in delegate,
     * and returns the client's Result.
     */
    suspend fun requestAndPurgeDb(): Result<String> {
        val dao = keyedState as com.moloco.sdk.acm.db.EventsDao
        // The transaction block is MultiCaseLambda(dao, 20), and its result is cast to the list of
        // events.
        val events = dao.database.withTransaction(MultiCaseLambda(dao, 20)) as List<com.moloco.sdk.acm.db.EventEntity>
        com.moloco.sdk.acm.services.AcmLogger.debug(com.moloco.sdk.acm.services.AcmLogger.a, "RequestAndPurgeDB", "" + events.size + " events processed.")
        val dataAgeChecker = listenerList as DataAgeChecker
        val timerEvents = java.util.ArrayList<GeneratedMessageLite<*, *>>()
        val countEvents = java.util.ArrayList<GeneratedMessageLite<*, *>>()
        for (event in events) {
            // events recorded 720 seconds ago or earlier are not sent
            if (System.currentTimeMillis() - event.timestamp >= 720L * 1000) {
                continue
            }
            val value = event.data
            val tags = event.tags
            val name = event.name
            // Ordinal 1 makes a count event and 0 a timer event; any other ordinal throws and ends
            // the call.
            when (event.eventType.ordinal) {
                1 -> {
                    val builder = PostMetricsRequest.CountEvent.newBuilder()
                    builder.setName(name)
                    builder.addAllTags(tags)
                    // A null value leaves the count or elapsed time at the builder's default.
                    if (value != null) {
                        builder.setCount(value.toLong().toInt())
                    }
                    countEvents += builder.build()
                }
                0 -> {
                    val builder = PostMetricsRequest.TimerEvent.newBuilder()
                    builder.setName(name)
                    builder.addAllTags(tags)
                    if (value != null) {
                        builder.setElapsedTimeMillis(value.toLong())
                    }
                    timerEvents += builder.build()
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }

        val hhhh = com.moloco.sdk.acm.http.MetricsRequestBody(countEvents, timerEvents)

        // When nothing is left to send, success is returned without any HTTP call.
        if (countEvents.isEmpty() && timerEvents.isEmpty()) {
            return Result.success("No metrics to process")
        }

        val result: Result<String> = (delegate as com.moloco.sdk.acm.http.MetricsHttpClient).post(hhhh, pendingQueue as EndpointUrl)
        // Success and failure are only logged; the Result itself goes back to the caller
        // unchanged.
        result.onSuccess {
            com.moloco.sdk.acm.services.AcmLogger.debug(com.moloco.sdk.acm.services.AcmLogger.a, "RequestAndPurgeDB", "Request Success")
        }
        result.onFailure { e ->
            com.moloco.sdk.acm.services.AcmLogger.error(com.moloco.sdk.acm.services.AcmLogger.a, "RequestAndPurgeDB", "Request failure: " + e.message, 12)
        }
        return result
    }
}
