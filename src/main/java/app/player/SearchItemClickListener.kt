/*
 * Handles taps on the search screen's lists, and the `type` passed at construction picks what a
 * tap does. Taps on recommended items and on search results record a search event with the tapped
 * play's id and then open that play. Taps on history entries copy the stored text into the search
 * field and call `setData`. They then show or hide `subtitleText` based on the new field text.
 */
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
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (type) {
            0 -> {
                // Recommended taps record event code 2, and result taps below record code 1, each
                // with the tapped play's id.
                SearchActivity.trackSearchEvent(
                    2,
                    (activity.recommendAdapterLazy.items[position] as ShortPlay).id
                )
                activity.openPlayFromSearch(activity.recommendAdapterLazy.items[position] as ShortPlay)
            }

            1 -> {
                // The history item is cast to String, so a non-String entry at this position
                // throws ClassCastException.
                activity.getBinding().searchField.setText(activity.historyAdapterLazy.items[position] as String)
                // `setData` runs only after the field already holds the history text.
                activity.setData()
                // The clear button is hidden when the input is empty once trimmed,
                // and shown otherwise.
                if (activity.getBinding().searchField.text.toString().trim().isEmpty()) {
                    activity.getBinding().subtitleText.visibility = View.GONE
                } else {
                    activity.getBinding().subtitleText.visibility = View.VISIBLE
                }
            }

            else -> {
                // The result list comes from `getSearchAdapter()`, and `position` must index
                // within its items.
                SearchActivity.trackSearchEvent(1, (activity.getSearchAdapter().items[position] as ShortPlay).id)
                activity.openPlayFromSearch(activity.getSearchAdapter().items[position] as ShortPlay)
            }
        }

    }
}
