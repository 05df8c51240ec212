package startup

import app.media.MediaManager
import com.example.syvanix.function.language.LanguageActivity

/** Work the main screen starts off the main thread: the drama media for the saved language. */
object BackgroundInit {
    fun prepare() {
        MediaManager.preloadMedia(false, LanguageActivity.getLanguageCode())
    }
}
