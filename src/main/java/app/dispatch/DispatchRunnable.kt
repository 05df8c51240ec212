/*
 * A single Runnable class carries an integer type code and three untyped arguments, and run()
 * switches on that code to cast the arguments and forward them to one target call. This lets one
 * class be posted to handlers or executors for many unrelated deferred tasks. Whoever builds it
 * must pair each code with arguments of exactly the types its branch casts to, because a mismatch
 * throws ClassCastException when run() executes, not when the runnable is created. Player codes
 * forward format, queue, DRM and load events to an analytics collector or listener, and network
 * codes complete a load callback. Billing codes query purchases behind a crash guard, some through
 * reflection and a dynamic proxy, and the remaining codes forward to static methods of imported
 * classes.
 */
package app.dispatch

import adbridge.AdEventRelay
import adbridge.AdRequestInfo
import analytics.AnalyticsCollector
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Pair
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.media3.common.Format
import async.AsyncDispatchRunnable
import billing.BillingClientVersion
import billing.BillingClientWrapper
import billing.BillingManager
import billing.BillingTask
import billing.ParamsBillingClient
import billing.ProductType
import billing.ProxyHandler
import billing.ReflectionUtils
import billing.ReflectiveBillingClient
import callback.InitCallback
import com.google.common.collect.ImmutableList
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.commons.core.configs.AdConfig
import com.inmobi.media.B6
import com.inmobi.media.C2
import com.inmobi.media.H0
import com.inmobi.media.Ja
import com.inmobi.media.N8
import com.inmobi.media.Of
import com.inmobi.media.Pa
import com.inmobi.media.T8
import com.inmobi.media.U0
import com.inmobi.media.Ub
import com.inmobi.media.Ve
import com.inmobi.media.Ye
import com.inmobi.media.ag
import com.inmobi.media.g7
import com.inmobi.media.oe
import com.inmobi.media.s6
import com.inmobi.media.se
import com.inmobi.media.yc
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import com.taurusx.tax.f.e0
import com.zeus.gmc.sdk.mobileads.layout.b.c
import crash.CrashGuard
import drm.DrmEventInfo
import drm.DrmEventListener
import event.AdEvent
import features.Feature
import features.StartupScheduler
import holder.ValueHolder
import io.bidmachine.rendering.measurer.BaseCompositeMeasurer
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref
import loader.AdLoadRequest
import ad.sdk.support.SdkController
import mainthread.MainDispatchRunnable
import model.AdState
import network.CallWrapper
import network.LoadCallback
import network.ProxyCallbackHandler
import network.Response
import org.json.JSONObject
import periods.PeriodEventInfo
import player.DecoderReuseEvaluation
import player.PeriodQueue
import player.PlayerWrapper
import player.TimelineHolder
import ads.mediation.ProxyHolder
import sender.UrlSender
import session.AdSession
import session.AdShowListener
import source.MediaLoadData
import source.PeriodId
import source.SourceEventListener
import threading.ThreadChecks
import tracker.UrlTracker
import util.Util
import webview.WebViewConfig
import wrapper.ReferenceWrapper

/** Deferred callback; [type] selects the work and how the three arguments are cast. */
class DispatchRunnable(
  @JvmField val type: Int,
  @JvmField val arg1: Any?,
  @JvmField val arg2: Any?,
  @JvmField val arg3: Any?
) : Runnable {
  override fun run() {
    // Codes 0 through 28 each have their own branch. Any other code, negatives included, falls to
    // else, which calls the same s6.a name as code 28 but reads arg2 as H0 instead of yc.
    when (type) {
      0 -> {
        val holder = arg1 as ValueHolder
        Util.SDK_INT
        // arg1's value must be a PlayerWrapper, and the player's analyticsCollector must really be
        // an AnalyticsCollector, or the cast throws.
        val player = (holder.value as PlayerWrapper).player
        (player.analyticsCollector as AnalyticsCollector)
          .onAudioInputFormatChanged(arg2 as Format?, arg3 as DecoderReuseEvaluation?)
      }
      // The tracker is installed on the show listener before the event is published, so the
      // listener already has it when the session value changes.
      1 -> {
        val adSession = arg1 as AdSession
        val eventListener = arg2 as AdShowListener
        val eventTracker = arg3 as UrlTracker?
        eventListener.setUrlTracker(eventTracker)
        // The event carries the tracker, which may be null, the constant 5, an AdState built from
        // three 1s and the session config version, then 0L and 0.0.
        val ad = AdEvent(eventTracker, 5, AdState(1, 1, 1, adSession.mAdConfig.version()), 0L, 0.0)
        adSession.mExternalEvent.setValue(ad)
      }
      // Code 2 hands the measurer, handler and runnable straight to a static method, and any of
      // them may be null here.
      2 -> {
        val handler = arg2 as Handler?
        val runnable = arg3 as Runnable?
        BaseCompositeMeasurer.IHIHHHIH(arg1 as BaseCompositeMeasurer?, handler, runnable)
      }
      // Code 3 mirrors code 0 for video: arg1 is a ReferenceWrapper instead of a ValueHolder, and
      // the collector call is onVideoInputFormatChanged.
      3 -> {
        val wrapper = arg1 as ReferenceWrapper
        Util.SDK_INT
        val player = (wrapper.value as PlayerWrapper).player
        (player.analyticsCollector as AnalyticsCollector)
          .onVideoInputFormatChanged(arg2 as Format?, arg3 as DecoderReuseEvaluation?)
      }
      4 -> {
        // The Guava builder is only built when run() executes, so items added to it after posting
        // but before running still appear in the list.
        val queue = arg1 as PeriodQueue
        @Suppress("UNCHECKED_CAST")
        val list: ImmutableList<PeriodId> = (arg2 as ImmutableList.Builder<PeriodId>).build()
        (queue.listener as AnalyticsCollector).updateMediaPeriodQueueInfo(list, arg3 as PeriodId?)
      }
      // Codes 5 and 6 expect arg2 to be an android.util.Pair holding a boxed Int window index and
      // a PeriodId or null. A null first element throws on the Int cast.
      5 -> {
        val listener = ((arg1 as ProxyHolder).target as TimelineHolder).listener
        val pair = arg2 as Pair<*, *>
        val windowIndex = pair.first as Int
        val periodId = pair.second as PeriodId?
        (listener as AnalyticsCollector).onDrmSessionManagerError(windowIndex, periodId, arg3 as Exception?)
      }
      // Code 6 unpacks exactly like code 5, but arg3 is MediaLoadData and the collector call is
      // onDownstreamFormatChanged.
      6 -> {
        val listener = ((arg1 as ProxyHolder).target as TimelineHolder).listener
        val pair = arg2 as Pair<*, *>
        val windowIndex = pair.first as Int
        val periodId = pair.second as PeriodId?
        (listener as AnalyticsCollector).onDownstreamFormatChanged(windowIndex, periodId, arg3 as MediaLoadData?)
      }
      // Code 7 passes a string array, a context and a latch to e0.z without checking them for
      // null.
      7 -> {
        val context = arg2 as Context?
        val latch = arg3 as CountDownLatch?
        e0.z(arg1 as Array<String>?, context, latch)
      }
      // Code 8 takes the window index and period id from an event info object rather than a Pair,
      // and calls the listener given in arg2 instead of an analytics collector.
      8 -> {
        val eventInfo = arg1 as PeriodEventInfo
        val windowIndex = eventInfo.windowIndex
        val periodId = eventInfo.mediaPeriodId as PeriodId?
        (arg2 as SourceEventListener).onDownstreamFormatChanged(windowIndex, periodId, arg3 as MediaLoadData?)
      }
      9 -> {
        val controller = arg1 as SdkController
        val url = (arg2 as AdLoadRequest).url
        // With a null url nothing is sent, but the adapter in arg3 is still released, so release
        // happens on both paths.
        if (url != null) {
          (controller.urlSender as UrlSender).sendUrl(url)
        }
        (arg3 as DataListenerAdapter).release()
      }
      10 -> {
        val wrapper = (arg1 as ValueHolder).value as CallWrapper
        // Cancellation is read when run() executes, not when the response arrived. A call canceled
        // in between is reported as onFailure with IOException("Canceled"), and the response in
        // arg3 is never delivered.
        val canceled = wrapper.call.isCanceled()
        val callback = arg2 as LoadCallback
        if (canceled) {
          callback.onFailure(wrapper, IOException("Canceled"))
        } else {
          callback.onResponse(wrapper, arg3 as Response?)
        }
      }
      // Code 11 reports failure unconditionally, passing arg3 through as the throwable even if it
      // is null.
      11 -> {
        val wrapper = (arg1 as ValueHolder).value as CallWrapper
        (arg2 as LoadCallback).onFailure(wrapper, arg3 as Throwable?)
      }
      12 -> {
        // The ObjectRef's element is read only now, so the query uses whatever client is stored
        // there at run time.
        val billingClientWrapper = arg1 as Ref.ObjectRef<*>?
        val billingClientVersion = arg2 as BillingClientVersion?
        val context = arg3 as Context?
        if (!CrashGuard.isCrashing(BillingManager::class.java)) {
          // The !! assertions sit inside the try, so a null argument becomes a
          // NullPointerException handed to CrashGuard.handle rather than escaping run(). The whole
          // query is skipped once BillingManager is marked as crashing.
          try {
            (billingClientWrapper!!.element as BillingClientWrapper)
              .queryPurchases(ProductType.SUBS, BillingTask(billingClientVersion!!, context!!, 1))
          } catch (th: Throwable) {
            CrashGuard.handle(BillingManager::class.java, th)
          }
        }
      }
      13 -> {
        val client = arg1 as ReflectiveBillingClient?
        val productType = arg2 as ProductType?
        val completionHandler = arg3 as Runnable?
        if (!CrashGuard.isCrashing(ReflectiveBillingClient::class.java)) {
          try {
            // The listener interface is implemented by a java.lang.reflect.Proxy created in that
            // interface's own class loader, so callbacks reach ProxyCallbackHandler with the
            // product type and completion handler.
            val listenerClass = client!!.listenerClass
            val proxyInstance = Proxy.newProxyInstance(
              listenerClass.classLoader,
              arrayOf(listenerClass),
              ProxyCallbackHandler(client, productType!!, completionHandler!!)
            )
            val clientClass = client.clientClass
            val queryMethod = client.queryMethod
            var target: Any? = null
            // If the per-client guard is tripped or the getter throws, target stays null and
            // invokeMethod below still runs with a null receiver.
            if (!CrashGuard.isCrashing(client)) {
              try {
                target = client.billingClient
              } catch (th: Throwable) {
                CrashGuard.handle(client, th)
              }
            }
            // The raw product type value comes first and the proxy listener second, matching the
            // argument order of queryMethod.
            ReflectionUtils.invokeMethod(clientClass, target, queryMethod, productType.value, proxyInstance)
          } catch (th: Throwable) {
            // Failures from proxy creation, the null assertions or the reflective call all land
            // here under the class-level guard.
            CrashGuard.handle(ReflectiveBillingClient::class.java, th)
          }
        }
      }
      // Code 14 follows code 13 but also builds a params object, and its ProxyHandler receives the
      // product type and completion handler as an Object array.
      14 -> {
        val client = arg1 as ParamsBillingClient?
        val productType = arg2 as ProductType?
        val completionHandler = arg3 as Runnable?
        if (!CrashGuard.isCrashing(ParamsBillingClient::class.java)) {
          try {
            val listenerClass = client!!.listenerClass
            val proxyInstance = Proxy.newProxyInstance(
              listenerClass.classLoader,
              arrayOf(listenerClass),
              ProxyHandler(client, arrayOf<Any>(productType!!, completionHandler!!))
            )
            val clientClass = client.clientClass
            val queryMethod = client.queryMethod
            var target: Any? = null
            if (!CrashGuard.isCrashing(client)) {
              try {
                target = client.billingClient
              } catch (th: Throwable) {
                CrashGuard.handle(client, th)
              }
            }
            val paramsBuilderClass = client.paramsBuilderClass
            var params: Any? = null
            // If building the params fails, params stays null and the query below is still invoked
            // with null params.
            if (!CrashGuard.isCrashing(client)) {
              try {
                // Builds the query params: newBuilder() -> setProductType(type) -> build()
                params = ReflectionUtils.invokeMethod(
                  paramsBuilderClass,
                  ReflectionUtils.invokeMethod(
                    paramsBuilderClass,
                    ReflectionUtils.invokeMethod(client.paramsClass, null, client.newBuilderMethod),
                    client.setProductTypeMethod,
                    productType.value
                  ),
                  client.buildMethod
                )
              } catch (th: Throwable) {
                CrashGuard.handle(client, th)
              }
            }
            ReflectionUtils.invokeMethod(clientClass, target, queryMethod, params, proxyInstance)
          } catch (th: Throwable) {
            CrashGuard.handle(ParamsBillingClient::class.java, th)
          }
        }
      }
      15 -> {
        // Code 15 is the DRM counterpart of code 8: the fields come from DrmEventInfo and are sent
        // to the DrmEventListener in arg2.
        val eventInfo = arg1 as DrmEventInfo
        val windowIndex = eventInfo.windowIndex
        val periodId = eventInfo.mediaPeriodId
        (arg2 as DrmEventListener).onDrmSessionManagerError(windowIndex, periodId, arg3 as Exception?)
      }
      16 -> {
        // Code 16 calls a on the object in arg1 with a string and an executor, both possibly null.
        val str = arg2 as String?
        val executor = arg3 as Executor?
        (arg1 as c).a(str, executor)
      }
      17 -> {
        // The thread check runs before the path is chosen, so its requirement applies to both
        // startup paths.
        ThreadChecks.checkThread()
        // When the async feature is on, the config and a callback wrapped with code 13 go to the
        // startup scheduler, and arg3 is never read.
        val asyncStartup = Feature.ASYNC_WEBVIEW_STARTUP.isEnabled()
        val config = arg1 as WebViewConfig?
        val callback = arg2 as InitCallback?
        if (asyncStartup) {
          StartupScheduler.INSTANCE.schedule(config, AsyncDispatchRunnable(callback, 13))
        } else {
          // config is asserted non-null only on this path. When preloadUserAgent is set,
          // getDefaultUserAgent runs synchronously on the current thread before the callback is
          // posted.
          if (config!!.preloadUserAgent) {
            WebSettings.getDefaultUserAgent((arg3 as Context).applicationContext)
          }
          // The callback is posted through the main looper with code 7 even if this already runs
          // on the main thread, so it always runs after the current message.
          Handler(Looper.getMainLooper()).post(MainDispatchRunnable(callback, 7))
        }
      }
      // Codes 18 through 28 only cast their three arguments and forward them, in order, to a
      // static method on an imported class.
      18 -> {
        val b6 = arg2 as B6?
        val str = arg3 as String?
        B6.a(arg1 as yc?, b6, str)
      }
      19 -> {
        val viewGroup = arg2 as ViewGroup?
        val agValue = arg3 as ag?
        C2.a(arg1 as C2?, viewGroup, agValue)
      }
      20 -> {
        val t8 = arg2 as T8?
        val viewGroup = arg3 as ViewGroup?
        N8.a(arg1 as N8?, t8, viewGroup)
      }
      21 -> {
        val of = arg2 as Of?
        val context = arg3 as Context?
        Of.a(arg1 as AdConfig.WebAssetCacheConfig?, of, context)
      }
      22 -> {
        val pa = arg2 as Pa?
        val ja = arg3 as Ja?
        Pa.a(arg1 as AdEventRelay?, pa, ja)
      }
      23 -> {
        val requestInfo = arg2 as AdRequestInfo?
        val relay = arg3 as AdEventRelay?
        U0.a(arg1 as U0?, requestInfo, relay)
      }
      24 -> {
        val g = arg2 as g7?
        val json = arg3 as JSONObject?
        Ub.a(arg1 as Ub?, g, json)
      }
      // Code 25 casts arg1 to U0 even though the method is owned by Ve.
      25 -> {
        val ve = arg2 as Ve?
        val status = arg3 as InMobiAdRequestStatus?
        Ve.a(arg1 as U0?, ve, status)
      }
      26 -> {
        val json = arg2 as JSONObject?
        val error = arg3 as Error?
        Ye.b(arg1 as InMobiUnifiedIdInterface?, json, error)
      }
      27 -> {
        @Suppress("UNCHECKED_CAST")
        val map = arg2 as Map<String, String>?
        val seValue = arg3 as se?
        oe.c(arg1 as String?, map, seValue)
      }
      // Code 28 and else share the s6.a name, and the arg2 type decides which overload is called.
      28 -> {
        val ycValue = arg2 as yc?
        val context = arg3 as Context?
        s6.a(arg1 as s6?, ycValue, context)
      }
      else -> {
        val h0 = arg2 as H0?
        val context = arg3 as Context?
        s6.a(arg1 as s6?, h0, context)
      }
    }
  }
}
