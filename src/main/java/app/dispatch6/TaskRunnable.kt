/*
 * Defers one of thirty call shapes until run() executes, selected by the taskId fixed at
 * construction: ids 0 to 28 each have a case and every other value reaches the else branch. The
 * three Any? arguments are stored unchecked and cast inside run(), so they must match the chosen
 * case or run() throws a ClassCastException. Most cases forward straight to one function; ids 1,
 * 19 and 20 handle their own failures, and the else branch turns an error into a string before
 * reporting it.
 */
package app.dispatch6

import app.adcallbacks.AdResultListener
import app.fontload.FontLoadTask
import app.tasks4.FontMetadataLoader
import app.tasks4.FontProviderConfig
import app.tasks4.LoadCallbackAdapter
import com.applovin.impl.a1
import com.applovin.impl.adview.a
import com.applovin.impl.d5
import com.applovin.impl.g4
import com.applovin.impl.h
import com.applovin.impl.l2
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.q0
import com.applovin.impl.q4
import com.applovin.impl.r1
import com.applovin.impl.r4
import com.applovin.impl.s3
import com.applovin.impl.sdk.ad.b_2
import com.applovin.impl.sdk.k
import com.applovin.impl.sdk.network.d
import com.applovin.impl.sdk.network.e
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.u0
import com.applovin.impl.x6
import com.applovin.impl.y1
import com.applovin.impl.y7
import com.applovin.impl.z1
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdReviewListener
import com.applovin.mediation.MaxError
import com.applovin.sdk.AppLovinPostbackListener
import com.bumptech.glide.SizeAndLogHelpers
import com.bumptech.glide.FocusAndPrefsHelpers
import com.facebook.FacebookRequestError
import com.facebook.IIIHHIIIIH_2
import com.facebook.IIIIHHIH_2
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.gms.common.util.BiConsumer
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import com.inmobi.media.n2
import com.inmobi.media.t2
import com.kwai.network.adcore.gs
import com.kwai.network.a.`is`
import com.moloco.sdk.internal.unity_bridge.MolocoUnityLoadCallback
import com.moloco.sdk.publisher.MolocoAdError
import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import java.lang.ref.WeakReference
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.Executor

/**
 * Runs one of several deferred calls, selected by [taskId], with up to
 * three captured arguments.
 */
class TaskRunnable(
    val taskId: Int,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
) : Runnable {

    /**
     * run() changes none of the fields, so any state change comes from the functions it calls; it
     * runs on whatever thread or executor the instance is posted to.
     */
    override fun run() {
        // Any id outside 0 to 28 reaches the else branch, which converts the
        // MolocoAdError.AdCreateError in thirdArg to a string and passes it, with the String in
        // secondArg, to onAdLoadFailed on the callback in firstArg.
        when (taskId) {
            0 -> t2.a(firstArg as n2, secondArg as t2, thirdArg as Handler)
            // Resolves a font provider configuration for the task's context, points its loader at
            // the given executor, then starts the load; any failure along the way is reported to
            // the callback and the executor is shut down.
            1 -> {
                val task = firstArg as FontLoadTask
                val callback = secondArg as FocusAndPrefsHelpers
                val executor = thirdArg as ThreadPoolExecutor
                try {
                    // A null configuration becomes a RuntimeException so it takes the same catch
                    // path as every other failure.
                    val config: FontProviderConfig = SizeAndLogHelpers.HIIHIHHIIIHH(task.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    // This cast assumes the loader is a FontMetadataLoader; any other type throws
                    // a ClassCastException, which the catch below also handles.
                    val loader = config.metadataLoader as FontMetadataLoader
                    // The executor is assigned while holding the loader's own lock, so code
                    // synchronizing on that lock sees the assignment.
                    synchronized(loader.lock) {
                        loader.executor = executor
                    }
                    // The load starts only after the executor is set, and the adapter receives
                    // that same executor.
                    config.metadataLoader.load(LoadCallbackAdapter(callback, executor))
                } catch (t: Throwable) {
                    // Because Throwable is caught, errors as well as exceptions reach the
                    // callback.
                    callback.HIHHHH(t)
                    // After shutdown the executor accepts no new tasks, while tasks already
                    // submitted still run.
                    executor.shutdown()
                }
            }
            2 -> a1.IIHIHIIH(firstArg as a1, secondArg as b_2, thirdArg as AdResultListener)
            // The List<b_2> cast is unchecked because of type erasure, so only the List type is
            // verified here, not its elements.
            3 -> a1.IHIHHHIH(firstArg as a1, secondArg as List<b_2>, thirdArg as AdResultListener)
            4 -> a.IHHI(firstArg as a, secondArg as String, thirdArg as String)
            5 -> d5.IIIIIHI(firstArg as d5, secondArg as r4, thirdArg as q4.a)
            6 -> g4.IHIHHHIH(firstArg as g4, secondArg as Executor, thirdArg as g4.b_2)
            // Here firstArg is a listener and thirdArg an ad, not an instance of the called class.
            7 -> l2.HIHHHIH(firstArg as MaxAdReviewListener, secondArg as String, thirdArg as MaxAd)
            8 -> MaxAdViewImpl.HIIHHHIHHIIHH(
                firstArg as MaxAdViewImpl,
                secondArg as com.applovin.impl.mediation.ads.a.a_2,
                thirdArg as h,
            )
            9 -> MaxFullscreenAdImpl.b_2.IHIHHHIH(
                firstArg as MaxFullscreenAdImpl.b_2,
                secondArg as String,
                thirdArg as MaxError,
            )
            10 -> r1.HIHIHIHHIIHIH(firstArg as r1, secondArg as com.applovin.impl.b_2, thirdArg as g4)
            // Ids 11 and 12 both target s3 with different argument types; the id alone, not the
            // types, decides which call is made.
            11 -> s3.IIIHIIHHHI(firstArg as s3, secondArg as String, thirdArg as Runnable)
            12 -> s3.IHHI(firstArg as s3, secondArg as View, thirdArg as List<String>)
            13 -> com.applovin.impl.sdk.network.b_2.IIIIIHI(
                firstArg as com.applovin.impl.sdk.network.b_2,
                secondArg as d,
                thirdArg as AppLovinPostbackListener,
            )
            14 -> ImageViewUtils.HHHHI(firstArg as k, secondArg as Bitmap, thirdArg as ImageView)
            15 -> u0.IHIHHHIH(firstArg as u0, secondArg as q0, thirdArg as Activity)
            16 -> x6.IHIHHHIH(firstArg as k, secondArg as String, thirdArg as b_2)
            17 -> y7.IIIHIIHHHI(firstArg as y7, secondArg as e, thirdArg as AppLovinPostbackListener)
            18 -> z1.IIIIIHI(firstArg as z1, secondArg as y1, thirdArg as List<*>)
            // On success HHIHIIHI gets the values and a null error; if either call in the try
            // throws IIIHHIIIIH_2, HHIHIIHI is called again with null values and the exception.
            19 -> {
                val handler = firstArg as CustomTabLoginMethodHandler
                val request = secondArg as LoginClient.Request
                val values = thirdArg as Bundle
                try {
                    handler.IIHIIHIHIHII(values, request)
                    handler.HHIHIIHI(request, values, null)
                } catch (exception: IIIHHIIIIH_2) {
                    handler.HHIHIIHI(request, null, exception)
                }
            }
            // Two exception types are handled apart: an IIIIHHIH_2 carries a FacebookRequestError
            // whose fields fill the outcome call, while an IIIHHIIIIH_2 supplies only its message;
            // if one type extends the other, the first matching catch clause wins.
            20 -> {
                val handler = firstArg as NativeAppLoginMethodHandler
                val request = secondArg as LoginClient.Request
                val extras = thirdArg as Bundle
                try {
                    handler.IIHIIHIHIHII(extras, request)
                    handler.IIIHIHIIHHHIH(extras, request)
                } catch (exception: IIIIHHIH_2) {
                    // The error's IIIIIHI field is converted with toString() to fill the last
                    // parameter.
                    val requestError: FacebookRequestError = exception.IIIIIHI
                    handler.IHHHIIHH(
                        request,
                        requestError.IIIHIIHHHI,
                        requestError.IHIHHHIH(),
                        requestError.IIIIIHI.toString(),
                    )
                } catch (exception: IIIHHIIIIH_2) {
                    // In this path only the message is passed; the second and fourth parameters
                    // are null, and the message itself may be null.
                    handler.IHHHIIHH(request, null, exception.message, null)
                }
            }
            // Ids 21 to 24 forward ExoPlayer event-dispatcher calls, always with the dispatcher
            // instance first.
            21 -> AudioRendererEventListener.EventDispatcher.IIIHIIHHHI(
                firstArg as AudioRendererEventListener.EventDispatcher,
                secondArg as Format,
                thirdArg as DecoderReuseEvaluation,
            )
            22 -> DrmSessionEventListener.EventDispatcher.HIIHHHIHHIIHH(
                firstArg as DrmSessionEventListener.EventDispatcher,
                secondArg as DrmSessionEventListener,
                thirdArg as Exception,
            )
            23 -> MediaSourceEventListener.EventDispatcher.HIIHHHIHHIIHH(
                firstArg as MediaSourceEventListener.EventDispatcher,
                secondArg as MediaSourceEventListener,
                thirdArg as MediaLoadData,
            )
            24 -> VideoRendererEventListener.EventDispatcher.IIHIIHIHIHII(
                firstArg as VideoRendererEventListener.EventDispatcher,
                secondArg as Format,
                thirdArg as DecoderReuseEvaluation,
            )
            25 -> CrashlyticsCore.IIHIIHIHIHII(
                firstArg as CrashlyticsCore,
                secondArg as Throwable,
                thirdArg as Map<String, String>,
            )
            // Only the BiConsumer type is checked by this cast; its String and ConfigContainer
            // type arguments are erased and not verified here.
            26 -> ConfigGetParameterHandler.IHIHHHIH(
                firstArg as BiConsumer<String, ConfigContainer>,
                secondArg as String,
                thirdArg as ConfigContainer,
            )
            27 -> gs.IIIIIHI(firstArg as gs, secondArg as `is`, thirdArg as gs.b_2)
            // The WeakReference is forwarded as is, so its referent may already have been cleared
            // when gs reads it.
            28 -> gs.IIIHIIHHHI(firstArg as gs, secondArg as WeakReference<*>, thirdArg as Map<String, String>)
            else -> (thirdArg as MolocoAdError.AdCreateError).toString().also {
                (firstArg as MolocoUnityLoadCallback).onAdLoadFailed(secondArg as String, it)
            }
        }
    }
}
