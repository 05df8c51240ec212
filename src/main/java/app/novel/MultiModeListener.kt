/*
 * Implements many unrelated callback interfaces in one class and uses the constructor's mode
 * number to pick, inside each override, which behaviour runs; a mode not named in a when falls to
 * its else branch. The callbacks cover HTTP log output, ID3 frame filtering, codec scoring,
 * window-inset padding, player listener events, feature-manager completion that installs crash
 * handling and uploads stored reports, task completion that can start a push-topic subscription,
 * and releasing or shutting down resources. No state is kept besides mode, so the same instance
 * can serve every call of its mode.
 */
package app.novel

import android.view.View

import java.util.Objects
import androidx.media3.common.Player

import okio.Buffer

import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphRequestAsyncTask
import com.facebook.GraphRequestBatch
import com.facebook.internal.FeatureManager
import com.facebook.internal.Utility
import com.facebook.internal.Validate
import com.elvovia.ad.internal.view.F
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.Firebase
import com.google.firebase.messaging.messaging
import com.ss.ttvideoengine.SeekCompletionListener

import crash.CrashHandler
import crash.CrashReportSender

import errors.PlaybackFailure
import errors.PlayerTimeoutException

import androidx.media3.common.FlagSet

import androidx.media3.extractor.metadata.id3.Id3Decoder.FramePredicate as FrameFilter

import insets.InsetsListener

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import instrument.InstrumentFiles
import instrument.InstrumentReports
import instrument.ReportFileFilter
import instrument.ReportUploadCallback

import io.bidmachine.media3.common.util.Consumer
import io.bidmachine.media3.extractor.metadata.id3.Id3Decoder
import io.bidmachine.media3.extractor.mp3.Mp3Extractor

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util as JsonUtil

import okhttp3.logging.HttpLoggingInterceptor.Logger as HttpLogger

import androidx.media3.exoplayer.mediacodec.MediaCodecInfo as CodecInfo
import mediacodec.CodecScorer
import mediacodec.ScoreProvider

import network.LogSink

import playback.PlayerHolder

import androidx.media3.common.Player.Listener as PlayerEventListener
import player.PlayerImpl

import push.TopicCompleteListener

import safety.CrashGuard

import tracking.FeatureFlag

import transform.Transformer

import util.FlagsEvent
import util.ListenerEvent
import util.ResultConsumer
import androidx.media3.common.util.Util as SystemUtil

import androidx.core.view.OnApplyWindowInsetsListener as WindowInsetsListener
import androidx.core.view.WindowInsetsCompat as WindowInsetsWrapper

import java.io.File
import java.io.IOException
import java.util.concurrent.ExecutorService

import org.json.JSONException
import org.json.JSONObject

/**
 * One object that serves many small callbacks; [mode] selects which behaviour each call runs.
 */
class MultiModeListener(val mode: Int) : HttpLogger, Transformer, FrameFilter, InsetsListener, LogSink,
    Id3Decoder.FramePredicate, ListenerEvent, FlagsEvent, WindowInsetsListener, SeekCompletionListener,
    FeatureManager.Callback, OnCompleteListener<Any?>, ResultConsumer, ScoreProvider, CodecScorer, Consumer<Any?> {

    /**
     * Casts the listener to a media3 Player.Listener and passes it with the flag set to
     * PlayerImpl.dispatchEvents; mode is not consulted, and a listener of another type fails the
     * cast with ClassCastException.
     */
    override fun invoke(listener: Any?, flags: FlagSet) {
        PlayerImpl.dispatchEvents(listener as PlayerEventListener, flags)
    }

    override fun onCompleted(enabled: Boolean) {
        when (mode) {
            // Mode 16 only records the flag; it is skipped while CrashGuard marks FeatureFlag as
            // crashing, and any throwable from the set goes to CrashGuard instead of propagating.
            16 -> {
                if (!CrashGuard.isCrashing(FeatureFlag::class.java)) {
                    try {
                        FeatureFlag.enabledFlag.set(enabled)
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(FeatureFlag::class.java, e)
                    }
                }
                return
            }
            else -> {
                // Every other mode does nothing when the feature is off; when it is on, stored
                // crash reports may be sent, the crash handler is installed once, and CrashShield
                // may upload instrument reports.
                if (enabled) {
                    // Locking on the companion makes the null check and the assignment of
                    // CrashHandler.instance one step, so two concurrent callers cannot each wrap
                    // the default handler.
                    synchronized(CrashHandler.Companion) {
                        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                            CrashReportSender.sendReports()
                        }
                        if (CrashHandler.instance == null) {
                            // The existing default handler is captured and passed into the new
                            // CrashHandler before the new one replaces it as the default.
                            val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
                            val handler = CrashHandler(defaultUncaughtExceptionHandler)
                            CrashHandler.instance = handler
                            Thread.setDefaultUncaughtExceptionHandler(handler)
                        }
                    }
                    if (FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)) {
                        CrashShieldHandler.enable()
                        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                            if (!Utility.isDataProcessingRestricted) {
                                val reportDir = InstrumentFiles.getReportDir()
                                // A missing report directory and a null listFiles result both
                                // become an empty array, so the loop builds nothing and no batch
                                // is sent.
                                val files: Array<File> = if (reportDir == null) {
                                    arrayOf()
                                } else {
                                    reportDir.listFiles(ReportFileFilter(2)) ?: arrayOf()
                                }
                                val requests = ArrayList<GraphRequest>()
                                for (reportFile in files) {
                                    val report = InstrumentReports.load(reportFile)
                                    // Only reports whose isValid holds become a POST to the app's
                                    // instruments path, each with its own callback; a
                                    // JSONException while building a payload drops just that
                                    // report.
                                    if (report.isValid) {
                                        val payload = JSONObject()
                                        try {
                                            payload.put("crash_shield", report.toString())
                                            val path = String.format("%s/instruments", FacebookSdk.getApplicationId())
                                            val callback = ReportUploadCallback(report, 0)
                                            requests.add(GraphRequest.newPostRequest(null, path, payload, callback))
                                        } catch (e: JSONException) {
                                        }
                                    }
                                }
                                // All qualifying requests go out together as one batch on the SDK
                                // executor, and no batch is made when the list is empty.
                                if (!requests.isEmpty()) {
                                    val batch = GraphRequestBatch(requests)
                                    Validate.notEmptyAndContainsNoNulls(batch, "requests")
                                    GraphRequestAsyncTask(batch).executeOnExecutor(FacebookSdk.getExecutor())
                                }
                            }
                        }
                        // CrashGuard.enabled is switched on only inside the CrashShield branch,
                        // after any upload has been queued.
                        CrashGuard.enabled = true
                    }
                    FeatureManager.isEnabled(FeatureManager.Feature.ThreadCheck)
                }
                return
            }
        }
    }

    /**
     * Mode 21 releases the player held by a PlayerHolder; every other mode treats the target as an
     * ExecutorService and shuts it down, so the argument type must match the mode or the cast
     * throws.
     */
    override fun accept(target: Any?) {
        when (mode) {
            21 -> (target as PlayerHolder).player.release()
            else -> (target as ExecutorService).shutdown()
        }
    }

    override fun apply(input: Any?): Any? {
        val list = input as List<*>?
        var result: ArrayList<Any?>? = null
        if (list != null) {
            result = ArrayList(list.size)
            val iterator = list.iterator()
            if (iterator.hasNext()) {
                Objects.requireNonNull(iterator.next())
                throw NullPointerException()
            }
        }
        return result
    }

    override fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
        return when (mode) {
            // Mode 3 accepts exactly two fixed frame-id patterns, and when majorVersion is 2 the
            // fourth id is not checked; mode 5 rejects every frame, mode 6 defers to the MP3
            // extractor's frame check, and other modes accept all frames.
            3 -> id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2) ||
                id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2)
            5 -> false
            6 -> Mp3Extractor.isCommentOrSeekTableFrame(majorVersion, id0, id1, id2, id3)
            else -> Id3Decoder.acceptAllFrames(majorVersion, id0, id1, id2, id3)
        }
    }

    override fun getScore(codec: Any?): Int {
        val codecInfo = codec as CodecInfo
        return when (mode) {
            // Names starting with OMX.google or c2.android score 1 and others 0, except that below
            // SDK 26 the decoder named OMX.MTK.AUDIO.DECODER.RAW scores -1; for example it scores
            // -1 on SDK 24 and 0 on SDK 26.
            25 -> {
                val name = codecInfo.name
                if (!name.startsWith("OMX.google") && !name.startsWith("c2.android")) {
                    if (SystemUtil.SDK_INT < 26 && name == "OMX.MTK.AUDIO.DECODER.RAW") -1 else 0
                } else {
                    1
                }
            }
            else -> if (codecInfo.name.startsWith("OMX.google")) 1 else 0
        }
    }

    /**
     * Mode 7 reports a release timeout to the listener as a PlaybackFailure built with the numbers
     * 2 and 1003; all other modes tell the listener that the first frame was rendered.
     */
    override fun invoke(target: Any?) {
        val listener = target as Player.Listener
        when (mode) {
            7 -> {
                val timeout = PlayerTimeoutException("Player release timed out.")
                listener.onPlayerError(PlaybackFailure(2, timeout, 1003))
            }
            else -> listener.onRenderedFirstFrame()
        }
    }

    override fun log(message: String) {
        when (mode) {
            // Mode 0 passes the message to the default logger and, if that throws, logs a fixed
            // error tag in place of the message.
            0 -> {
                try {
                    HttpLogger.DEFAULT.log(message)
                } catch (e: Exception) {
                    HttpLogger.DEFAULT.log("net_work_data_err")
                }
            }
            else -> {
                // Other modes treat a message starting with { or [ as JSON to pretty-print;
                // anything else is logged unchanged.
                if (!message.startsWith("{") && !message.startsWith("[")) {
                    HttpLogger.DEFAULT.log(message)
                } else {
                    // JSON bodies are re-serialized with indentation before logging
                    val source = Buffer()
                    source.writeUtf8(message)
                    // If the text does not parse as JSON, the raw message is logged and the method
                    // returns before any reformatting.
                    val value = try {
                        JsonReader.of(source).readJsonValue()
                    } catch (e: Exception) {
                        HttpLogger.DEFAULT.log(message)
                        return
                    }
                    val builder = Moshi.Builder()
                    // An adapter for Any writes the parsed maps, lists and primitives back out, so
                    // the output holds the same data indented by four spaces.
                    val adapter = builder.build().adapter<Any>(Any::class.java, JsonUtil.NO_ANNOTATIONS, null)
                    val output = Buffer()
                    try {
                        val writer = JsonWriter.of(output)
                        var originalIndent = writer.indent
                        if (originalIndent == null) {
                            originalIndent = ""
                        }
                        writer.setIndent("    ")
                        try {
                            adapter.toJson(writer, value)
                        } finally {
                            // The finally restores the writer's earlier indent, or an empty string
                            // when it had none, even when serialization throws.
                            writer.setIndent(originalIndent)
                        }
                    } catch (e: IOException) {
                        // The target is an in-memory Buffer, so an IOException here is rethrown as
                        // an AssertionError rather than logged.
                        throw AssertionError(e)
                    }
                    val json = output.readUtf8()
                    HttpLogger.DEFAULT.log(json)
                }
            }
        }
    }

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsWrapper): WindowInsetsWrapper {
        when (mode) {
            // These modes pad the view's left, right and bottom from the insets of type mask 7 and
            // force the top padding to zero; mode 22 pads all four sides. Both return the insets
            // unconsumed, while other modes return the result of F.a.
            11, 12, 14, 15, 17 -> {
                val bounds = windowInsets.getInsets(7)
                view.setPadding(bounds.left, 0, bounds.right, bounds.bottom)
                return windowInsets
            }
            22 -> {
                val bounds = windowInsets.getInsets(7)
                view.setPadding(bounds.left, bounds.top, bounds.right, bounds.bottom)
                return windowInsets
            }
            else -> return F.a(view, windowInsets)
        }
    }

    override fun onComplete(task: Task<Any?>) {
        when (mode) {
            // Mode 18 ignores the task result.
            18 -> return
            else -> {
                // A failed task starts a Firebase Messaging topic subscription whose completion
                // goes to a TopicCompleteListener holding the failed task; a successful task does
                // nothing.
                if (!task.isSuccessful) {
                    val firebaseMessaging = Firebase.messaging
                    firebaseMessaging.subscribeToTopic("syvanix").addOnCompleteListener(TopicCompleteListener(task))
                }
                return
            }
        }
    }

    override fun onCompletion(success: Boolean) {
    }
}
