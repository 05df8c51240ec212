package callbacks

import app.dialog2.Callback
import com.example.syvanix.function.home.MainActivity

/** The VIP-expired dialog's button: buys the product the dialog offers. */
class ExpireCallback(private val activity: MainActivity, private val kind: Int) : Callback {
    override fun invoke() {
        activity.startToPay(activity.vipExpireDialog.productId, "vip_expire_pop")
    }
}
