package homepage

import app.dialog2.Callback
import com.example.syvanix.function.home.MainActivity

/** The discount dialog's button: leads to the VIP offer. */
class VipTimerCallback(private val activity: MainActivity) : Callback {
    override fun invoke() {
        activity.showVipDialog()
    }
}
