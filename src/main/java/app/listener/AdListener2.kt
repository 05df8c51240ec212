package app.listener

import app.dialog2.Callback
import com.example.syvanix.function.video.AlonePlayActivity

/** The player's VIP-expired dialog button: buys the product the dialog offers. */
class AdListener2(private val activity: AlonePlayActivity, private val kind: Int) : Callback {
    override fun invoke() {
        AlonePlayActivity.startToPay(activity, activity.dialogViewModel.productId, "vip_expire_pop")
    }
}
