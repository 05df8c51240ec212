/*
 * Handles clicks on the Me screen's rows, choosing the action from a fixed index given at
 * construction, so one listener class serves every row of MeFragment. Most indexes open an
 * activity from the owner fragment. Index 1 is the VIP entrance, and index 5 opens an external
 * agreement page. Any index outside 0–6 falls through to the consent SDK's privacy options form.
 */
package app.home

import android.content.Intent
import android.net.Uri
import android.view.View
import com.example.syvanix.function.AccSetActivity
import com.example.syvanix.function.UiModleSetActivity
import com.example.syvanix.function.language.LanguageActivity
import com.example.syvanix.function.subscribe.UserInfoActivity
import com.example.syvanix.function.video.HistoryActivity
import com.example.syvanix.function.video.SaveActivity
import com.google.android.ump.UserMessagingPlatform
import app.config.AppPrefs
import app.dialog2.LoadingDialogManager
import app.billing2.VipBillingManager
import app.callbacks.MultiCaseLambda
import ads.reporting.AdEventReporter

/**
 * MeFragment passes 0 and 2–7 for its rows and 1 for the VIP card, so index alone decides the
 * branch.
 */
class MeClickListener(private val owner: MeFragment,private val index:Int):View.OnClickListener {
    override fun onClick(v: View?) {
        when(index){
            0 -> {
                owner.startActivity(Intent(owner.requireActivity(), HistoryActivity::class.java))
            }
            1 -> {
                val userInfo = AppPrefs.getUserInfo()
                AdEventReporter.trackEvent("my_vip_entrance", "action" to "click")
                // With no stored user info, the subscription state is refreshed first behind a
                // loading dialog, and the result is handed to MultiCaseLambda with case 10 on the
                // owner. Otherwise the user info page opens straight away.
                if (userInfo == null) {
                    LoadingDialogManager.show(owner.requireContext(), false)
                    VipBillingManager .refreshSubscriptionState(false) { MultiCaseLambda(owner, 10)(it) }
                } else {
                    owner.startActivity(Intent(owner.requireActivity(), UserInfoActivity::class.java))
                }
            }
            2-> {
                owner.startActivity(Intent(owner.requireActivity(), SaveActivity::class.java))
            }
            3-> {
                owner.startActivity(Intent(owner.requireActivity(), LanguageActivity::class.java))
            }
            4 -> {
                owner.startActivity(Intent(owner.requireActivity(), UiModleSetActivity::class.java))
            }
            5 -> {
                // This is an implicit VIEW intent, so the agreement page opens in whichever app
                // handles the URL rather than inside this app.
                val action = "android.intent.action.VIEW"
                var data = "https://legal.example/MicroDramaUserAgreement.html"
                val intent = Intent()
                intent.action = action
                val content_url = Uri.parse(data)
                intent.setData(content_url)
                owner.startActivity(intent)
            }
            6 -> {
                owner.startActivity(Intent(owner.requireActivity(), AccSetActivity::class.java))
            }

            else -> {
                // MeFragment reaches this branch with index 7. activity is null once the fragment
                // is detached, and then the click does nothing.
                owner.activity?.let {
                    UserMessagingPlatform.showPrivacyOptionsForm(it, ConsentDismissListener())
                }
            }
        }
    }
}
