/*
 * Handles a tap in the more-list screen: it reports a content_more click with the item's id, then
 * opens NovelMsgActivity for that book with from set to "more". The type given at construction
 * picks which of the activity's two lazy adapters the row is read from, instead of the adapter
 * argument.
 */
package app.novel.ui

import android.view.View
import com.example.syvanix.function.novel.NovelMoreListActivity
import com.example.syvanix.function.novel.NovelMsgActivity
import ads.reporting.AdEventReporter as AnalyticsTracker
import kotlin.Pair as EventParam
import app.adapter.BaseItemAdapter
import app.listener.ItemClickListener
import com.example.syvanix.bean.SaveShortPlay
import com.example.syvanix.bean.novel.BookListRes

/**
 * 小说更多模式点击事件
 */
class NovelMoreClickListener(val activity: NovelMoreListActivity, val type: Int ) : ItemClickListener {
    override fun onItemClick(adapter: BaseItemAdapter, view: View, position: Int) {
        val historyAdapter = activity.historyAdapterLazy.value as NovelMoreAdapter
        val bookAdapter = activity.bookAdapterLazy.value as NovelBookAdapter
        when (type) {
            // Type 0 reads history records (SaveShortPlay), whose id is used directly.
            0 -> {
                AnalyticsTracker.trackEvent("content_more", EventParam("novels_click","click"),EventParam("novels_id",(historyAdapter.data[position] as SaveShortPlay).id.toString()))
                val bungkid = (historyAdapter.data[position] as SaveShortPlay).id
                NovelMsgActivity.launch(activity,bungkid,"more")
            }
            else -> {
                // Book rows carry book_id as a string; a null id becomes "0" for both the event
                // and the launch.
                AnalyticsTracker.trackEvent("content_more", EventParam("novels_click","click"),EventParam("novels_id",(bookAdapter.data[position] as BookListRes.BookInfo).book_id?:"0"))
                NovelMsgActivity.launch(activity, (bookAdapter.data[position] as BookListRes.BookInfo).book_id?.toLong()?:"0".toLong(),"more")

            }
        }
    }

}
