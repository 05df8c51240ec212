/*
 * Supplies a ViewPager2 with exactly three pages: a HomeFragment, a ShortPlayFeedFragment and a
 * MeFragment. Each page is built lazily once and reused for this adapter's life. getFeedFragment
 * prefers the feed fragment the activity's manager already holds under tag "f1", and falls back to
 * the lazy instance.
 */
package app.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.example.syvanix.function.home.MainActivity

class FeedPagerAdapter(
    val mainActivity: MainActivity,
    fragmentActivity: FragmentActivity
) : FragmentStateAdapter(fragmentActivity) {

    val mainVideoFragment by lazy { HomeFragment() }
    /**
     * The JVM getter is renamed so the property's generated getFeedFragment() does not clash with
     * the function declared below.
     */
    @get:JvmName("feedFragmentInstance")
    val feedFragment by lazy { ShortPlayFeedFragment() }
    val otherFragment by lazy { MeFragment() }

    fun getFeedFragment(): ShortPlayFeedFragment {
        // "f1" matches the tag FragmentStateAdapter gives the page at position 1 when item ids
        // equal positions.
        val fragment = mainActivity.supportFragmentManager.findFragmentByTag("f1")
        return if (fragment != null && fragment is ShortPlayFeedFragment) {
            fragment
        } else {
            feedFragment
        }
    }

    override fun getItemCount(): Int = 3

    /**
     * Any position outside 0..2 also returns otherFragment.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> mainVideoFragment
        1 -> feedFragment
        2 -> otherFragment
        else -> otherFragment
    }
}
