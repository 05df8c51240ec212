/*
 * Builds and posts the app's recommendation notifications. Each showTjNotify(fr) call picks a
 * novel, a stored local video or the next recommendation item, builds a small and a big
 * RemoteViews for it, and posts them once Glide has loaded the cover. The lists, rotation indexes,
 * counters and UI-type weights live in the companion object, so every instance shares them.
 * setData and setNovelDate fill that state and save it through MySpUtils, and refshData reloads it
 * when memory is empty. The small view must be built first, because building it sets the uiType
 * that the big view and getNorIntent read; when it yields no view, the item is posted as a
 * media-style notification instead.
 */
package com.example.syvanix.utils.notify

import android.Manifest
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.RemoteViews

import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import app.home2.FeedManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.example.syvanix.R
import com.example.syvanix.bean.notify.LocalNotifyVideoBean
import com.example.syvanix.bean.notify.NotifyBean
import com.example.syvanix.bean.notify.media.MediaBean
import com.example.syvanix.bean.novel.BookListRes
import com.example.syvanix.function.WelcomeActivity2
import com.example.syvanix.http.AnalysisShorft
import com.example.syvanix.utils.MySpUtils
import com.example.syvanix.utils.videoPlay.VideoDataUtils
import com.example.syvanix.utils.videoPlay.tryLong
import com.google.gson.Gson

import java.util.Random

/**
 * Per-instance state for one notification run: the context, the source tag and the chosen UI type.
 * showMediaNotification replaces context before it posts.
 */
class MyNitifyUtils(
    var context: Context
) {
    /**
     * Serves as both the channel id and its visible name; every notification here is posted on
     * this one channel.
     */
    var HF_CHANNEL_ID = "HF_CHANNEL_ID"
    var gson = Gson()
    /**
     * Source tag set by showTjNotify(fr); it is sent in each analytics event and in the key_type
     * extra.
     */
    var from = ""
    /**
     * UI type of the item being built: 0 and 1 are the two recommendation layouts, 2 is media and
     * 4 is the local layout. The small-view call sets it, and the big view and getNorIntent read
     * it afterwards.
     */
    var uiType = 0

    /**
     * Used only to pick the badge image in getTjView22.
     */
    var random = Random()

    companion object {
        var notify_media = false
        // showTJNum counts calls since the last local-video pick and is saved via MySpUtils;
        // showVideoNum counts video notifications since the last novel and lives only in memory.
        var showTJNum = 0
        var showVideoNum = 0
        // Relative weights of UI types 0, 1 and 2 for getShowType, read from the notify config
        // with 1 as the fallback.
        var type0Qz = 1
        var type1Qz = 1
        var type2Qz = 1

        // Rotation positions in tj_list and novelList; -1 makes the next call return 0. Only
        // tj_index is persisted.
        var tj_index = -1
        var novel_index = -1
        // Request code for each PendingIntent. Bumping it between notifications keeps their
        // request codes apart, so FLAG_UPDATE_CURRENT does not overwrite the extras of an earlier
        // notification's intent.
        var showReq = 1000

        // Intent extra keys read by the activity that a notification opens.
        var key_json = "key_json_notiy"
        var key_type = "key_type_notiy"
        var key_id = "key_id_notiy"
        var key_code = "key_notify_code"
        var key_source = "key_notify_source"
        var key_ui_type = "key_ui_type"

        // After this many video notifications in a row, the next call shows a novel; refshData may
        // replace the value from config.
        var novel_showNum = 3

        var tj_list = mutableListOf<NotifyBean>()
        var novelList = mutableListOf<BookListRes.BookInfo>()
        var localVideoList = mutableListOf<LocalNotifyVideoBean>()

        // Replaces the recommendation list and, when one is given, the local video list, then
        // saves both and loads the weights and the saved local counter. tj_index is kept, so
        // rotation continues and wraps to 0 if the new list is shorter.
        fun setData(tjLsit: MutableList<NotifyBean>, list: List<LocalNotifyVideoBean>?) {
            tj_list.clear()
            tj_list.addAll(tjLsit)
            MySpUtils.setNotifyList(tj_list)
            // A null list leaves the stored local videos untouched; a new process loads them.
            list?.let {
                localVideoList.clear()
                localVideoList.addAll(it)
                MySpUtils.setLocalNotifyList(it)
            }
            // Falls back to the saved local list only when none was passed and memory holds none.
            if (list == null && localVideoList.isEmpty()) {
                localVideoList = MySpUtils.getLocalNotifyList().toMutableList()
            }
            // The list is set, so refshData loads no weights: they are read from the config here.
            notify_media = MySpUtils.getCOnfigBean()?.notify_config?.notify_media ?: (false)
            type0Qz = MySpUtils.getCOnfigBean()?.notify_config?.nomal1 ?: (1)
            type1Qz = MySpUtils.getCOnfigBean()?.notify_config?.nomal2 ?: (1)
            type2Qz = MySpUtils.getCOnfigBean()?.notify_config?.media ?: (1)
            showTJNum = MySpUtils.getShowTjNotifNum()
        }

        // Replaces and saves the novel list; novel_index is kept, so rotation resumes and wraps to
        // 0 past the new end.
        fun setNovelDate(list: MutableList<BookListRes.BookInfo>) {
            novelList.clear()
            novelList.addAll(list)
            MySpUtils.setNotifyNovelList(list)
        }
    }

    /**
     * Advances the shared rotation through tj_list and saves the position. With three items the
     * indexes run 0, 1, 2, 0. On an empty list it returns 0, which equals the size, so
     * showTjNotify(fr) stops without posting.
     */
    fun getNextTjIndex(): Int {
        tj_index++
        showReq++
        if (tj_index >= tj_list.size) {
            tj_index = 0
        }
        MySpUtils.setNotifyShowIndex(tj_index)
        return tj_index
    }

    /**
     * Same rotation for novelList, without persisting the position; an empty list gives 0 and the
     * caller stops.
     */
    fun getNextNovelIndex(): Int {
        novel_index++
        showReq++
        if (novel_index >= novelList.size) {
            novel_index = 0
        }
        return novel_index
    }

    /**
     * Builds the PendingIntent that opens WelcomeActivity2. It carries the play item as JSON, the
     * source tag, the caller's type code (0 list, 1 novel, 2 local or media), a source name from
     * bean.type and a UI name from uiType. uiType must already be set for this notification.
     */
    fun getNorIntent(bean: NotifyBean, tjType: Int): PendingIntent {
        val mainIntent = Intent(context, WelcomeActivity2::class.java)
        val json = gson.toJson(bean.playBean)
        mainIntent.putExtra(key_json, json)
        mainIntent.putExtra(key_type, from)
        mainIntent.putExtra(key_code, tjType)

        // bean.type 3 (novels) and null (media beans) fall to the empty source name.
        val naSource = when (bean.type) {
            0 -> {
                "favorite_not_finish"
            }

            1 -> {
                "normal_not_finish"
            }

            2 -> {
                "firebase"
            }

            4 -> {
                "local"
            }

            else -> {
                ""
            }
        }

        // Same names as in the analytics events, plus 4 for the local layout.
        val nuiType = when (uiType) {
            1 -> {
                "nomal2"
            }

            2 -> {
                "media"
            }

            4 -> {
                "local_ui"
            }

            else -> {
                "nomal1"
            }
        }

        mainIntent.putExtra(key_source, naSource)
        mainIntent.putExtra(key_ui_type, nuiType)

        // The play id is narrowed to Int; a missing play gives 0.
        mainIntent.putExtra(key_id, (bean.playBean?.id ?: 0).toInt())

        // Uses showReq as the request code, so the callers bump it before a new notification's
        // intent is built.
        return PendingIntent.getActivity(
            context,
            showReq,
            mainIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Builds a novel view. The small call draws the UI type and logs the single show event; the
     * big call reuses that uiType. Type 2 gives no view, which sends showTjNotify(fr) to the media
     * path; a bean without playBean also gives null.
     */
    @SuppressLint("RemoteViewLayout")
    fun getNovelSmallView(nofityBean: NotifyBean, small: Boolean): RemoteViews? {
        if (small) {
            uiType = getShowType()
            if (uiType >= 3) {
                uiType = 0
            }
            val nuiType = when (uiType) {
                1 -> "nomal2"
                2 -> "media"
                else -> "nomal1"
            }

            AnalysisShorft.sendPointShort(
                "notify",
                "action" to "show",
                "novels_id" to (nofityBean.playBean?.id ?: 0).toString(),
                "from" to "${from}",
                "n_type" to "novel",
                "notify_ui" to nuiType
            )
        }
        nofityBean.playBean?.let {
            val view = if (uiType == 0) {
                getTjView11(it, small)
            } else if (uiType == 1) {
                getTjView22(it, small)
            } else {
                null
            }
            return view
        }
        return null
    }

    // Picks a UI type at random, weighted by the configured values
    fun getShowType(): Int {
        // Example with weights 2, 1, 1: the total is 4, draws 0 and 1 give 0, draw 2 gives 1 and
        // draw 3 gives 2.
        val nomal1Weight = type0Qz
        val nomal2Weight = type1Qz
        val mediaWeight = type2Qz
        val total = nomal1Weight + nomal2Weight + mediaWeight
        // The weights must sum to more than zero, since nextInt throws on a bound that is not
        // positive.
        val random = Random().nextInt(total)
        if (random < nomal1Weight) {
            return 0
        } else if (random < nomal1Weight + nomal2Weight) {
            return 1
        } else {
            return 2
        }
    }

    /**
     * Builds the view for a video item. Local items (type 4) alternate between the two bd layouts;
     * other items use the weighted UI type, as novels do. Only the small call picks the layout and
     * logs the show event, so it must run before the big call.
     */
    @SuppressLint("RemoteViewLayout")
    fun getTjSmallView(nofityBean: NotifyBean, small: Boolean): RemoteViews? {
        nofityBean.playBean?.let {
            if (nofityBean.type == 4) {
                if (small) {
                    // Flipped only on the small call, so the big view matches it and successive
                    // local notifications alternate layouts.
                    bedType = !bedType
                    uiType = 4
                    AnalysisShorft.sendPointShort(
                        "notify",
                        "action" to "show",
                        "drama_id" to (it.id).toString(),
                        "from" to "${from}",
                        "n_type" to "video",
                        "notify_source" to "local",
                        "notify_ui" to "local_ui"
                    )
                }
                if (bedType) {
                    return getBdView11(it, small)
                } else {
                    return getBdView22(it, small)
                }
            } else {
                if (small) {
                    uiType = getShowType()
                    if (uiType >= 3) {
                        uiType = 0
                    }
                    val nuiType = when (uiType) {
                        1 -> "nomal2"
                        2 -> "media"
                        else -> "nomal1"
                    }
                    val naSource = when (nofityBean.type) {
                        0 -> {
                            "favorite_not_finish"
                        }

                        1 -> {
                            "normal_not_finish"
                        }

                        2 -> {
                            "firebase"
                        }

                        else -> {
                            ""
                        }
                    }
                    // primary_type and secondary_type come from the locally cached video with the
                    // same id, or are empty.
                    AnalysisShorft.sendPointShort(
                        "notify",
                        "action" to "show",
                        "drama_id" to (it.id).toString(),
                        "from" to "${from}",
                        "primary_type" to (VideoDataUtils.getLocalVideoBeanById(it.id)?.primary_type
                            ?: ""),
                        "secondary_type" to (VideoDataUtils.getLocalVideoBeanById(it.id)?.secondary_type
                            ?: ""),
                        "n_type" to "video",
                        "notify_source" to naSource,
                        "notify_ui" to "${nuiType}"
                    )
                }
                // Type 2 yields null here, which routes the item to the media notification.
                val view = if (uiType == 0) {
                    getTjView11(it, small)
                } else if (uiType == 1) {
                    getTjView22(it, small)
                } else {
                    null
                }
                return view
            }
        }
        return null
    }

    /**
     * Starts true, so the first flip sends the first local notification to the bd2 layouts.
     */
    var bedType = true

    /**
     * Local layout 1 shows the title only; the big variant adds the watch-now button text.
     */
    @SuppressLint("RemoteViewLayout")
    fun getBdView11(bean: ShortPlay, small: Boolean): RemoteViews {
        val bdView = if (small) {
            RemoteViews(context.packageName, R.layout.notify_min_bd1_layout)
        } else {
            RemoteViews(context.packageName, R.layout.notify_big_bd1_layout).apply {
                setTextViewText(R.id.sure, context.getString(R.string.Watch_Now))
            }
        }
        bdView.setTextViewText(R.id.msg, bean.title)
        return bdView
    }

    /**
     * Local layout 2 shows the title and description, with the same button on the big variant.
     */
    @SuppressLint("RemoteViewLayout")
    fun getBdView22(bean: ShortPlay, small: Boolean): RemoteViews {
        val bdView = if (small) {
            RemoteViews(context.packageName, R.layout.notify_min_bd2_layout)
        } else {
            RemoteViews(context.packageName, R.layout.notify_big_bd2_layout).apply {
                setTextViewText(R.id.sure, context.getString(R.string.Watch_Now))
            }
        }
        bdView.setTextViewText(R.id.msg1, bean.title)
        bdView.setTextViewText(R.id.msg2, bean.desc)
        return bdView
    }

    /**
     * Recommendation layout 1 shows a flame before the title, then the description; null texts
     * become empty.
     */
    @SuppressLint("RemoteViewLayout")
    fun getTjView11(bean: ShortPlay, small: Boolean): RemoteViews {
        val bdView = if (small) {
            RemoteViews(context.packageName, R.layout.notify_min_1_layout)
        } else {
            RemoteViews(context.packageName, R.layout.notify_big_1_layout)
        }
        bdView.setTextViewText(R.id.name, "🔥 ${bean.title ?: ""}")
        bdView.setTextViewText(R.id.msg, bean.desc ?: "")
        return bdView
    }

    /**
     * Recommendation layout 2 shows the title, the description, a watch-free button on the big
     * variant and one of three badge images.
     */
    @SuppressLint("RemoteViewLayout")
    fun getTjView22(bean: ShortPlay, small: Boolean): RemoteViews {
        val bdView = if (small) {
            RemoteViews(context.packageName, R.layout.notify_min_2_layout)
        } else {
            RemoteViews(context.packageName, R.layout.notify_big_2_layout).apply {
                setTextViewText(
                    R.id.play,
                    context.resources.getString(R.string.watch_Free)
                )
            }
        }

        bdView.setTextViewText(R.id.name, bean.title ?: "")
        bdView.setTextViewText(R.id.msg, bean.desc ?: "")
        // Each view draws its own badge, so the small and big views of one notification may show
        // different badges.
        val rAngle = random.nextInt(3)
        when (rAngle) {
            0 -> {
                bdView.setImageViewResource(R.id.bz, R.mipmap.nt_bz1)
            }

            1 -> {
                bdView.setImageViewResource(R.id.bz, R.mipmap.nt_bz2)
            }

            else -> {
                bdView.setImageViewResource(R.id.bz, R.mipmap.nt_bz3)
            }
        }
        return bdView
    }

    /**
     * Reloads the shared state from MySpUtils when memory is empty, as after a process restart;
     * filled lists leave everything as it is. uiType gets a random start value, which the small
     * view then overrides.
     */
    fun refshData() {
        if (tj_list.size == 0) {
            val lit = MySpUtils.getNotifyList()
            tj_list.clear()
            tj_list.addAll(lit)
            tj_index = MySpUtils.getNotifyShowIndex()
            showTJNum = MySpUtils.getShowTjNotifNum()
            localVideoList = MySpUtils.getLocalNotifyList().toMutableList()

            uiType = Random().nextInt(3)

            notify_media = MySpUtils.getCOnfigBean()?.notify_config?.notify_media ?: (false)
            type0Qz = MySpUtils.getCOnfigBean()?.notify_config?.nomal1 ?: (1)
            type1Qz = MySpUtils.getCOnfigBean()?.notify_config?.nomal2 ?: (1)
            type2Qz = MySpUtils.getCOnfigBean()?.notify_config?.media ?: (1)
        }
        // An empty novel list is reloaded on each call, and each reload also resets novel_showNum,
        // with 2 as the fallback instead of the initial 3.
        if (novelList.size == 0) {
            novelList.clear()
            novelList.addAll(MySpUtils.getNotifyNovelList())
            novel_showNum = MySpUtils.getCOnfigBean()?.notify_config?.notify_number ?: (2)
        }
    }

    /**
     * Shows [bean] as the media notification (the media ui type, opening the app on its play) and
     * then runs [onEnd]. The app's own entry has no play and so no cover: nothing is posted for it.
     */
    /** Shows [bean] as the media notification when [show] is set. */
    fun showNotification(context: Context, bean: MediaBean, show: Boolean) {
        // Does nothing when show is false.
        if (show) showMediaNotification(context, bean) {}
    }

    /**
     * Switches this instance to the given context, forces the media UI type and a fresh request
     * code, then posts. onEnd runs as soon as the image load is started, because Glide delivers
     * the image later.
     */
    fun showMediaNotification(context: Context, bean: MediaBean, onEnd: () -> Unit) {
        this.context = context
        uiType = 2
        showReq++
        val notifyBean = NotifyBean(null, bean.playBean)
        // The bean has no type, so the intent carries an empty source name and type code 2.
        showMediaNotify(notifyBean, getNorIntent(notifyBean, 2))
        onEnd()
    }

    /**
     * Posts a media-style notification with the cover as its large icon. Nothing is posted for a
     * null bean, an empty coverImage, a failed load (CustomTarget's default onLoadFailed does
     * nothing) or a missing notification permission; the permission is checked only once the image
     * is ready.
     */
    fun showMediaNotify(bean: NotifyBean?, intents:PendingIntent) {
        bean?.let { nofityBean ->
            val style = androidx.media.app.NotificationCompat.MediaStyle()
                .setShowActionsInCompactView(0)

            //创建通知通道
            val channelCompat =
                NotificationChannelCompat.Builder(
                    HF_CHANNEL_ID,
                    NotificationManagerCompat.IMPORTANCE_HIGH
                )
                    .setName(HF_CHANNEL_ID)
                    .build()
            val notificationManager =
                NotificationManagerCompat.from(context)
            // An existing channel with this id keeps its settings when created again; only its
            // name can change.
            notificationManager.createNotificationChannel(channelCompat)

            // The single play action, shown in the compact view through
            // setShowActionsInCompactView(0), fires the same intent as tapping the notification.
            val action = NotificationCompat.Action.Builder(
                R.drawable.nt_play_icon,
                "play",
                intents
            ).build()

            // The play id is both the notification id and the group key, so a later notification
            // for the same play replaces this one.
            val notifyId = (nofityBean.playBean?.id ?: 0).toInt()

            var bitmap: Bitmap? = null
            val newImg = FeedManager.getPosterOrDefault(
                nofityBean.playBean?.id,
                nofityBean.playBean?.coverImage
            )

            // Checks coverImage itself, not the image returned by FeedManager.
            if (nofityBean.playBean?.coverImage.isNullOrEmpty()) {
                return
            }

            try {
                // The load is asynchronous; the notification is built only inside onResourceReady.
                Glide.with(context)
                    .asBitmap()
                    .override(300, 200)
                    .load(newImg)
                    .into(object : CustomTarget<Bitmap?>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap?>?
                        ) {
                            bitmap = resource
                            val builder = NotificationCompat.Builder(
                                context,
                                HF_CHANNEL_ID
                            )
                                .setSmallIcon(R.mipmap.icon)
                                .setContentIntent(intents)
                                .setContentTitle(nofityBean.playBean?.title ?: "")
                                .setContentText(nofityBean.playBean?.desc ?: "")
                                .setGroup(notifyId.toString())
                                .setAutoCancel(false)
                                .setOngoing(false)
                                .setStyle(style)
                                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                                .setPriority(NotificationCompat.PRIORITY_HIGH)
                                .setCategory(NotificationCompat.CATEGORY_TRANSPORT)
                                .addAction(action)
                                .setLargeIcon(bitmap)

                            val notification = builder.build()
                            if (ContextCompat.checkSelfPermission(
                                    context,
                                    Manifest.permission.POST_NOTIFICATIONS
                                ) !=
                                PackageManager.PERMISSION_GRANTED
                            ) {
                                return
                            }
                            notificationManager.notify(notifyId, notification)
                        }

                        // Nothing to release here; the bitmap has already been handed to the
                        // notification.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            //noop
                        }
                    })
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Posts a custom-view notification. The small view serves as both the collapsed and the
     * heads-up content, and bigView2, which may be null, as the expanded content. It cancels on
     * tap, and the play id as notification id makes a new post for the same play replace the old
     * one.
     */
    fun showTjNotify(
        bean: NotifyBean,
        bigView: RemoteViews,
        bigView2: RemoteViews?,
        intents: PendingIntent
    ) {
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        //创建通知通道
        val channelCompat =
            NotificationChannelCompat.Builder(
                HF_CHANNEL_ID,
                NotificationManagerCompat.IMPORTANCE_HIGH
            )
                .setName(HF_CHANNEL_ID)
                .build()
        val notificationManager =
            NotificationManagerCompat.from(context)
        notificationManager.createNotificationChannel(channelCompat)

        val notifyId = (bean.playBean?.id ?: 0).toInt()
        try {
            var builder = NotificationCompat.Builder(
                context,
                HF_CHANNEL_ID
            )
                .setSmallIcon(R.mipmap.qd_icon)
                .setCustomContentView(bigView)
                .setContentIntent(intents)
                .setGroup(notifyId.toString())
                .setCustomBigContentView(bigView2)
                .setCustomHeadsUpContentView(bigView)
                .setAutoCancel(true)
                .setOngoing(false)
            var notification = builder.build()
            notificationManager.notify(notifyId, notification)
        } catch (e: Exception) {
        }
    }

    /**
     * Posts one recommendation notification tagged with fr. The steps run in order: reload state,
     * advance the counters, choose the item, build the small view and then the big one, then build
     * the intent from the resulting uiType.
     */
    fun showTjNotify(
        fr: String
    ) {
        from = fr
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        refshData()
        // Both counters advance on every permitted call, including calls that end without posting.
        showTJNum++
        showVideoNum++

        var type = 1
        // type is the code passed to getNorIntent: 1 for a novel, 2 for a local video and 0 for a
        // list item.
        val nofityBean: NotifyBean
        val tjBitmap: RemoteViews?
        val tjBitmap2: RemoteViews?
        // After novel_showNum video notifications, a novel is shown instead
        if (showVideoNum > novel_showNum) {
            showVideoNum = 0
            val index = getNextNovelIndex()
            // An empty novel list gives index 0, so the call ends here after showVideoNum has
            // already been reset.
            if (index >= novelList.size) {
                return
            }
            val bean = novelList.get(index)
            // book_id defaults to "0" before tryLong converts it.
            val shortBean = ShortPlay(
                (bean.book_id ?: "0").tryLong(),
                bean.name,
                0,
                0,
                bean.info,
                bean.cover,
                ""
            )

            // Type 3 matches no source name in getNorIntent, so the intent's source is empty.
            nofityBean = NotifyBean(3, shortBean)
            tjBitmap = getNovelSmallView(nofityBean, true)
            tjBitmap2 = getNovelSmallView(nofityBean, false)
        } else {
            // A local video is chosen once more than three calls have passed since the last one,
            // and only if the local list is non-empty. After a reset to 0, the fourth call picks
            // local; if that call is a novel turn, the fifth does.
            if (showTJNum > 3 && localVideoList.size > 0) {
                showReq++
                val index = Random().nextInt(localVideoList.size)
                val localBean = localVideoList.getOrNull(index)
                val shortPlay = ShortPlay(
                    localBean?.videoId ?: 0L,
                    localBean?.title ?: "",
                    0,
                    0,
                    localBean?.msg ?: "",
                    localBean?.imgUrl ?: "",
                    ""
                )
                // Resetting showTJNum restarts the count toward the next local pick; the value is
                // saved below.
                nofityBean = NotifyBean(4, shortPlay)
                showTJNum = 0
                type = 2
            } else {
                // Next list item in rotation; an empty list ends the call.
                val index = getNextTjIndex()
                if (index >= tj_list.size) {
                    return
                }
                nofityBean = tj_list[index]
                type = 0
            }
            // Small view first: it draws uiType or flips bedType, and the big view reuses the
            // result.
            tjBitmap = getTjSmallView(nofityBean, true)
            tjBitmap2 = getTjSmallView(nofityBean, false)
        }

        // Saved on every posting path, so the local-pick count survives a restart.
        MySpUtils.setShowTjNotifNum(showTJNum)
        // Built after the views, so the intent's UI name matches the layout shown.
        val norPingIntent = getNorIntent(nofityBean, type)

        // Records the chosen item through MySpUtils before anything is posted.
        MySpUtils.setSeeNotifyBeab(nofityBean)

        // A null small view means UI type 2 or a missing playBean; the media path loads the cover
        // and checks permission on its own.
        if (tjBitmap == null) {
            showMediaNotify(nofityBean, norPingIntent)
            return
        }

        try {
            val newImg = FeedManager.getPosterOrDefault(
                nofityBean.playBean?.id,
                nofityBean.playBean?.coverImage
            )
            Glide.with(context)
                .asBitmap()
                .override(300, 200)
                .load(newImg)
                .into(object : CustomTarget<Bitmap?>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap?>?
                    ) {
                        // Only the custom views get the cover. The notification is posted once the
                        // image arrives, or with no image if the load fails or is cleared.
                        tjBitmap.setImageViewBitmap(R.id.iv, resource)
                        tjBitmap2?.setImageViewBitmap(R.id.iv, resource)
                        showTjNotify(
                            nofityBean,
                            tjBitmap,
                            tjBitmap2,
                            norPingIntent
                        )
                    }

                    // A failed load still posts the notification, without a cover.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        showTjNotify(
                            nofityBean,
                            tjBitmap,
                            tjBitmap2,
                            norPingIntent
                        )
                    }

                    // Uses the same notification id as the other callbacks, so a post here
                    // replaces any earlier one for this play instead of adding a second.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        showTjNotify(
                            nofityBean,
                            tjBitmap,
                            tjBitmap2,
                            norPingIntent
                        )
                    }
                })
        } catch (e: Exception) {
        }
    }
}
