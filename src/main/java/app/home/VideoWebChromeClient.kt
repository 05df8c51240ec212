/*
 * Links a WebView's chrome events to VideoStateActivity. When a page asks to close its window, the
 * client steps back through history, and it finishes the activity once there is no history or no
 * webView. It also hides ydLayou when loading reaches 100 percent.
 */
package app.home

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.example.syvanix.function.home.VideoStateActivity

class VideoWebChromeClient(val activity: VideoStateActivity):WebChromeClient() {

    override fun onCloseWindow(window: WebView?) {
        super.onCloseWindow(window)

        val webView = activity.webView
        if(null != webView){
            if( webView.canGoBack()){
                webView.goBack()
            }else{
                activity.finish()
            }
        }else{
            activity.finish()
        }
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        if(newProgress == 100){
            activity.binding.ydLayou.visibility = View.GONE
        }

    }
}
