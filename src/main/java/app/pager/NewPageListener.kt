package app.pager

import app.home.HomeFragment

/**
 * Page changes of the home screen's carousel of new dramas ([kind] 15): the title and description
 * below the carousel follow the card that settled at the position.
 */
class NewPageListener(val fragment: HomeFragment, val kind: Int) {
    fun onPageChanged(position: Int) {
        val items = fragment.newAdapter.data
        if (position >= 0 && items.size > position) {
            val play = items[position]
            fragment.newNameView?.text = play.title
            fragment.newMsgView?.text = play.desc
        }
    }
}
