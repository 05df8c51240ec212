package callbacks

import app.home.MainActivityClickListener
import com.example.syvanix.function.home.MainActivity

/**
 * The continue-watching popup's actions on the main screen: 0 shown, 1 play the last saved drama,
 * any other value closed.
 */
class PopupCallback(private val activity: MainActivity, private val kind: Int) {
    fun onAction(action: Int) {
        when (action) {
            0 -> activity.trackContinuePopup(0)
            // Tracks the click and opens the saved drama, as the main screen's own row does.
            1 -> MainActivityClickListener(activity, 0).onClick(null)
            else -> activity.trackContinuePopup(2)
        }
    }
}
