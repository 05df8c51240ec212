package app.novel.ui

import android.view.View
import app.dialog2.LoadingDialogManager
import ads.reporting.AdEventReporter as AnalyticsHub
import kotlin.Pair as EventParam
import com.example.syvanix.bean.novel.BookListRes
import com.example.syvanix.function.novel.NovelByTypeActivity
import com.example.syvanix.function.novel.NovelMsgActivity
import com.shortbox.drama.R
import com.example.syvanix.utils.videoPlay.tryInt
import app.adapter.BaseItemAdapter
import app.listener.ItemClickListener
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener as LoadListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener as RefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout as LoadEvent

/**
 * Item click and refresh handler for [NovelByTypeActivity].
 *
 * [kind] 0 handles the type filter list, any other value handles the book list.
 */
class NovelByTypeClickListener(
    private val activity: NovelByTypeActivity,
    private val kind: Int,
) : ItemClickListener,
    LoadListener,
    RefreshListener {

    override fun onItemClick(adapter: BaseItemAdapter, view: View, position: Int) {
        when (kind) {
            0 -> {
                // types decides which filter the tapped label fills: 0 stores the text as key,
                // while 1 and 2 pass it through tryInt first. Any other types value
                // changes no filter but still reloads.
                val selected = (activity.typeAdapter as CheckTypeProvider).items[position] as String
                when (activity.types) {
                    0 -> activity.key = selected
                    1 -> activity.code = tryInt(selected)
                    2 -> activity.sex = tryInt(selected)
                }
                // The labels are refreshed and the loading dialog is shown before loadData(true)
                // starts.
                activity.changeUi()
                LoadingDialogManager.showQuietly(activity)
                activity.loadData(true)
            }

            else -> {
                val current = activity.adapter.items[position] as BookListRes.BookInfo
                val state = if (current.end == 1) {
                    activity.resources.getString(R.string.nov_over)
                } else {
                    activity.resources.getString(R.string.nov_all)
                }
                val sex = if (current.sex == 0) {
                    activity.resources.getString(R.string.nov_man)
                } else {
                    activity.resources.getString(R.string.nov_wman)
                }
                // mould_channel is empty while enStateLayout is visible. Otherwise it is the sex
                // label: current.sex 0 gives nov_man, any other value nov_wman.
                val mould_channel = if (activity.binding.extraLayout.visibility == View.VISIBLE) {
                    ""
                } else {
                    sex
                }
                AnalyticsHub.trackEvent(
                    "mould_detail",
                    EventParam("mould_click", "click"),
                    EventParam("novels_id", current.book_id ?: "0"),
                    EventParam("label", current.category ?: ""),
                    EventParam("mould_channel", "${mould_channel}"),
                    EventParam("state", state),
                )
                // book_id is read again from the list and must parse as a Long; a non-numeric id
                // makes toLong() throw NumberFormatException.
                NovelMsgActivity.launch(activity, ((activity.adapter.items[position] as BookListRes.BookInfo).book_id ?: "0").toLong(), "mould_detail")
            }
        }
    }

    /**
     * onLoadMore passes false to loadData, and onRefresh passes true.
     */
    override fun onLoadMore(event: LoadEvent) {
        activity.loadData(false)
    }

    override fun onRefresh(event: LoadEvent) {
        activity.loadData(true)
    }
}
