/*
 * When the dialog calls it, it starts the UserInfoActivity screen with an explicit intent, using
 * the main activity as the context.
 */
package homepage

import android.content.Intent
import app.dialog2.Callback
import com.example.syvanix.function.home.MainActivity
import com.example.syvanix.function.subscribe.UserInfoActivity

/** Opens the subscription screen from the main screen. */
class VipDialogCallback(private val activity: MainActivity, private val kind: Int) : Callback {
    override fun invoke() {
        activity.startActivity(Intent(activity, UserInfoActivity::class.java))
    }
}
