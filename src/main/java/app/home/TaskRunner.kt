package app.home

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.view.Surface

import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView

import app.events.AdPlaybackController
import banner.BannerView
import ad.sdk.support.SdkController
import dispatch.Message
import dispatch.Receiver
import drm.SessionReference
import events.ProcessedEvents
import workutils.ForegroundRunnable as ForegroundRunner
import futures.Cancellation
import futures.ResultFuture as PendingFuture
import gam.AdUtils
import gam.BannerAdTarget
import gam.BannerRevenueCallback
import gam.InterstitialAdTarget
import gam.InterstitialRevenueCallback
import gam.RewardedAdTarget
import gam.RewardedRevenueCallback
import indexing.TreeIndexer
import listeners.BannerListener
import app.ads.gam.GamAdListener
import loaders.InterstitialHolder
import loaders.RewardedHolder
import period.PeriodHolder
import placement.BannerRequest
import position.UnseekableSeekMap
import safety.CrashGuard
import seek.PeriodSource
import video.SurfaceCallback
import worker.LoadHolder
import app.dispatch.TypedWrapper

import com.bytedance.sdk.shortplay.api.ShortPlay
import com.example.syvanix.function.WelcomeActivity2
import com.example.syvanix.function.home.MainActivity
import com.example.syvanix.function.novel.NovelMsgActivity
import app.novel.ui.launch
import com.example.syvanix.function.video.AlonePlayActivity
import com.facebook.AccessToken
import com.facebook.FacebookSdk
import com.facebook.internal.Utility
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.common.util.concurrent.ListenableFuture
import com.inmobi.ads.InMobiBanner
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.vungle.ads.internal.persistence.FilePreferences

import io.bidmachine.ads.networks.gam_dynamic.InternalAdLoadData
import io.bidmachine.ads.networks.gam_dynamic.InternalLoadListener
import io.bidmachine.rendering.ad.view.AdView
import io.bidmachine.rendering.internal.animation.a
import io.bidmachine.rendering.model.BrokenCreativeEvent
import io.bidmachine.rendering.model.PrivacySheetParams
import io.bidmachine.utils.BMError

import java.util.Timer
import java.util.TimerTask

import kotlin.jvm.internal.Ref

import net.pubnative.lite.sdk.analytics.ReportingController
import net.pubnative.lite.sdk.analytics.ReportingEvent
import net.pubnative.lite.sdk.analytics.tracker.ReportingTracker
import net.pubnative.lite.sdk.mraid.nativefeature.MRAIDNativeFeatureProvider

/**
 * Runs one of several deferred actions; [opcode] selects the action,
 * [target] and [argument] are the values it works on.
 */
class TaskRunner(
    val opcode: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {
    /**
     * Each branch casts target and argument to the types it needs, so a caller must pair the
     * opcode with matching objects or the cast throws ClassCastException. Any opcode outside 0 to
     * 28 falls to the else branch, which treats target as WelcomeActivity2.
     */
    override fun run() {
        when (opcode) {
            0 -> {
                val fragment = target as HomeFragment
                // A fragment that is no longer added is left untouched. A null argument is passed
                // through and clears the background image.
                if (!fragment.isAdded) return
                fragment.vpBackground?.setImageBitmap(argument as Bitmap?)
            }
            1 -> {
                val holder = target as PeriodHolder
                val source = argument as PeriodSource
                // When icy headers are present, the holder gets an unseekable map built with the
                // same sentinel duration that is tested below; otherwise the source itself serves
                // as the seek map.
                val stream = if (holder.icyHeaders == null) {
                    source
                } else {
                    UnseekableSeekMap(-9223372036854775807L)
                }
                holder.mediaSource = stream
                // The duration is copied from the source even when the unseekable map replaced it
                // as the holder's media source.
                holder.durationUs = source.durationUs
                // The period is dynamic only if forceLive is false and the source duration equals
                // the sentinel. For example, forceLive false with that duration gives isDynamic
                // true and state 7; any real duration gives state 1.
                val dynamic = !holder.forceLive && source.durationUs == -9223372036854775807L
                holder.isDynamic = dynamic
                holder.state = if (dynamic) 7 else 1
                // Seekability comes from the source, not from the chosen stream. So the listener
                // can hear true here even when the unseekable map was installed.
                if (holder.pendingSeek) {
                    holder.listener.onPeriodReady(holder.durationUs, source.isSeekable, holder.isDynamic)
                } else {
                    holder.finish()
                }
            }
            2 -> {
                val controller = target as SdkController
                // Only a non-null URL is opened, but the wrapper is finished in both cases.
                val url = controller.state as String?
                if (url != null) {
                    (controller.handler as AdPlaybackController).openClickUrl(url)
                }
                (argument as TypedWrapper).finishWithoutAnimation()
            }
            3 -> {
                InMobiSdk.c(target as SdkInitializationListener, argument as String)
            }
            4 -> {
                val parent = target as LoadHolder
                val future = argument as ListenableFuture<*>
                // The given future is cancelled, with interruption, only when the owner's value is
                // a Cancellation. Otherwise this branch does nothing.
                if (parent.owner.value is Cancellation) {
                    future.cancel(true)
                }
            }
            5 -> {
                MRAIDNativeFeatureProvider.recordRequest(target as MRAIDNativeFeatureProvider, argument as String)
            }
            6 -> {
                // The argument holds ids to put back at the queue front, and target is the id
                // being checked.
                val pending = argument as List<Int>
                val pendingEvents = ProcessedEvents.pending
                val itemId = target as Int
                // Requeueing happens only for an id that is not already pending and is in the
                // retryable set. With streak at 4, the list is prepended and streak becomes 5. The
                // next such run clears the whole queue and resets streak to 0, so at most five
                // requeues happen in a row.
                if (!pendingEvents.contains(itemId)) {
                    if (ProcessedEvents.retryable.contains(itemId)) {
                        if (ProcessedEvents.streak < 5) {
                            ProcessedEvents.queue.addAll(0, pending)
                            ProcessedEvents.streak++
                        } else {
                            ProcessedEvents.queue.clear()
                            ProcessedEvents.streak = 0
                        }
                    }
                }
            }
            // The message is delivered synchronously on whatever thread runs this task.
            7 -> {
                (target as Receiver).receive(argument as Message)
            }
            8 -> {
                a.withEndAction(target as a, argument as Runnable)
            }
            9 -> {
                AdView.onBrokenCreative(target as AdView, argument as BrokenCreativeEvent)
            }
            10 -> {
                AdView.showPrivacySheet(target as AdView, argument as PrivacySheetParams)
            }
            11 -> {
                val holder = target as TreeIndexer
                val timerTask = argument as TimerTask
                // While CrashGuard reports this class as crashing, the reschedule is skipped and
                // any existing timer keeps running.
                if (!CrashGuard.isCrashing(TreeIndexer::class.java)) {
                    try {
                        try {
                            // The old timer is cancelled first so only one schedule runs at a
                            // time. Clearing lastDigest makes the next tree count as different
                            // even if it matches the one sent before.
                            holder.timer?.cancel()
                            holder.lastDigest = null
                            val timer = Timer()
                            // The first run starts at once, then every 1000 ms at a fixed rate.
                            // The new timer is stored only after scheduling succeeds. Any
                            // Exception is swallowed, and other Throwables go to CrashGuard.
                            timer.scheduleAtFixedRate(timerTask, 0L, 1000L)
                            holder.timer = timer
                        } catch (e: Exception) {
                            // a failed reschedule is ignored
                        }
                    } catch (th: Throwable) {
                        CrashGuard.handle(TreeIndexer::class.java, th)
                    }
                }
            }
            12 -> {
                val tree = target as String
                val holder = argument as TreeIndexer
                if (!CrashGuard.isCrashing(TreeIndexer::class.java)) {
                    try {
                        // If hashing returns null, the inequality test below always passes, so the
                        // tree is sent with a null digest.
                        val md5 = Utility.md5hash(tree)
                        // The token is read even when no send follows. It may be null and is
                        // handed to buildRequest as is.
                        val accessToken = AccessToken.getCurrentAccessToken()
                        // only send the tree when it differs from the last one sent
                        if (md5 == null || md5 != holder.lastDigest) {
                            val applicationId = FacebookSdk.getApplicationId()
                            holder.send(TreeIndexer.buildRequest(tree, accessToken, applicationId), md5)
                        }
                    } catch (th2: Throwable) {
                        CrashGuard.handle(TreeIndexer::class.java, th2)
                    }
                }
            }
            13 -> {
                val glSurfaceView = target as SphericalGLSurfaceView
                // The old texture and surface are captured before being replaced, so they can be
                // released only after every player has moved to the new surface.
                val surfaceTexture = glSurfaceView.currentSurfaceTexture
                val surface = glSurfaceView.currentSurface
                val texture = argument as SurfaceTexture
                val newSurface = Surface(texture)
                glSurfaceView.currentSurfaceTexture = texture
                glSurfaceView.currentSurface = newSurface
                // Every registered listener must be a SurfaceCallback; any other type throws
                // partway through, and the old texture and surface are then left unreleased.
                for (listener in glSurfaceView.surfaceListeners) {
                    (listener as SurfaceCallback).player.setVideoOutput(newSurface)
                }
                surfaceTexture?.release()
                surface?.release()
            }
            14 -> {
                val adapter = target as GamAdListener
                val event = argument as LoadAdError
                // Every load failure is reported as NoFill, whatever its code. The ad error's code
                // and message are carried over.
                val error = BMError(BMError.NoFill, event.code, event.message)
                (adapter.listener as InternalLoadListener)
                    .onAdLoadFailed(adapter.holder as BannerAdTarget, error)
            }
            15 -> {
                (target as BannerRevenueCallback).callback.onPaidEvent(
                    AdUtils.convertAdValue(argument as AdValue)
                )
            }
            16 -> {
                val interstitialHolder = target as InterstitialHolder
                val loadedAd = argument as AdManagerInterstitialAd?
                val data = loadedAd?.let {
                    // field path that leads to the estimated price inside the loaded ad
                    val price = AdUtils.readEstimatedPrice(
                        it,
                        arrayOf("zzc", "zza", "a", "a", "k", "ae")
                    )
                    // The load data pairs the price read through the field path with the ad's
                    // response info as text.
                    InternalAdLoadData(price, it.responseInfo.toString())
                }
                val adTarget = interstitialHolder.holder as InterstitialAdTarget
                // The ad target is notified before the load listener, and both get the same data
                // object.
                adTarget.onAdLoaded(data)
                (interstitialHolder.listener as InternalLoadListener)
                    .onAdLoaded(adTarget, data)
            }
            17 -> {
                val interstitialHolder2 = target as InterstitialHolder
                val event2 = argument as LoadAdError
                // This follows the same NoFill mapping as the banner failure branch, here with the
                // interstitial target.
                val error2 = BMError(BMError.NoFill, event2.code, event2.message)
                (interstitialHolder2.listener as InternalLoadListener)
                    .onAdLoadFailed(interstitialHolder2.holder as InterstitialAdTarget, error2)
            }
            18 -> {
                (target as InterstitialRevenueCallback).callback.onPaidEvent(
                    AdUtils.convertAdValue(argument as AdValue)
                )
            }
            19 -> {
                val rewardedHolder = target as RewardedHolder
                val event3 = argument as LoadAdError
                // This uses the same NoFill mapping, reported against the rewarded target.
                val error3 = BMError(BMError.NoFill, event3.code, event3.message)
                (rewardedHolder.listener as InternalLoadListener)
                    .onAdLoadFailed(rewardedHolder.holder as RewardedAdTarget, error3)
            }
            20 -> {
                val rewardedHolder2 = target as RewardedHolder
                val loadedAd2 = argument as RewardedAd?
                val data2 = loadedAd2?.let {
                    // field path that leads to the estimated price inside the loaded ad
                    val price = AdUtils.readEstimatedPrice(
                        it,
                        arrayOf("zzb", "zza", "b", "k", "ae")
                    )
                    InternalAdLoadData(price, it.responseInfo.toString())
                }
                val adTarget2 = rewardedHolder2.holder as RewardedAdTarget
                adTarget2.onAdLoaded(data2)
                (rewardedHolder2.listener as InternalLoadListener)
                    .onAdLoaded(adTarget2, data2)
            }
            21 -> {
                (target as RewardedRevenueCallback).callback.onPaidEvent(
                    AdUtils.convertAdValue(argument as AdValue)
                )
            }
            22 -> {
                val listeners = target as List<BannerListener>
                val bannerView = argument as BannerView
                // Adapter info is read fresh for each listener and stored on it before didShow
                // runs. Each listener reports with its own owner.
                for (listener in listeners) {
                    val info = bannerView.imAdapterInfo
                    listener.adapterInfo = info
                    listener.didShow(listener.owner, info)
                }
            }
            23 -> {
                InMobiBanner.a(target as InMobiBanner, argument as BannerRequest)
            }
            24 -> {
                val reference = target as SessionReference
                val manager = reference.manager
                // A session is acquired only while the manager is prepared and this reference is
                // not released. The looper is force-unwrapped, so a prepared manager without a
                // playback looper throws. The reference is registered with the manager only after
                // acquisition succeeds.
                if (manager.prepareCount != 0 && !reference.released) {
                    val looper = manager.playbackLooper!!
                    reference.session =
                        manager.acquireSession(
                            looper,
                            reference.eventDispatcher,
                            argument as androidx.media3.common.Format,
                            false
                        )
                    manager.references.add(reference)
                }
            }
            25 -> {
                ReportingController.recordEvent(target as ReportingController, argument as ReportingEvent)
            }
            26 -> {
                ReportingController.recordTracker(target as ReportingController, argument as ReportingTracker)
            }
            27 -> {
                val holder = target as ForegroundRunner
                val future = argument as PendingFuture
                // If the holder's own future was cancelled, the pending future is cancelled too.
                // Otherwise it is chained to the worker's foreground-info future.
                if (holder.future.value is Cancellation) {
                    future.cancel(true)
                } else {
                    future.setFuture(holder.worker.getForegroundInfoAsync())
                }
            }
            28 -> {
                val prefs = target as FilePreferences
                val data = argument as HashMap<String, Any>
                FilePreferences.replaceAll(prefs, data)
            }
            else -> {
                val translateActivity = target as WelcomeActivity2
                Intent().apply {
                    // The close-play broadcast goes out before any routing, on every path through
                    // this branch.
                    action = "Br_Action_closePlay"
                }.also {
                    translateActivity.sendBroadcast(it)
                }
                // The notify code defaults to 0 when the extra is missing, which sends control to
                // the non-notify routing below.
                val notifyCode = translateActivity.intent.getIntExtra("key_notify_code", 0)
                // The entity is read from the shared reference's current element and may be null.
                // Missing ids below fall back to 0.
                val playerEntity = (argument as Ref.ObjectRef<*>).element as ShortPlay?
                if (notifyCode == 1) {
                    // isALdTO keeps repeated runs from starting a second screen.
                    if (!translateActivity.isALdTO) {
                        // With the main screen already present, the message screen is launched
                        // directly. This path leaves isALdTO unchanged.
                        if (MainActivity.mainIsHave == true) {
                            NovelMsgActivity.launch(
                                translateActivity,
                                playerEntity?.id ?: 0L,
                                "notify"
                            )
                        } else {
                            val intent = Intent(translateActivity, MainActivity::class.java).apply {
                                putExtra("novelId", playerEntity?.id ?: 0L)
                                putExtra("fromNotifyJson", translateActivity.notiyJson)
                            }
                            if (!translateActivity.isALdTO) {
                                translateActivity.isALdTO = true
                                translateActivity.startActivity(intent)
                            }
                        }
                    }
                } else {
                    // The main screen opens when an entity exists and its id is 0 or 1, or its
                    // total is 0. A null entity skips to the play-or-main choice below.
                    if (playerEntity != null && (playerEntity.id == 0L || playerEntity.id == 1L || playerEntity.total == 0)) {
                        val novelId = playerEntity.id
                        // Only an id above 1 is recorded, which can happen here only through total
                        // being 0. For example, id 42 with total 0 sets notifyDramaId to "42",
                        // while id 1 sets nothing.
                        if (novelId > 1L) {
                            WelcomeActivity2.notifyDramaId = novelId.toString()
                        }
                        val intent = Intent(translateActivity, MainActivity::class.java)
                        if (!translateActivity.isALdTO) {
                            translateActivity.isALdTO = true
                            translateActivity.startActivity(intent)
                        }
                    } else {
                        // This is reached for a null entity, or for an id above 1 with a nonzero
                        // total. The standalone player opens if the main screen exists; otherwise
                        // the main screen opens with the notify JSON.
                        if (MainActivity.mainIsHave == true) {
                            AlonePlayActivity.fromSource = "notify"
                            val intent2 = Intent(translateActivity, AlonePlayActivity::class.java).apply {
                                putExtra("json", translateActivity.notiyJson)
                            }
                            if (!translateActivity.isALdTO) {
                                translateActivity.isALdTO = true
                                translateActivity.startActivity(intent2)
                            }
                        } else {
                            val intent3 = Intent(translateActivity, MainActivity::class.java).apply {
                                putExtra("fromNotifyJson", translateActivity.notiyJson)
                            }
                            if (!translateActivity.isALdTO) {
                                translateActivity.isALdTO = true
                                translateActivity.startActivity(intent3)
                            }
                        }
                    }
                }
                // Whatever route was taken, including none when isALdTO was already set, the flag
                // is reset and the welcome activity finishes.
                WelcomeActivity2.isFromNitify = false
                translateActivity.finish()
            }
        }
    }
}
