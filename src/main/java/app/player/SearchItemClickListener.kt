package app.player

import android.view.View
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.example.syvanix.function.video.SearchActivity

// type 0: recommended plays, 1: search history, anything else: search results
class SearchItemClickListener(
    val activity: SearchActivity,
    val type: Int
) : OnItemClickListener {
    /**
     * position must index the list that type selects, since every branch reads that activity list.
     */
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (type) {
            0 -> {
                SearchActivity.trackSearchEvent(
                    2,
                    (activity.recommendAdapter.items[position] as ShortPlay).id
                )
                activity.openPlayFromSearch(activity.recommendAdapter.items[position] as ShortPlay)
            }

            1 -> {
                // History entries are plain strings, so they go straight into the search input.
                activity.binding.searchInput.setText(activity.historyAdapter.items[position] as String)
                activity.setData()
                // The clear button is hidden when the input is empty once trimmed,
                // and shown otherwise.
                if (activity.binding.searchInput.text.toString().trim().isEmpty()) {
                    activity.binding.clearButton.visibility = View.GONE
                } else {
                    activity.binding.clearButton.visibility = View.VISIBLE
                }
            }

            else -> {
                // Any type other than 0 or 1 reads from the search results list.
                SearchActivity.trackSearchEvent(1, (activity.searchAdapter.items[position] as ShortPlay).id)
                activity.openPlayFromSearch(activity.searchAdapter.items[position] as ShortPlay)
            }
        }

    }
}
