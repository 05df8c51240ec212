package api

import app.home2.LocalPlayCache
import com.example.syvanix.http.video.VideoNetGetUtils

/** Requests of the app's own drama API made outside the home screen. */
object IInterfaceHelper {
    /**
     * Fetches the app's own drama list, keeps its plays in [LocalPlayCache] (as the home load
     * does) and then runs [onDone], also when nothing came back.
     */
    fun getHomeData2(onDone: () -> Unit) {
        VideoNetGetUtils.getVideoAllList { result ->
            val plays = result?.dassi?.lspee
            LocalPlayCache.cacheBeans(plays)
            if (plays != null) LocalPlayCache.playBeans = ArrayList(plays)
            onDone()
        }
    }
}
