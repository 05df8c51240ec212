/*
 * One listener object serves many unrelated callback interfaces, and each method casts the
 * constructor's target to the type that callback needs. Methods shared by several cases (item
 * clicks, error dispatch, player events) switch on kind to choose the target type and the action,
 * while the other methods each expect a single target type. The class keeps no state beyond its
 * two constructor values, but its click and service-check handlers write the shared static fields
 * AlonePlayActivity.fromSource and FeedManager.isInitial. Callers must pair kind with a matching
 * target, because a mismatch throws ClassCastException.
 */
package app.ads.dispatch

import ad.controller.AdErrorListener
import ad.controller.AdLoadError
import ad.controller.AdLoadListener
import ad.controller.FiveAdLoadListener
import ad.controller.LoadListener
import app.adapter.BaseItemAdapter
import ads.reporting.AdEventReporter
import kotlin.Pair as EventParam
import app.billing.InAppUpdateManager
import app.cache.loader.CacheLoader
import com.example.syvanix.http.video.VideoNetGetUtils as DownloadManager
import app.home.FeedListCallback
import app.home.HomeViewModel
import app.home.MeFragment
import app.home.VideoDataCallback
import app.home2.FeedManager
import app.player.AlonePlayListFragment
import adview.ui.AdActionHandler
import adview.ui.AdStyle
import codec.CodecSupport
import codec.DeviceIdProvider
import codec.ScoredItem
import handlers.Callback
import app.listener.ItemClickListener
import loading.AdLoadRequest
import loading.LoaderFactory
import app.cache.loader.CacheStore.Handle as LoaderHandle
import androidx.media3.common.MediaMetadata as MediaDetails
import androidx.media3.common.VideoSize as VideoDimensions
import app.novel.ui.launch
import playback.PlayerEventSource
import scaling.ScaleSource
import androidx.media3.common.text.CueGroup as CueBatch

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.media3.common.Format
import androidx.media3.common.Metadata
import androidx.media3.common.Player

import androidx.media3.common.util.Util as ValueScaler
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.example.syvanix.bean.SaveShortPlay
import com.example.syvanix.bean.SaveDatabase
import com.example.syvanix.bean.video.LocalVideoBean
import com.example.syvanix.function.novel.NovelMsgActivity
import com.example.syvanix.function.video.AlonePlayActivity
import com.example.syvanix.function.video.EndRecommendActivity
import com.example.syvanix.function.video.HistoryActivity
import com.example.syvanix.function.video.SaveActivity
import com.example.syvanix.function.video.PlayActivity
import com.google.android.gms.tasks.OnFailureListener
import com.shortbox.drama.R

import io.bidmachine.media3.extractor.BinarySearchSeeker
import io.bidmachine.media3.extractor.FlacStreamMetadata

import net.pubnative.lite.sdk.db.OnDatabaseResetListener
import net.pubnative.lite.sdk.prefs.SessionImpressionPrefs

/**
 * Shared callback whose behaviour is picked by [kind]; [target] is the object the callback acts on.
 */
class MultiTypeListener(
    val target: Any,
    val kind: Int
) :
    BinarySearchSeeker.SeekTimestampConverter, OnFailureListener, Callback, ItemClickListener,
    PSSDK.ServiceCheckResultListener, AdActionHandler, AdStyle, LoaderFactory, DeviceIdProvider,
    OnDatabaseResetListener, OnItemChildClickListener {
    /**
     * Rebuilds the request with target as its Context, copies the caller's key and callback, and
     * turns both flags on whatever the incoming request had. The built request's fields then go to
     * a new CacheLoader.
     */
    override fun createRequest(adLoadRequest: AdLoadRequest): LoaderHandle {
        val request = AdLoadRequest.newBuilder(target as Context)
            .setKey(adLoadRequest.key)
            .setCallback(adLoadRequest.callback).setFlagOne(true).setFlagTwo(true).build()
        return CacheLoader(request.context, request.key, request.callback, request.flagOne, request.flagTwo)
    }

    override fun onItemClick(
        baseItemAdapter: BaseItemAdapter,
        view: View,
        position: Int
    ) {
        // Kinds 16 to 19 each name a screen, and any other kind is treated as a MeFragment, so an
        // unlisted kind with a different target fails on the cast.
        when (kind) {
            16 -> {
                with((target as AlonePlayListFragment)) {
                    // pageIndex, the pager and the episode grid are all updated here, so each of
                    // them reflects the clicked position.
                    pageIndex = position
                    dialogViewPager.setCurrentItem(position)
                    episodeGridAdapter.notifyDataSetChanged() // 刷新剧集列表
                }
            }


            17 -> {
                // fromSource is one static value shared by every launch, so it is assigned just
                // before each startActivity and keeps the last source used.
                AlonePlayActivity.fromSource = "drama_end_recommend"
                // The clicked row's playBean is serialized as a ShortPlay and passed under the
                // "json" extra; the row must be a LocalVideoBean or the cast throws.
                val shortPlayBean: String = (target as EndRecommendActivity).gson.toJson(
                    ((target as EndRecommendActivity).rcAdapter.items.get(position) as LocalVideoBean).playBean,
                    ShortPlay::class.java
                )
                (target as EndRecommendActivity).startActivity(
                    Intent(target, AlonePlayActivity::class.java).putExtra(
                        "json",
                        shortPlayBean
                    )
                )
                // The click is reported with the drama id before the recommendation screen is
                // finished, so back navigation does not return to it.
                AdEventReporter.trackEvent(
                    "drama_end_recommend", EventParam(
                        "action",
                        "click"
                    ),
                    (EventParam("drama_id", (target).endId.toString()))
                )
                (target).finish()
            }

            18 -> {
                val saveVideo: SaveShortPlay = (target as HistoryActivity).rcAdapter.items.get(
                    position
                ) as SaveShortPlay
                // A dataCode of 1 routes by id to NovelMsgActivity with source "history"; any
                // other code opens the player with the serialized ysBean at the saved seeIndex.
                if (saveVideo.dataCode == 1) {
                    NovelMsgActivity.launch(target as HistoryActivity, saveVideo.id, "history")
                } else {
                    AlonePlayActivity.fromSource = "history"
                    val shortPlay: String = (target as HistoryActivity).gson.toJson(
                        ((target as HistoryActivity).rcAdapter.items.get(position) as SaveShortPlay).ysBean,
                        ShortPlay::class.java
                    )
                    (target as HistoryActivity).startActivity(
                        Intent(target, AlonePlayActivity::class.java).putExtra("json", shortPlay)
                            .putExtra("index", saveVideo.seeIndex)
                    )
                }
            }

            19 -> {
                val shortPlays = ArrayList<ShortPlay>()
                // The clicked label becomes the filter, and a video is kept when any of its
                // categories has exactly that name. For example, the label "Romance" keeps a video
                // tagged Romance and Comedy but drops one tagged only Comedy.
                val categoryName: String = (target as PlayActivity).rcTypeAdpater.items[position] as String
                (target as PlayActivity).databind.categoryText.text = categoryName
                (target as PlayActivity).items.forEach { video ->
                    (video as ShortPlay).categories.forEach { category ->
                        if (category.name == categoryName) {
                            shortPlays.add(video)
                        }
                    }
                }
                (target as PlayActivity).rcAdpater.updateList(shortPlays)
            }

            else -> {
                // The adapter is read through adapter.value and cast to BaseItemAdapter, whose
                // items must be SaveShortPlay records.
                val saveVideo: SaveShortPlay =
                    ((target as MeFragment).adapter.value as BaseItemAdapter).items.get(position) as SaveShortPlay
                val activity = (target as MeFragment).activity
                // If the fragment has no host activity, the click is dropped and nothing is
                // launched.
                if (activity == null) return
                if (saveVideo.dataCode == 1) {
                    NovelMsgActivity.launch(activity, saveVideo.id, "history")
                } else {
                    // Uses the same routing as the history screen, but the Intent is built from
                    // requireContext(), which has a host here because activity was checked above.
                    AlonePlayActivity.fromSource = "history"
                    val shortPlay: String = (target as MeFragment).gson.toJson(
                        (((target as MeFragment).adapter.value as BaseItemAdapter).items.get(position) as SaveShortPlay).ysBean,
                        ShortPlay::class.java
                    )
                    (target as MeFragment).startActivity(
                        Intent(
                            (target as MeFragment).requireContext(),
                            AlonePlayActivity::class.java
                        ).putExtra("json", shortPlay)
                            .putExtra("index", saveVideo.seeIndex)
                    )
                }
            }
        }
    }


    override fun adjustValue(value: Int): Int {
        // Util.scaleLargeTimestamp computes the source value times 1 divided by the argument; e.g.
        // a source value of 5000 and an argument of 1000 give 5. The Long result is narrowed to
        // Int.
        return ValueScaler.scaleLargeTimestamp((target as ScaleSource).value, 1L, value.toLong()).toInt()
    }


    override fun dispatchError(error: AdLoadError) {
        // Kinds 4, 5 and 6 choose the listener interface whose onError receives the error, and
        // every other kind goes to AdLoadListener.
        when (kind) {
            4 -> (target as LoadListener).onError(error)
            5 -> (target as FiveAdLoadListener).onError(error)
            6 -> (target as AdErrorListener).onError(error)
            else -> {
                (target as AdLoadListener).onError(error)
            }
        }
    }

    override operator fun invoke(listener: Any?) {
        // target holds the event payload and listener is passed in on each call, so one instance
        // can deliver the same event to each Player.Listener it is invoked with. Any kind outside
        // 10 to 13 is reported as a video size change.
        when (kind) {
            10 -> {
                (listener as Player.Listener).onMediaMetadataChanged(
                    (target as MediaDetails)
                )
            }

            11 -> {
                (listener as Player.Listener).onCues(
                    (target as CueBatch)
                )
            }

            // Unlike kind 10, this reads the player's mediaMetadata at the moment of the call, so
            // each listener receives the value current at that time.
            12 -> {
                (listener as Player.Listener).onMediaMetadataChanged(
                    (target as PlayerEventSource).player.mediaMetadata
                )
            }

            13 -> {
                (listener as Player.Listener).onMetadata(
                    (target as Metadata)
                )
            }

            else -> {
                (listener as Player.Listener).onVideoSizeChanged(
                    (target as VideoDimensions)
                )
            }
        }
    }


    override fun onCheckResult(result: PSSDK.ServiceAvailableResult?) {
        // A null result leaves FeedManager.isInitial unchanged, but the report and both loads
        // below still run.
        if (result != null) {
            when (result) {
                PSSDK.ServiceAvailableResult.SUPPORT -> {
                    FeedManager.isInitial = true
                }

                PSSDK.ServiceAvailableResult.NOT_SUPPORT -> {
                    FeedManager.isInitial = false
                    AdEventReporter.trackEvent(
                        "copyright_event", EventParam(
                            "action",
                            "show"
                        )
                    )
                }

                else -> {
                    FeedManager.isInitial = false
                }
            }
        }
        // The flag is reported after it is settled, so the event carries this check's value, or
        // the earlier value when result was null.
        AdEventReporter.trackEvent(
            "pangleIsAllow", EventParam(
                "pangleIsAllow",
                FeedManager.isInitial
            )
        )
        // Both loads start whatever the result was, and both of their callbacks are built from the
        // same HomeViewModel.
        val homeViewModel = (target as HomeViewModel)
        val videoDataCallback =
            VideoDataCallback(homeViewModel,0)
        DownloadManager.getVideoAllList(videoDataCallback)
        PSSDK.requestFeedList(1, 400, FeedListCallback(homeViewModel))
    }



    override fun timeUsToTargetTime(outputPositionUs: Long): Long {
        // Converts an output position in microseconds to a sample number through the stream
        // metadata, and the seeker uses that number as its search target.
        return (target as FlacStreamMetadata).getSampleNumber(outputPositionUs)
    }

    /**
     * A failed task only clears updateInProgress, and the exception itself is not inspected.
     */
    override fun onFailure(exception: Exception) {
        (target as InAppUpdateManager).updateInProgress = false
    }
    override fun getScore(other: Any?): Int {
        val item = other as ScoredItem
        // This local shadows the target property for the rest of the method.
        val target = target as Format
        val otherKey = item.key
        // The item's key is compared first with the sample MIME type and, only on a mismatch, with
        // the key CodecSupport derives for the same format.
        var hasKey = otherKey == target.sampleMimeType
        if (!hasKey) {
            val myKey = CodecSupport.getSourceKey(target)
            hasKey = otherKey == myKey
        }
        // Both the key match and item.matches(target, false) are needed, so a matching key whose
        // matches call fails still scores 0.
        return if (hasKey && item.matches(target, false)) 1 else 0
    }
    /**
     * Kind 20, the saved list's row buttons: play opens the novel or the player at the saved
     * episode (as the history list does), save removes the row from the database and the list.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val activity = target as SaveActivity
        // The row is read before the view id is checked, so every child click casts its item to
        // SaveShortPlay.
        val saved = activity.rcAdapter.items[position] as SaveShortPlay
        when (view.id) {
            // Uses the history routing but passes "save" to the novel screen and "favorites" as
            // the player source.
            R.id.play -> if (saved.dataCode == 1) {
                NovelMsgActivity.launch(activity, saved.id, "save")
            } else {
                AlonePlayActivity.fromSource = "favorites"
                val shortPlay = activity.gson.toJson(saved.ysBean, ShortPlay::class.java)
                activity.startActivity(
                    Intent(activity, AlonePlayActivity::class.java).putExtra("json", shortPlay)
                        .putExtra("index", saved.seeIndex)
                )
            }

            R.id.save -> {
                // The record is deleted from the database first, then the same position is removed
                // from the adapter, and then loadRecords runs; clicks on views with other ids do
                // nothing.
                SaveDatabase.getDataBase(activity).recordDao.deleteData(saved)
                activity.rcAdapter.removeAt(position)
                activity.loadRecords()
            }
        }
    }

    /**
     * A database reset clears the session impression prefs held by target.
     */
    override fun onDatabaseReset() {
        (target as SessionImpressionPrefs).nukePrefs()
    }
}
