/*
 * Creates a VideoPlayerFragment whose arguments Bundle carries the source, cover, start time and
 * network id.
 */
package app.player

import android.os.Bundle

object VideoFragmentFactory {
    @JvmStatic
    fun newInstance(netid: String, param1: String, cover: String?, startTime: Long): VideoPlayerFragment {
        val fragment = VideoPlayerFragment()
        val args = Bundle()
        args.putString("param1", param1)
        args.putString("cover", cover)
        args.putLong("startTime",startTime)
        // The netid parameter is stored under the key videoNetId.
        args.putString("videoNetId",netid)

        fragment.setArguments(args)
        return fragment
    }
}
