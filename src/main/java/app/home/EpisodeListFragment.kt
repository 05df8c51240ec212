package app.home

import android.graphics.Bitmap

/**
 * A deferred step of the home screen's pager; [kind] 0 shows [argument], the current drama's
 * cover, as the background of [target], a HomeFragment.
 */
class EpisodeListFragment(val kind: Int, val target: Any?, val argument: Any?) : Runnable {
    override fun run() {
        val fragment = target as HomeFragment
        if (!fragment.isAdded) return
        fragment.vpBackground?.setImageBitmap(argument as Bitmap?)
    }
}
