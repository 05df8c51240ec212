package app.billing

import app.billing2.VipBillingManager
import app.config.AppPrefs
import com.example.syvanix.bean.subscribe.GoogleUserRes
import com.example.syvanix.function.home.MainActivity

/**
 * The pay API's answer to an order check (its user info and status), to a user query or to a
 * restore. Kind 3: stores the user info and the VIP state it gives, and turns the ads off for a VIP.
 */
class CheckVipCallback(private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(res: Any?, status: Any?): Any? {
        val info = (res as GoogleUserRes?)?.ele ?: return Unit
        AppPrefs.setUserInfo(info)
        VipBillingManager.updateVipStatus(info)
        if ((info.zeta_gra ?: 0L) > (info.ana_omeg ?: 0L)) {
            MainActivity.adIsOpen = false
        }
        return Unit
    }
}
