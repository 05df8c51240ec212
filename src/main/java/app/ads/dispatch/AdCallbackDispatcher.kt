/*
 * A single callback class implements many unrelated listener interfaces. Each call site builds it
 * with an integer kind and two captured values. The interface method that gets invoked casts first
 * and second to the types that call site supplied. create, onResponse, execute and invoke choose
 * their behaviour by switching on kind, while the other methods ignore it. The three constructor
 * fields are the only state, and they are never reassigned. A call site that pairs a kind or a
 * payload with the wrong types fails with a ClassCastException at the cast.
 */
package app.ads.dispatch

import ad.mediation.fullscreen.AdLoadListener as NativeAdLoadCallback
import app.config.AppEvaluateManager as AdRewardManager
import app.config.RemoteConfigReader as RemoteConfigStore
import adsdk.AdLoadRequest
import adsdk.AdResponse
import adsdk.AdResponseListener
import adsdk.BannerAd
import adsdk.BannerAdListener
import adsdk.InterstitialAd
import adsdk.InterstitialAdListener
import adsdk.RewardedAd
import adsdk.RewardedAdListener
import adtasks.AdDeliveryTask
import analytics.PlaybackAnalyticsCollector
import androidx.media3.exoplayer.analytics.AnalyticsListener as PlaybackAnalyticsListener
import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime as PlaybackEventTime
import android.content.Context
import android.graphics.Point
import android.view.View
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.common.Metadata
import autologging.AutoLogRunnable
import autologging.AutoLogTrigger
import com.facebook.FacebookSdk
import com.facebook.internal.FetchedAppSettings
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.common.collect.ImmutableList
import completion.CompletionHandler
import safety.CrashGuard
import androidx.media3.exoplayer.DecoderCounters as DecoderStats
import download.DownloadRequest
import download.DownloadWorker
import filecallback.FileReadyCallback
import kotlinx.coroutines.Deferred as DeferredValue
import kotlinx.coroutines.Job as JobCore
import androidx.media3.common.DeviceInfo as DeviceDetails
import androidx.media3.common.FlagSet as EventFlags
import androidx.media3.common.MediaMetadata as MediaDetails
import androidx.media3.common.TrackGroup as MediaTrackGroup
import androidx.media3.common.PlaybackException as PlaybackError
import androidx.media3.common.Player as PlaybackPlayer
import androidx.media3.common.Player.Commands as PlayerCommands
import androidx.media3.common.TrackSelectionParameters as SelectionParameters
import androidx.media3.common.Tracks as TrackSet
import androidx.media3.common.VideoSize as VideoDimensions
import mediautil.IterationFinishedEvent
import mediautil.ListenerEvent
import androidx.media3.common.util.Util as MediaUtil
import ads2.AdSlot as NativeAdSlot
import com.chad.library.adapter.base.BaseQuickAdapter as BaseListAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import selector.OptionItem
import selector.OptionListAdapter
import selector.OptionSheetFragment
import trackselection.TextTrackInfo
import trackselection.TrackInfoFactory
import androidx.media3.common.TrackSelectionParameters as TrackSelectorParameters
import trackselection.VideoTrackInfo
import java.io.File

/**
 * One callback object shared by many call sites: [kind] selects the behaviour,
 * [first] and [second] hold the captured values.
 */
class AdCallbackDispatcher(@JvmField val kind : Int, @JvmField val first : Any?, @JvmField val second : Any?) : DeferredAction, AdResponseListener, ListenerEvent, IterationFinishedEvent, OnItemClickListener, OnCompleteListener<Void>, TrackInfoFactory, CallbackToFutureAdapter.Resolver<Any?>, FileReadyCallback, NativeAd.OnNativeAdLoadedListener, OnPaidEventListener, SynchronizationGuard.CriticalSection<Any?>, ListenerSet.Event<Any?> {

	/**
	 * first holds the nullable fetched app settings and second holds the app id. Auto logging
	 * starts only when both the settings and the SDK flag enable it. Each stage is wrapped by
	 * CrashGuard, so a class flagged as crashing makes the method return early, and a throwable is
	 * reported to the guard instead of propagating.
	 */
	override fun perform() {
		// This cast runs before the crash-guard check, so second must be a non-null String on
		// every call, even when the guard would return straight away.
		val appId = second as String
		if (CrashGuard.isObjectCrashing(AutoLogTrigger::class.java)) {
			return
		}
		try {
			// A null settings object is accepted and simply keeps auto logging off.
			val settings = first as FetchedAppSettings?
			val enabledInSettings = settings != null && settings.automaticLoggingEnabled
			val autoLogEnabled : Boolean
			if (!CrashGuard.isObjectCrashing(FacebookSdk::class.java)) {
				// If the auto-log call throws, the feature counts as disabled rather than
				// failing the whole start.
				autoLogEnabled = try {
					FacebookSdk.getAutoLogAppEventsEnabled()
				} catch (e : Throwable) {
					CrashGuard.handleThrowable(FacebookSdk::class.java, e)
					false
				}
			} else {
				autoLogEnabled = false
			}
			// Both flags must be true. For example, settings that enable logging combined with an
			// SDK flag of false start nothing.
			if (enabledInSettings && autoLogEnabled) {
				val trigger = AutoLogTrigger
				if (CrashGuard.isObjectCrashing(trigger)) {
					return
				}
				try {
					// Start only once per process
					if (AutoLogTrigger.started) {
						return
					}
					// The flag is set before the runnable is submitted, so a second call that
					// arrives while the runnable is still queued already returns at the started
					// check.
					AutoLogTrigger.started = true
					FacebookSdk.getExecutor().execute(AutoLogRunnable(appId, 0))
				} catch (e : Throwable) {
					// A failure during the start itself is reported against the trigger object,
					// while the outer catch reports against the trigger class.
					CrashGuard.handleThrowable(trigger, e)
				}
			}
		} catch (e : Throwable) {
			CrashGuard.handleThrowable(AutoLogTrigger::class.java, e)
		}
	}

	/**
	 * first is the option adapter that owns the sheet fragment, and second is the adapter whose
	 * data list holds the Int values. The clickedAdapter parameter is not read, and position
	 * indexes second's data.
	 */
	override fun onItemClick(clickedAdapter : BaseListAdapter<*, *>, view : View, position : Int) {
		val adapter = second as BaseListAdapter<*, *>
		val optionAdapter = first as OptionListAdapter
		val fragment : OptionSheetFragment = optionAdapter.fragment
		fragment.selectionChanged = true
		val options = fragment.options
		val size = options.size
		val currentIndex = fragment.currentIndex
		// When the stored index is not below the option count, as with an empty option list,
		// nothing is deselected.
		if (size > currentIndex) {
			(options[currentIndex] as OptionItem).selected = false
		}
		// An exception from the cast or from applyValue is swallowed. If applyValue throws,
		// currentValue keeps its old value, but the refresh and dismissal below still run.
		try {
			fragment.applyValue(adapter.data[position] as Int?)
			fragment.currentValue = adapter.data[position] as Int?
		} catch (e : Exception) {
		}
		optionAdapter.notifyDataSetChanged()
		// The dialog is dismissed only while the fragment is attached, and a null selectionDialog
		// is skipped.
		if (fragment.isAdded) {
			fragment.selectionDialog?.dismiss()
		}
	}

	/**
	 * Kind 19 builds video track infos with a viewport filter. Any other kind builds text track
	 * infos, with second taken as a nullable language String.
	 */
	override fun create(rendererIndex : Int, group : MediaTrackGroup, formatSupport : IntArray) : ImmutableList<Any> {
		when (kind) {
			19 -> {
				// second holds the mixed-MIME support for each renderer, indexed by renderer.
				val mixedMimeTypeSupport = (second as IntArray)[rendererIndex]
				val parameters = first as TrackSelectorParameters
				val viewportWidth = parameters.viewportWidth
				// Smallest pixel count that still fills the viewport; MAX_VALUE means no limit
				var maxVideoPixels = Int.MAX_VALUE
				// A pixel limit is computed only when both viewport dimensions are set, meaning
				// neither is MAX_VALUE.
				if (viewportWidth != Int.MAX_VALUE) {
					val viewportHeight = parameters.viewportHeight
					if (viewportHeight != Int.MAX_VALUE) {
						for (index in 0 until group.length) {
							val format = group.getFormat(index)
							val width = format.width
							// Formats whose width or height is zero or negative are skipped and
							// never set the limit.
							if (width > 0) {
								val height = format.height
								if (height > 0) {
									val maxWidth : Int
									val maxHeight : Int
									// Swap the viewport axes when the orientations differ and rotation is allowed
									if (parameters.viewportOrientationMayChange && (width > height) != (viewportWidth > viewportHeight)) {
										maxHeight = viewportWidth
										maxWidth = viewportHeight
									} else {
										maxWidth = viewportWidth
										maxHeight = viewportHeight
									}
									// These cross products decide which axis limits the fit while
									// keeping the format's aspect ratio. For a 1280x720 format in
									// a 1000x1000 box, 1280000 >= 720000, so the fitted point is
									// (1000, ceil(720000/1280) = 563).
									val scaledWidth = width * maxHeight
									val scaledHeight = height * maxWidth
									val point : Point
									if (scaledWidth >= scaledHeight) {
										point = Point(maxWidth, MediaUtil.ceilDivide(scaledHeight, width))
									} else {
										point = Point(MediaUtil.ceilDivide(scaledWidth, height), maxHeight)
									}
									val formatWidth = format.width
									val pixelCount = formatWidth * height
									// A format counts if it reaches at least 98% of the fitted
									// size on both axes and has fewer pixels than the current
									// best. In the example, 1280 >= 980 and 720 >= 551, so the
									// limit becomes 921600.
									if (formatWidth >= (point.x * 0.98f).toInt() && height >= (point.y * 0.98f).toInt() && pixelCount < maxVideoPixels) {
										maxVideoPixels = pixelCount
									}
								}
							}
						}
					}
				}
				val builder = ImmutableList.builder<Any>()
				for (index in 0 until group.length) {
					val pixelCount = group.getFormat(index).pixelCount
					// With no limit every format is marked as selected. When a limit exists, a
					// format with an unknown pixel count of -1 is not selected.
					val selectedByViewport = maxVideoPixels == Int.MAX_VALUE || pixelCount != -1 && pixelCount <= maxVideoPixels
					val support = formatSupport[index]
					builder.add(VideoTrackInfo(rendererIndex, group, index, parameters, support, mixedMimeTypeSupport, selectedByViewport))
				}
				return builder.build()
			}
			else -> {
				val builder = ImmutableList.builder<Any>()
				for (index in 0 until group.length) {
					val support = formatSupport[index]
					// The casts run inside the loop, so an empty group returns an empty list
					// without touching first or second.
					val parameters = first as TrackSelectorParameters
					val language = second as String?
					builder.add(TextTrackInfo(rendererIndex, group, index, parameters, support, language))
				}
				return builder.build()
			}
		}
	}

	/**
	 * first is the analytics collector and second is the player. The finished iteration's flags
	 * are passed to the collector's static dispatch unchanged.
	 */
	override fun onIterationFinished(listener : Any?, flags : EventFlags) {
		val analyticsListener = listener as PlaybackAnalyticsListener
		PlaybackAnalyticsCollector.dispatchPlayerEvents(first as PlaybackAnalyticsCollector, second as PlaybackPlayer, analyticsListener, flags)
	}

	/**
	 * The request and the file are stored on the worker before its completion action runs, so that
	 * action reads both. When no action is set, the values are only stored.
	 */
	override fun onFileReady(file : File) {
		val worker = first as DownloadWorker
		worker.request = second as DownloadRequest
		worker.file = file
		worker.completionAction?.run()
	}

	/**
	 * Kind 1 re-posts delivery onto the request's handler with second as the listener. Kinds 2 and
	 * 3 wrap the response in a banner or interstitial and call the listener on the current thread.
	 * Every other kind, such as 7, builds a rewarded ad.
	 */
	override fun onResponse(response : AdResponse) {
		when (kind) {
			1 -> {
				val request = first as AdLoadRequest
				request.handler.post(AdDeliveryTask(1, request, second as AdResponseListener, response))
			}
			2 -> {
				val request = first as AdLoadRequest
				val ad = BannerAd(request.appContext, request.unitId, response)
				(second as BannerAdListener).onLoad(ad)
			}
			3 -> {
				val request = first as AdLoadRequest
				val ad = InterstitialAd(request.appContext, request.unitId, response)
				(second as InterstitialAdListener).onLoad(ad)
			}
			else -> {
				val request = first as AdLoadRequest
				val ad = RewardedAd(request.appContext, request.unitId, response)
				(second as RewardedAdListener).onLoad(ad)
			}
		}
	}

	/**
	 * first must be both a Deferred and a Job. The handler completes the future when the job
	 * finishes, and second is returned as the resolver's debug tag for the future.
	 */
	override fun attachCompleter(completer : CallbackToFutureAdapter.Completer<Any?>) : Any? {
		val deferred = first as DeferredValue<*>
		val handler = CompletionHandler(19, completer, deferred)
		(deferred as JobCore).invokeOnCompletion(handler)
		return second
	}

	/**
	 * Kind 26 marks the given persisted events as successful in the uploader's store. Any other
	 * kind treats second as a map from String keys to Int counts and records each entry as a drop
	 * with reason INVALID_PAYLOD, so an empty map records nothing. The method always returns null.
	 */
	override fun execute() : Any? {
		when (kind) {
			26 -> {
				@Suppress("UNCHECKED_CAST")
				(first as Uploader).eventStore.recordSuccess(second as Iterable<PersistedEvent>)
			}
			else -> {
				val uploader = first as Uploader
				for (entry in (second as Map<*, *>).entries) {
					val count = (entry.value as Int).toLong()
					val reason = LogEventDropped.Reason.INVALID_PAYLOD
					val key = entry.key as String
					uploader.clientHealthMetricsStore.recordLogEventDropped(count, reason, key)
				}
			}
		}
		return null
	}

	/**
	 * first is the event time, and the listener is cast to the type its kind expects. Kinds 5, 6
	 * and 8 to 15 use the media3 collector.
	 */
	override fun invoke(listener : Any?) {
		when (kind) {
			5 -> {
				val analyticsListener = listener as PlaybackAnalyticsListener
				PlaybackAnalyticsCollector.dispatchCommandsChanged(first as PlaybackEventTime, second as PlayerCommands, analyticsListener)
			}
			6 -> {
				val analyticsListener = listener as PlaybackAnalyticsListener
				PlaybackAnalyticsCollector.dispatchPlayerError(first as PlaybackEventTime, second as PlaybackError, analyticsListener)
			}
			8 -> {
				val analyticsListener = listener as PlaybackAnalyticsListener
				PlaybackAnalyticsCollector.dispatchDeviceInfoChanged(first as PlaybackEventTime, second as DeviceDetails, analyticsListener)
			}
			9 -> {
				val analyticsListener = listener as PlaybackAnalyticsListener
				PlaybackAnalyticsCollector.dispatchMetadata(first as PlaybackEventTime, second as Metadata, analyticsListener)
			}
			10 -> {
				val analyticsListener = listener as PlaybackAnalyticsListener
				PlaybackAnalyticsCollector.dispatchMediaDetailsChanged(first as PlaybackEventTime, second as MediaDetails, analyticsListener)
			}
			11 -> {
				val analyticsListener = listener as PlaybackAnalyticsListener
				PlaybackAnalyticsCollector.dispatchCues(first as PlaybackEventTime, second as List<*>, analyticsListener)
			}
			12 -> {
				val analyticsListener = listener as PlaybackAnalyticsListener
				PlaybackAnalyticsCollector.dispatchTracksChanged(first as PlaybackEventTime, second as TrackSet, analyticsListener)
			}
			13 -> {
				val analyticsListener = listener as PlaybackAnalyticsListener
				PlaybackAnalyticsCollector.dispatchSelectionParametersChanged(first as PlaybackEventTime, second as SelectionParameters, analyticsListener)
			}
			14 -> {
				val analyticsListener = listener as PlaybackAnalyticsListener
				PlaybackAnalyticsCollector.dispatchDecoderEnabled(first as PlaybackEventTime, second as DecoderStats, analyticsListener)
			}
			15 -> {
				val analyticsListener = listener as PlaybackAnalyticsListener
				PlaybackAnalyticsCollector.dispatchVideoSizeChanged(first as PlaybackEventTime, second as VideoDimensions, analyticsListener)
			}
			// Kind 28 and the fallback branch use the exoplayer2 listener and event-time types, so
			// the listener set these kinds are invoked on must hold that API's listeners.
			28 -> {
				val attributes = second as AudioAttributes
				val analyticsListener = listener as AnalyticsListener
				DefaultAnalyticsCollector.notifyAudioAttributesChanged(first as AnalyticsListener.EventTime, attributes, analyticsListener)
			}
			else -> {
				val parameters = second as PlaybackParameters
				val analyticsListener = listener as AnalyticsListener
				DefaultAnalyticsCollector.notifyPlaybackParametersChanged(first as AnalyticsListener.EventTime, parameters, analyticsListener)
			}
		}
	}

	/**
	 * The task's result is not checked, so the reward update runs on both success and failure.
	 * freeEP falls back to 10 when either the config or its give_ep value is null.
	 */
	override fun onComplete(task : Task<Void>) {
		val manager = first as AdRewardManager
		val savedAd = manager.adBean
		if (savedAd != null) {
			val config = RemoteConfigStore.getVideoSetConfig()
			savedAd.freeEP = config?.give_ep ?: 10
		}
		// The save runs even when adBean is null and is skipped only when adDao is null. The
		// dialog is shown afterwards with the Context taken from second.
		manager.adDao?.updateData(manager.adBean)
		manager.showResultDialog(second as Context, "1")
	}

	/**
	 * The slot is fully populated, and lastShowTime is stamped with the load time, before the
	 * callback in second receives it.
	 */
	override fun onNativeAdLoaded(nativeAd : NativeAd) {
		val slot = first as NativeAdSlot
		slot.isLoaded = true
		slot.nativeAd = nativeAd
		slot.applyResponseInfo(nativeAd.responseInfo)
		slot.lastShowTime = System.currentTimeMillis()
		(second as NativeAdLoadCallback).onAdLoaded(slot)
	}

	/**
	 * The response info is read from the native ad held in second and forwarded, together with the
	 * paid value, to the slot in first.
	 */
	override fun onPaidEvent(adValue : AdValue) {
		val responseInfo = (second as NativeAd).responseInfo
		(first as NativeAdSlot).onPaidEvent(adValue, responseInfo)
	}
}
