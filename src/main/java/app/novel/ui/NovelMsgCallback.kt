/*
 * Callback for the novel detail screen, with one instance per mode. In mode 0 it handles the
 * book-list response, copies the first book's details into the activity's views, and chains a
 * chapter fetch that reports back to a new mode-1 instance. In mode 1 it refills
 * activity.chapterList and hands the first ten entries to the chapter adapter. Mode 0 releases the
 * loading dialog only on failure; otherwise mode 1 releases it, so the dialog stays up across both
 * requests.
 */
package app.novel.ui

import android.view.View
import com.bumptech.glide.Glide
import com.example.syvanix.bean.novel.BookListRes
import com.example.syvanix.bean.novel.NovelResponse
import com.example.syvanix.bean.novel.NovelZjBean
import com.example.syvanix.function.novel.NovelMsgActivity
import com.shortbox.drama.R
import app.adrenderer.callbacks.Callbacks
import app.dialog2.LoadingDialogManager
import app.novel.NovelChapterLoader
import java.util.Locale

class NovelMsgCallback(
    private val activity: NovelMsgActivity,
    private val mode: Int
): Callbacks.ContentLambda{
    override fun invoke(p1: kotlin.Any?) {
        when (mode) {
            0 -> {
                val res = p1 as BookListRes?
                if (res?.code != null && res?.code == 0 && res?.data != null) {
                    val books = res?.data?.books
                    if (!books.isNullOrEmpty()) {
                        // Only the first book of the list is used, and it is stored on the
                        // activity so later code can read it.
                        activity.detailsBean = res?.data?.books?.get(0)?.novelDetailsBean
                        activity.binding.titleView.text = activity.detailsBean?.name ?: "-"
                        activity.binding.keywordView.text =
                            (activity.detailsBean?.keyword ?: "-").replace("[", "", false)
                                .replace("]", "", false)
                        activity.binding.authorView.text = activity.detailsBean?.author ?: "-"
                        activity.binding.categoryView.text = activity.detailsBean?.category ?: "-"
                        activity.binding.statusView.text =
                            if (activity.detailsBean?.end == 0) activity.resources.getString(R.string.nov_serialize) else activity.resources.getString(
                                R.string.nov_over
                            )
                        // Word counts are shown in thousands: 12345 becomes 12.345 and formats as
                        // 12.3k. A missing count becomes 0.0k.
                        val wordsNum =
                            (activity.detailsBean?.words ?: 0L).toFloat().div(1000)
                        // Formatting uses the default locale, so the decimal separator can be a
                        // comma. Any formatting failure is swallowed and leaves the view's
                        // previous text.
                        try {
                            val format =
                                String.format(Locale.getDefault(), "%.1f", wordsNum) + "k"
                            activity.binding.wordsView.text = format
                        } catch (e: Exception) {
                        }
                        activity.binding.introView.text = activity.detailsBean?.intro
                        // Glide refuses to start a load for a destroyed activity, so the cover is
                        // skipped once the screen is finishing or gone.
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            Glide.with(activity)
                                .load(activity.detailsBean?.cover)
                                .placeholder(R.mipmap.novel_cover_nomr)
                                .into(activity.binding.coverView)
                        }
                        // Chapters are loaded next; the loading dialog is released in mode 1
                        NovelChapterLoader.fetchBook(
                            activity.detailsBean?.bookid ?: 0L,
                            activity.detailsBean?.source ?: "wtzw",
                            NovelMsgCallback(activity, 1)
                        )
                    } else {
                        activity.binding.emptyView.visibility = View.VISIBLE
                        LoadingDialogManager.release()
                    }
                } else {
                    activity.binding.emptyView.visibility = View.VISIBLE
                    LoadingDialogManager.release()
                }
            }
            else -> {
                val list = p1 as NovelResponse.NovelZjListRes?
                if (list?.code != null && list?.code == 0) {
                    val data = list?.data
                    // When the data is null the old chapterList is kept, and the shown rows come
                    // from the previous contents.
                    if (data != null) {
                        activity.chapterList.clear()
                        activity.chapterList.addAll(data)
                    }
                    // Only the first ten chapters are shown
                    val showList = ArrayList<NovelZjBean>()
                    // The size check caps the rows at the list length: 4 chapters give 4 rows, and
                    // 25 give 10.
                    for (i in 0..9) {
                        if (i < activity.chapterList.size) {
                            showList.add(activity.chapterList.get(i))
                        }
                    }
                    activity.chapterAdapter.value.setChapterData(
                        activity.adBean?.lockIdIndex,
                        0,
                        showList,
                        activity.seeIndexs
                    )
                } else {
                    activity.binding.emptyView.visibility = View.VISIBLE
                }
                // Runs on both success and failure, closing the dialog left open by mode 0.
                LoadingDialogManager.release()
            }
        }
    }
}
