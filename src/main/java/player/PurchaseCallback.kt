package player

import android.widget.Toast
import app.billing2.VipBillingManager
import app.config.AppPrefs
import app.dialog2.LoadingDialogManager
import com.example.syvanix.bean.subscribe.GoogleUserRes
import com.example.syvanix.function.video.AlonePlayActivity
import com.shortbox.drama.R

/**
 * The pay API's answer to the order check after a purchase on the player screen (kind 0): the loading
 * dialog closes; the user info and VIP state it gives are stored and the user is told, or told it failed.
 */
class PurchaseCallback(private val activity: AlonePlayActivity, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(res: Any?, status: Any?): Any? {
        LoadingDialogManager.release()
        val info = (res as GoogleUserRes?)?.ele
        if (info == null) {
            Toast.makeText(activity, activity.resources.getString(R.string.sub_err), Toast.LENGTH_SHORT).show()
            return Unit
        }
        AppPrefs.setUserInfo(info)
        VipBillingManager.updateVipStatus(info)
        Toast.makeText(activity, activity.resources.getString(R.string.sub_suc), Toast.LENGTH_SHORT).show()
        return Unit
    }
}
