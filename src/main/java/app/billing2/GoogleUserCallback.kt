/*
 * Handles the Retrofit response for the Google user request. On a body with an ele user, it saves
 * the user, refreshes VIP status and sets MainActivity.adIsOpen; it then always passes the body on
 * with code 0. A failure passes null with code 1.
 */
package app.billing2

import app.callbacks.Callbacks
import app.config.AppPrefs
import app.config.RemoteConfigReader
import com.example.syvanix.bean.subscribe.GoogleUserRes
import com.example.syvanix.function.home.MainActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GoogleUserCallback(
    private val callback: Callbacks.BinaryFunction
) : Callback<GoogleUserRes> {

    override fun onFailure(call: Call<GoogleUserRes>, e: Throwable) {
        callback.invoke(null, 1)
    }

    override fun onResponse(call: Call<GoogleUserRes>, response: Response<GoogleUserRes>) {
        val vipBean: GoogleUserRes? = response.body()
        vipBean?.let { res ->
            res.ele?.let { user ->
                AppPrefs.setUserInfo(user)
                VipBillingManager.updateVipStatus(user)

                val exp = user.zeta_gra ?: 0L
                val end = user.ana_omeg ?: 0L
                // Missing values count as 0, so zeta_gra 500 with ana_omeg 300 disables ads, while
                // both being null takes the remote-config branch.
                if (exp > end) {
                    AppPrefs.setShowExDialog(true)
                    MainActivity.adIsOpen = false
                } else {
                    // 按远程配置的广告开关，默认开启
                    MainActivity.adIsOpen =
                        RemoteConfigReader.getShortConfig()?.ad_command?.ads_switch ?: true
                }
            }
        }
        // This runs even when the body or ele is null, so an empty success still reports code 0.
        callback.invoke(vipBean, 0)
    }
}
