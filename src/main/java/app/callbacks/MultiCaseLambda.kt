/*
 * Implements one function object that does many unrelated small jobs, chosen by the integer passed
 * with the captured value when it is built. Each call casts its single argument and the captured
 * value to the types that case expects, then either returns a computed value or runs side effects
 * and returns Unit. The cases cover collection text, serialization descriptors, HTTP client
 * plugins and retries, coroutine jobs, ad display, drawing, and purchase and account screens. A
 * wrong pairing of index and captured value makes the casts throw ClassCastException.
 */
package app.callbacks

import adstate.AdLoadState
import ads.AdManager
import analytics.AnalyticsHub
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import attributes.AttributeMap
import app.billing2.ProductCatalogHelper
import app.billing2.VipBillingManager
import builtins.Serializers
import client.ClientScope
import app.util.PluginRegistry
import com.android.billingclient.api.Purchase
import com.bumptech.glide.FocusAndPrefsHelpers
import com.example.syvanix.bean.SaveDatabase
import com.example.syvanix.bean.subscribe.GoogleLoginOffRes
import com.example.syvanix.bean.subscribe.GoogleUserRes
import com.example.syvanix.function.WelcomeActivity2
import com.example.syvanix.http.AnalysisShorft
import com.example.syvanix.function.subscribe.AccountDeleteActivity
import com.example.syvanix.function.subscribe.UserInfoActivity
import com.example.syvanix.function.video.AlonePlayActivity
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.publisher.FocusAndFileHelpers
import com.moloco.sdk.internal.publisher.m
import com.moloco.sdk.internal.publisher.nativead.ui.c
import com.shortbox.drama.R
import common.AttributesFactory
import common.WelcomeMappings
import app.config.AppPrefs
import kotlinx.coroutines.CompletableJob
import coroutines.CompletedExceptionally
import coroutines.FeedFragment
import kotlinx.coroutines.Job
import coroutines.JobSupport
import dbquery.EventQueries
import descriptors.ContextualKind
import descriptors.DescriptorBuilder
import app.dialog2.LoadingDialogManager
import drawing.DrawScope
import drawing.FillStyle
import engine.RequestContext
import events.WelcomeAdCallback
import geometry.FloatUtil
import http.HeadersBuilder
import httpclient.ClientPlugin
import httpclient.ExceptionRetryCondition
import app.ads.callbacks.HeaderTracker
import httpclient.InstallScope
import httpclient.PluginKeys
import httpclient.ResponseCheck
import httpclient.RetryCondition
import httpclient.RetryConfig
import httpclient.RetryDelay
import httpclient.RetryPredicate
import images.AndroidImageBitmap
import images.ImageBitmap
import jsontree.TreeEncoder
import kotlin.jvm.internal.Ref
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonElement
import player.PurchaseCallback
import polymorphic.ObjectSerializer
import polymorphic.PolymorphicSerializer
import serializers.StringSerializer
import serializers.TripleSerializer
import sqlite.DbConnection
import streams.CloseableSource
import app.home.MeFragment
import ui.RetryRequestAction

/** Shared callback whose behaviour is selected by [caseIndex]; [captured] is the value the callback closes over. */
class MultiCaseLambda(val captured: Any?, val caseIndex: Int) : (Any?) -> Any? {
    /**
     * Dispatches on caseIndex with p0 as the call's argument and p1 as the captured value. Any
     * index outside 0 to 28 falls to the else branch, which wraps a view in a new container.
     */
    override fun invoke(p: Any?): Any? {
        val p0 = p
        val p1 = captured
        when (caseIndex) {
            0 -> {
                // Writes a placeholder instead of the element when a collection holds itself, so
                // building its text cannot recurse without end. For a collection c holding [1, c],
                // the elements render as "1" and "(this Collection)".
                return if (p0 === p1 as ReadOnlyCollection<*>) "(this Collection)" else p0.toString()
            }
            1 -> {
                val entry = p0 as Map.Entry<*, *>
                val self: ExperimentFlags = p1 as ExperimentFlags
                // Formats one map entry as key=value, putting the placeholder on either side that
                // refers back to the map itself. For example, an entry "a" to the map yields
                // "a=(this Map)".
                return (if (entry.key === self) "(this Map)" else entry.key.toString()) + '=' +
                        (if (entry.value === self) "(this Map)" else entry.value.toString())
            }
            2 -> {
                val scope = p0 as InstallScope
                (p1 as (Any?) -> Any?).invoke(scope)
                return Unit
            }
            3 -> {
                // Copies the registry's enabled flag onto the tracker, then appends one
                // ResponseCheck to its names. Each run adds another entry.
                val tracker = p0 as HeaderTracker
                tracker.enabled = (p1 as PluginRegistry).enabled
                tracker.names.add(ResponseCheck(2, null))
                return Unit
            }
            4 -> {
                // Runs for any completion cause, null or not; the throwable is ignored.
                p0 as Throwable?
                (p1 as FeedFragment).onCompleted()
                return Unit
            }
            5 -> {
                p0 as Throwable?
                val job = (p1 as RequestContext).job as CompletableJob
                // A non-null cause completes the job exceptionally with that throwable, and a null
                // cause completes it normally, so the job mirrors how the watched work ended.
                if (p0 != null) {
                    (job as JobSupport).completeWith(CompletedExceptionally(p0, false))
                } else {
                    (job as JobSupport).complete()
                }
                return Unit
            }
            6 -> {
                // Cancels the captured job whatever the completion cause was.
                p0 as Throwable?
                (p1 as Job).cancel(null)
                return Unit
            }
            7 -> {
                p0 as List<*>?
                val activity = p1 as AlonePlayActivity
                // When isShouldToSetResData is false, nothing happens: no status check, no error
                // toast and no tracking.
                if (activity.isShouldToSetResData) {
                    // A null list counts as size 0, so null and empty both take the error path,
                    // which shows a toast and releases the loading dialog.
                    if ((p0?.size ?: 0) > 0) {
                        val googleOrderId = (p0!![0] as Purchase).purchaseToken
                        // Only the first purchase's token is used. The label is "drama_slide" only
                        // when adTimes is non-negative and a multiple of swipe_ad_count, which
                        // defaults to 8. With adTimes 16 and the default, 16 % 8 == 0 gives
                        // "drama_slide", while adTimes 5 gives "ad_5_revenue".
                        val freeFreq = if (AlonePlayActivity.adTimes >= 0) (ProductCatalogHelper.videoShowBean?.swipe_ad_count ?: 8).let { if (AlonePlayActivity.adTimes % it == 0) "drama_slide" else "ad_5_revenue" } else "ad_5_revenue"
                        VipBillingManager.checkVipStatus(googleOrderId, activity.videoId.toString(), freeFreq, PurchaseCallback(activity, 0))
                    } else {
                        Toast.makeText(activity, activity.resources.getString(R.string.sub_err), Toast.LENGTH_SHORT).show()
                        LoadingDialogManager.release()
                    }
                    // This runs after both outcomes, but only when isShouldToSetResData is set.
                    VipBillingManager.trackPayResult(activity.mbuyId, activity.mpointName)
                }
                return Unit
            }
            8 -> {
                val builder = p0 as DescriptorBuilder
                p1 as ObjectSerializer
                // Clears the descriptor's annotations to an empty list.
                builder.annotations = emptyList()
                return Unit
            }
            9 -> {
                val builder = p0 as DescriptorBuilder
                Serializers.serializer(String.Companion)
                // Builds a two-element descriptor: "type" comes first as a string, then "value".
                // For a base class whose simple name is Shape, "value" gets the serial name
                // "kotlinx.serialization.Polymorphic<Shape>" with contextual kind and no child
                // descriptors.
                DescriptorBuilder.element(builder, "type", StringSerializer.descriptor)
                val serializer = p1 as PolymorphicSerializer
                DescriptorBuilder.element(builder, "value", Serializers.buildDescriptor("kotlinx.serialization.Polymorphic<${serializer.baseClass.simpleName}>", ContextualKind, arrayOf<SerialDescriptor>()))
                builder.annotations = serializer.annotations
                return Unit
            }
            10 -> {
                // The dialog is released before the result is checked, so it closes on both paths.
                // requireContext and requireActivity throw if the fragment is not attached.
                p0 as GoogleUserRes?
                LoadingDialogManager.release()
                val fragment: Fragment = p1 as MeFragment
                if (p0 == null) {
                    Toast.makeText(fragment.requireContext(), fragment.resources.getString(R.string.load_rstart), Toast.LENGTH_SHORT).show()
                } else {
                    fragment.startActivity(Intent(fragment.requireActivity(), UserInfoActivity::class.java))
                }
                return Unit
            }
            11 -> {
                val builder = p0 as DescriptorBuilder
                // Gives the descriptor the same annotations as the captured object serializer.
                builder.annotations = (p1 as ObjectSerializer).annotations
                return Unit
            }
            12 -> {
                p0 as Int
                val descriptorParam = p1 as SerialDescriptor
                // Describes one element by index. If element 0 is named "id" and its descriptor's
                // serial name is "kotlin.Int", the result is "id: kotlin.Int".
                return descriptorParam.getElementName(p0) + ": " + descriptorParam.getElementDescriptor(p0).serialName
            }
            13 -> {
                val builder = p0 as DescriptorBuilder
                val builderAction = p1 as TripleSerializer
                // The call order fixes the element indices: first is 0, second is 1 and third is
                // 2.
                DescriptorBuilder.element(builder, "first", builderAction.firstSerializer.descriptor)
                DescriptorBuilder.element(builder, "second", builderAction.secondSerializer.descriptor)
                DescriptorBuilder.element(builder, "third", builderAction.thirdSerializer.descriptor)
                return Unit
            }
            14 -> {
                p0 as JsonElement
                val encoder = p1 as TreeEncoder
                val value = p0
                val tagStack = encoder.tagStack
                // Stores the element under the tag at the top of the encoder's stack, which is its
                // last entry.
                encoder.putElement(ListUtils.last(tagStack) as String, value)
                return Unit
            }
            15 -> {
                val value = p0 as JsonElement
                (p1 as Ref.ObjectRef<Any?>).element = value
                return Unit
            }
            16 -> {
                val showAction = p0 as AdLoadState?
                when (if (showAction != null) WelcomeMappings.switchMapping[showAction.ordinal] else -1) {
                    1 -> {
                        val activityReference = p1 as WelcomeActivity2
                        val cdm = activityReference.getPositionMsg();val cjm = activityReference.adScene;val cbm = WelcomeAdCallback(activityReference, 28);val flm = activityReference.ad_layout
                        AdManager.showAd(activityReference, AnalysisShorft.adType, cdm, cjm, cbm, flm)
                    }
                    2 -> {
                        (p1 as WelcomeActivity2).startAc()
                    }
                }
                return Unit
            }
            17 -> {
                val scope = p0 as ClientScope
                val installedKey = PluginKeys.installedPlugins
                val factory = AttributesFactory(10)
                // The installed-plugins map is created only on the first install and reused
                // afterwards.
                val installed = scope.attributes.computeIfAbsent(installedKey, factory) as AttributeMap
                val configurations = scope.config.pluginConfigurations
                val self = p1 as ClientPlugin
                // The !! throws if no configuration was registered under this plugin's key.
                val configure = configurations[self.key]!!
                val prepared = self.prepare(configure as (Any?) -> Any?)
                self.install(prepared, scope)
                // The prepared plugin is recorded only after install returns, so a throwing
                // install leaves no entry for this key.
                installed.put(self.key, prepared)
                return Unit
            }
            18 -> {
                p0 as Throwable?
                (p1 as CloseableSource).close()
                return Unit
            }
            19 -> {
                p0 as GoogleLoginOffRes?
                LoadingDialogManager.release()
                val activity = p1 as AccountDeleteActivity
                // A null response or a nonzero clam both count as failure; only clam == 0 deletes
                // the local account data.
                if (p0 == null || p0.clam != 0) {
                    Toast.makeText(activity, activity.resources.getString(R.string.delete_err), Toast.LENGTH_SHORT).show()
                } else {
                    AnalyticsHub.logEvent("account_delete", Pair("action", "delete"))
                    // Both stored user strings are overwritten with empty text, not removed.
                    AppPrefs.getPrefs().edit().putString("setUserInfo", "").apply()
                    AppPrefs.getPrefs().edit().putString("getLoginUser", "").apply()
                    val b = SaveDatabase.getDataBase(activity)
                    // The safe calls skip the deletes when getDataBase returns null, but the
                    // success toast, result and finish still run.
                    b?.recordDao?.deleteAllData()
                    b?.adDao?.deleteAllData()
                    Toast.makeText(activity, activity.resources.getString(R.string.delete_suc), Toast.LENGTH_SHORT).show()
                    // Reports RESULT_OK with an empty intent before closing the activity.
                    activity.setResult(Activity.RESULT_OK, Intent())
                    activity.finish()
                }
                return Unit
            }
            20 -> {
                val config = p0 as DbConnection
                val db = p1 as com.moloco.sdk.acm.db.EventsDao
                // Returns the query's result for the given connection as this call's value.
                return EventQueries.query(db, config)
            }
            21 -> {
                // Passes the captured object first and the screen data second, the reverse of this
                // method's parameter order.
                return m.a(p1 as m, p0 as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ScreenData)
            }
            22 -> {
                return c.a(p1 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.RenderedAdView, p0 as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ScreenData)
            }
            23 -> {
                val headers = p0 as HeadersBuilder
                val appContext = p1 as com.moloco.sdk.internal.services.bidtoken.BidTokenAppDetails
                // Adds the app headers using only the package name from the captured app details;
                // the last argument is null.
                FocusAndFileHelpers.addAppHeaders(headers, appContext.appInfo.packageName, null)
                return Unit
            }
            24 -> {
                val scope = p0 as DrawScope
                val image = p1 as ImageBitmap
                val bitmap = (image as AndroidImageBitmap).bitmap
                // The steps are the bitmap's pixel size, so tiles sit edge to edge with no gap or
                // overlap.
                val stepX = bitmap.width.toFloat()
                val stepY = bitmap.height.toFloat()
                val width = FloatUtil.width(scope.size())
                val height = FloatUtil.height(scope.size())
                // Tile the image over the whole drawing area
                var x = 0f
                // Starts a tile at each step while its origin is inside the area, so edge tiles
                // may run past it. A 100x50 bitmap in a 250x120 area draws at x 0, 100, 200 and y
                // 0, 50, 100: nine tiles.
                while (x < width) {
                    var y = 0f
                    while (y < height) {
                        scope.drawImage(image, FocusAndPrefsHelpers.packOffset(x, y), 1.0f, FillStyle, null, 3)
                        y += stepY
                    }
                    x += stepX
                }
                return Unit
            }
            25 -> {
                val builder = p0 as RetryConfig
                // Both retry setups allow up to 10 retries with a default delay and also retry on
                // exceptions. They differ only in the predicate index and the request action tied
                // to the captured downloader.
                builder.retryCondition = RetryCondition(true, RetryPredicate(20))
                builder.exceptionCondition = ExceptionRetryCondition(true)
                builder.maxRetries = 10
                builder.delay = RetryDelay()
                val owner = p1 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.ChunkedMediaDownloader
                builder.requestModifier = RetryRequestAction(owner, 9)
                return Unit
            }
            26 -> {
                val builder = p0 as RetryConfig
                val downloader = p1 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.LegacyMediaDownloader
                // Same as the previous case, with predicate index 21 and action index 10 bound to
                // this downloader.
                builder.retryCondition = RetryCondition(true, RetryPredicate(21))
                builder.exceptionCondition = ExceptionRetryCondition(true)
                builder.maxRetries = 10
                builder.delay = RetryDelay()
                builder.requestModifier = RetryRequestAction(downloader, 10)
                return Unit
            }
            27 -> {
                p0 as List<*>
                p1 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastResponseMerger
                // Returns the merged result of the given list; the captured merger is only cast
                // and is not used.
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastResponseMerger.merge(p0)
            }
            28 -> {
                val condition = p0 as Boolean
                val prepareIcon = p1 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.LinearAdRenderer
                if (condition) {
                    val timerTracker = prepareIcon.goNextTimer
                    // Masking with 4294967295 reads seconds as an unsigned 32-bit value, so only a
                    // nonzero count starts the timer. Seconds 5 starts it with 5, and 0 leaves it
                    // stopped.
                    if (timerTracker.seconds.toLong() and 4294967295L > 0) {
                        timerTracker.start((timerTracker.seconds.toLong() and 4294967295L))
                    }
                } else {
                    val timerTracker = prepareIcon.goNextTimer
                    MolocoLogger.info("LinearGoNextActionImpl", "Canceling timer")
                    // Logs, then cancels the timer's job if one exists; a null job is skipped.
                    timerTracker.job?.cancel(null)
                }
                return Unit
            }
            else -> {
                val container = FrameLayout(p0 as Context)
                // Both -1 sizes mean MATCH_PARENT, so the view fills the new container, which is
                // returned.
                container.addView((p1 as View), ViewGroup.LayoutParams(-1, -1))
                return container
            }
        }
    }
}
