/*
 * Runs one fixed home-screen action per tap, chosen by the action code given at construction. Each
 * branch reports an analytics event and then acts on the owning fragment. Tab branches set
 * selectedContentTab before calling switchContentTab, which relies on that field being set first.
 */
package app.home

import android.content.Intent
import android.view.View
import ads.reporting.AdEventReporter
import app.dialog2.LoadingDialogManager
import app.dialog2.TypeCheckDialog
import com.example.syvanix.function.video.SearchActivity

/**
 * Handles the home screen's clicks; [action] selects which control this listener is attached to.
 */
class HomeClickListener(
    private val fragment: HomeFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            // Retry path: hides the empty-state layout, shows the refresh layout and a
            // non-cancelable-flagged loading dialog, then asks the fragment to reload type data.
            0 -> {
                AdEventReporter.trackEvent("home", Pair("home", "drama_load_click"))
                fragment.noDataLayout?.visibility = View.GONE
                fragment.refreshLayout?.visibility = View.VISIBLE
                LoadingDialogManager.show(fragment.requireContext(), false)
                fragment.refreshTypeData()
            }
            1 -> {
                fragment.selectedContentTab = 1
                fragment.switchContentTab()
                AdEventReporter.trackEvent("home", Pair("home", "ranking_all_click"))
            }
            2 -> {
                // Returns quietly when the fragment is detached, unlike requireContext in cases 0
                // and 4.
                val context = fragment.context ?: return
                AdEventReporter.trackEvent("home", Pair("home", "genre_all_click"))
                (fragment.typeDialogLazy.value as TypeCheckDialog).show(context, fragment.selectedTypeIndex)
            }
            // Identical to case 2, so two controls open the same type dialog.
            3 -> {
                val context = fragment.context ?: return
                AdEventReporter.trackEvent("home", Pair("home", "genre_all_click"))
                (fragment.typeDialogLazy.value as TypeCheckDialog).show(context, fragment.selectedTypeIndex)
            }
            4 -> {
                AdEventReporter.trackEvent("home", Pair("home", "search_click"))
                fragment.startActivity(Intent(fragment.requireActivity(), SearchActivity::class.java))
            }
            5 -> {
                fragment.selectedContentTab = 0
                fragment.switchContentTab()
                AdEventReporter.trackEvent("home", Pair("home", "show"))
            }
            else -> {
                fragment.selectedContentTab = 1
                fragment.switchContentTab()
                AdEventReporter.trackEvent("home", Pair("home", "ranking_show"))
            }
        }
    }
}
