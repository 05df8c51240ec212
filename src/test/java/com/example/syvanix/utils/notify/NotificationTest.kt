package com.example.syvanix.utils.notify

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.TestWorkManagerImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.config.AppPrefs
import app.home.freshProcess
import app.home.shownTexts
import app.home.startFromLauncher
import app.home.startMainScreen
import app.media.MediaManager
import appserver.AppServer
import com.example.syvanix.R
import com.example.syvanix.bean.notify.media.MediaBean
import com.example.syvanix.function.WelcomeActivity2
import com.example.syvanix.function.novel.NovelMsgActivity
import com.example.syvanix.function.video.AlonePlayActivity
import com.example.syvanix.utils.CacheData
import com.example.syvanix.utils.MyFirebaseBredService
import com.example.syvanix.utils.TimerBroadcastReceiver
import com.example.syvanix.utils.notify.media.MediaTimingWorker
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** A push, a timed and a local notification and the media timer post a drama or a book with its cover; a tap opens it through the launcher. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class NotificationTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @After
    fun endProcess() {
        MyNitifyUtils.type0Qz = 1
        MyNitifyUtils.type2Qz = 1
        CacheData.isHt_short = false
        freshProcess()
    }

    /** Runs the main looper, its clock too, until [done] (covers load on Glide's threads). */
    private fun until(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(20)
        }
        assertTrue(what, done())
    }

    /** The notification of the drama or book [id], once posted: its view shows the cover. */
    private fun awaitPostedWithCover(id: Long): Notification {
        until("notification $id") { shadowOf(manager).getNotification(id.toInt()) != null }
        val posted = shadowOf(manager).getNotification(id.toInt())
        val cover = posted.contentView.apply(app, FrameLayout(app)).findViewById<ImageView>(R.id.iv).drawable
        assertTrue("with its cover", (cover as? BitmapDrawable)?.bitmap != null)
        return posted
    }

    /** Taps [notification]: the launcher that it opens leads on to the screen that this returns. */
    private fun tap(notification: Notification): Intent {
        val launch = shadowOf(notification.contentIntent).savedIntent
        assertEquals(WelcomeActivity2::class.java.name, launch.component?.className)
        val welcome = Robolectric.buildActivity(WelcomeActivity2::class.java, launch).setup().get()
        until("the launcher's next screen") { shadowOf(welcome).peekNextStartedActivity() != null }
        return shadowOf(welcome).nextStartedActivity
    }

    @Test
    fun aPushAndATimedNotificationPostWithTheirCoversAndTheirTapsOpenTheDramaAndTheBook() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val main = startMainScreen()
        MyNitifyUtils.showVideoNum = 0
        // the remote notify_config's weights: always the view with the cover beside the title (nomal2)
        MyNitifyUtils.type0Qz = 0
        MyNitifyUtils.type2Qz = 0

        // a push while the app is in the background: the recommended drama
        CacheData.isHt_short = true
        Robolectric.buildService(MyFirebaseBredService::class.java).create().get().onMessageReceived(RemoteMessage(Bundle()))
        val dramaId = MyNitifyUtils.tj_list[0].playBean!!.id
        val drama = tap(awaitPostedWithCover(dramaId))
        assertEquals(AlonePlayActivity::class.java.name, drama.component?.className)
        assertEquals(dramaId, Gson().fromJson(drama.getStringExtra("json"), ShortPlay::class.java).id)

        // the main screen's timer, once novel_showNum dramas were shown: a book
        MyNitifyUtils.showVideoNum = MyNitifyUtils.novel_showNum
        val bookId = MyNitifyUtils.novelList[(MyNitifyUtils.novel_index + 1) % MyNitifyUtils.novelList.size].book_id!!.toLong()
        TimerBroadcastReceiver.sendTime = 0
        main.sendBroadcast(Intent(TimerBroadcastReceiver.Br_Action_timer))
        val book = tap(awaitPostedWithCover(bookId))
        assertEquals(NovelMsgActivity::class.java.name, book.component?.className)
        assertEquals(bookId, book.getLongExtra("bookid", 0))
    }

    @Test
    fun leavingTheAppAFourthTimePostsALocalDramaWithTheAssetsTextsAndItsPosterAndItsTapOpensIt() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val main = startFromLauncher()
        // as on a new install: no timed notification shown yet
        MyNitifyUtils.showTJNum = 0
        MyNitifyUtils.showVideoNum = 0
        // each leave of the app sends the timer, here past its gate (notify_time); the fourth one is local
        for (left in 1..4) {
            TimerBroadcastReceiver.sendTime = 0
            main.sendBroadcast(Intent(TimerBroadcastReceiver.Br_Action_timer))
            until("leave $left") { MyNitifyUtils.showTJNum == left % 4 }
        }
        // the remote local_notify_config's dramas have no cover of their own: what shows is the remote drama_poster
        val local = MyNitifyUtils.localVideoList
        until("a local drama") { local.any { shadowOf(manager).getNotification(it.videoId!!.toInt()) != null } }
        val drama = local.first { shadowOf(manager).getNotification(it.videoId!!.toInt()) != null }
        val posted = awaitPostedWithCover(drama.videoId!!)
        assertEquals(listOf(drama.title, drama.msg), shownTexts(posted.contentView.apply(app, FrameLayout(app))).take(2))
        assertTrue(drama.title in listOf("A new drama just for you", "Your story continues"))
        val opened = tap(posted)
        assertEquals(AlonePlayActivity::class.java.name, opened.component?.className)
        assertEquals(drama.videoId, Gson().fromJson(opened.getStringExtra("json"), ShortPlay::class.java).id)
    }

    @Test
    fun theMediaTimerPostsTheStoredDramaAndEndsItsPreload() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // WorkManager as the app's start-up sets it up, for this test's app (the process is named after the package)
        app.applicationInfo.processName = app.packageName
        val config = Configuration.Builder().build()
        WorkManagerImpl.setDelegate(TestWorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor)))
        val drama = ShortPlay(90003L, "Return of the Runaway Heir", 8, 0, "", AppServer.start() + "cover/video-90003.png", "en")
        AppPrefs.getPrefs().edit().putString("mediaData", Gson().toJson(listOf(MediaBean("90003", drama.title, drama.desc, drama.coverImage, drama)))).commit()
        MediaManager.preloading = true
        val work = OneTimeWorkRequest.from(MediaTimingWorker::class.java)
        val workManager = WorkManager.getInstance(app).apply { enqueue(work) }
        until("the worker's end") { workManager.getWorkInfoById(work.id).get()!!.state.isFinished }
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(work.id).get()!!.state)
        until("the media notification") { shadowOf(manager).getNotification(90003) != null }
        assertFalse(MediaManager.preloading)
        WorkManagerImpl.setDelegate(null)
    }
}
