/*
 * Implements a one-argument function whose meaning depends on mode. In mode 0 it handles a
 * chapter-content response: it paginates the text into NovelPager, toggles the activity's lock
 * bar, releases the loading dialog, then runs the zero-argument callback. In every other mode the
 * constructor slots are reused: bookId is a target byte count, context is a LongRef running total,
 * and callback is a WritableByteChannel, so each call copies at most the bytes still missing.
 */
package app.novel.ui

import app.dialog2.LoadingDialogManager
import app.novel.NovelPager
import com.example.syvanix.bean.novel.NovelResponse
import com.example.syvanix.function.novel.NovelPlayActivity
import java.nio.ByteBuffer
import java.nio.channels.WritableByteChannel
import kotlin.jvm.internal.Ref

class NovelContentCallback(
    private val mode: Int,
    private val bookId: Long,
    private val context: Any?,
    private val callback: kotlin.Any?
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (mode) {
            0 -> {
                val resp = arg as NovelResponse.NovelZjContentBeanRes?
                val activity = context as NovelPlayActivity
                // A null response or a null code falls into the failure branch, the same as a
                // nonzero code.
                if (resp?.code != null && resp?.code == 0) {
                    val chapterBean = NovelPager.getChapterBean(bookId)
                    val content = resp?.data?.content
                    NovelPager.paginateChapter(content, chapterBean?.chaptername?:"", chapterBean?.volumename?:"", bookId)
                    activity.setLockBarVisible(false)
                    LoadingDialogManager.release()
                } else {
                    activity.setLockBarVisible(true)
                    LoadingDialogManager.release()
                }
                // This runs after both branches, so the caller's continuation fires whether or not
                // the content loaded.
                val finishStart = callback as () -> Unit
                finishStart.invoke()
            }
            else -> {
                val sourceBuffer = arg as ByteBuffer
                val written = context as Ref.LongRef
                // Write only as many bytes as are still missing up to the target count
                val start = bookId - written.element
                // For example, with a target of 100, 90 already written and 25 bytes remaining,
                // start is 10: the limit is narrowed so only 10 bytes go out and 15 stay in the
                // buffer.
                if (start < sourceBuffer.remaining()) {
                    val originLimit = sourceBuffer.limit()
                    sourceBuffer.limit(sourceBuffer.position() + start.toInt())
                    while (sourceBuffer.hasRemaining()) {
                        (callback as WritableByteChannel).write(sourceBuffer)
                    }
                    // Restoring the limit keeps the unsent tail readable by whoever owns the
                    // buffer.
                    sourceBuffer.limit(originLimit)
                    // The loop above drains the narrowed window completely, so exactly start bytes
                    // were written.
                    written.element += start
                } else {
                    var sent = 0L
                    while (sourceBuffer.hasRemaining()) {
                        sent += (callback as WritableByteChannel).write(sourceBuffer)
                    }
                    // Adds the bytes the channel reports writing, which over the loop totals the
                    // buffer's remaining count.
                    written.element += sent
                }
            }
        }

    }
}
