/*
 * Feeds a ViewPager2 from the fragments list, with pagerType choosing how pages are counted and
 * mapped. Type 1 with more than seven fragments, and any type other than 0, 1 and 2 with at least
 * one, report Int.MAX_VALUE pages. For those endless counts, getItemId and createFragment wrap a
 * position back onto the list with position modulo its size, so the same fragments repeat as the
 * user keeps swiping.
 */
package app.player

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class PagerFragmentAdapter : FragmentStateAdapter {
    val pagerType: Int
    @JvmField
    val fragments = ArrayList<Fragment>()

    constructor(fragmentActivity: FragmentActivity, pagerType: Int) : super(fragmentActivity) {
        this.pagerType = pagerType
    }

    constructor(
        fragmentManager: FragmentManager, lifecycle1: Lifecycle, pagerType: Int
    ) : super(
        fragmentManager, lifecycle1
    ) {
        this.pagerType = pagerType
    }


    override fun getItemCount(): Int {
        when (pagerType) {
            0 -> {
                return if (fragments.isNotEmpty()) {
                    fragments.size
                } else {
                    0
                }
            }

            1 -> {
                return if (fragments.isNotEmpty()) {
                    // Seven or fewer fragments, e.g. 5, give a plain count of 5 with no wrapping
                    // past the end.
                    if (fragments.size > 7) {
                        Int.MAX_VALUE
                    } else {
                        fragments.size
                    }
                } else {
                    0
                }
            }

            2 -> {
                return fragments.size
            }
        }
        return if (fragments.isNotEmpty()) {
            Int.MAX_VALUE
        } else {
            0
        }
    }

    override fun getItemId(position: Int): Long {
        when (pagerType) {
            0 -> {
                if (fragments.isNotEmpty()) {
                    // Ids repeat every size positions, e.g. size 8 and position 17 give id 1; an
                    // empty list gives -1 here and 0 in the other types.
                    return (position % fragments.size).toLong()
                }
                return -1
            }

            else -> {
                if (fragments.isNotEmpty()) {
                    return (position % fragments.size).toLong()
                }
                return 0
            }
        }
    }

    override fun createFragment(position: Int): Fragment {
        when (pagerType) {
            0 -> {
                return if (fragments.size > position % fragments.size) {
                    fragments[position % fragments.size]
                } else {
                    ShortPlayDetailFragment2()
                }
            }

            1 -> {
                return fragments[position % fragments.size]
            }

            2 -> {
                // Type 2 counts exactly fragments.size pages, so position indexes the list
                // directly.
                return fragments[position]
            }
            else->{
                return fragments[position % fragments.size]
            }
        }
    }
}
