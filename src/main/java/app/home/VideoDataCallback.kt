package app.home

import app.home2.LocalPlayCache
import com.example.syvanix.bean.video.VideoNetAllResBean
import com.example.syvanix.http.video.VideoNetGetUtils

/**
 * Receives the app's own drama list for the home load. An answer without data is asked for once
 * more ([attempt] 0); then the list (or none) is cached, the own-drama side is marked as answered
 * and the home load goes on.
 */
class VideoDataCallback(val viewModel: HomeViewModel, val attempt: Int) : (VideoNetAllResBean?) -> Unit {
    override fun invoke(result: VideoNetAllResBean?) {
        if (result?.dassi == null && attempt == 0) {
            VideoNetGetUtils.getVideoAllList(VideoDataCallback(viewModel, 1))
            return
        }
        LocalPlayCache.cacheBeans(result?.dassi?.lspee)
        viewModel.playStatusPending = true
        viewModel.launchCoroutine()
    }
}
