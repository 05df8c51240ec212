package vip

import android.view.View
import app.callbacks.MultiCaseLambda
import app.dialog2.LoadingDialogManager
import com.example.syvanix.function.subscribe.AccountDeleteActivity
import com.example.syvanix.http.subscribeTo.GooglePlayNetUtils

/**
 * The account deletion screen's clicks, by [index]: 2 deletes the account on the pay server (once
 * at a time; the answer is handled by [MultiCaseLambda] case 19), any other closes the screen.
 */
class AdDelayedTask(private val activity: AccountDeleteActivity, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (index != 2) {
            activity.finish()
            return
        }
        if (activity.deleting) return
        activity.deleting = true
        LoadingDialogManager.showQuietly(activity)
        GooglePlayNetUtils.loginOff { res ->
            activity.deleting = false
            MultiCaseLambda(activity, 19).invoke(res)
        }
    }
}
