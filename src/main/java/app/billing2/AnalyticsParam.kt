/*
 * Retrofit callback that, on a non-null body with a non-null ele record, stores that record in
 * AppPrefs, refreshes VIP status and sets the MainActivity ad flag, then hands the body to the
 * wrapped ContentLambda. A failed call passes null to the lambda.
 */
package app.billing2

import app.callbacks.Callbacks.ContentLambda
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.config.AppPrefs
import app.config.RemoteConfigReader
import com.example.syvanix.bean.subscribe.GoogleUserRes
import com.example.syvanix.function.home.MainActivity

/**
 * 更新用户信息的回调
 */
class AnalyticsParam(val callback: ContentLambda) :
    Callback<GoogleUserRes> {
    override fun onFailure(call: Call<GoogleUserRes>, t: Throwable) {
        callback.invoke(null)
    }

    override fun onResponse(call: Call<GoogleUserRes>, response: Response<GoogleUserRes>) {
        val body = response.body()
        val isLogged = body as GoogleUserRes?
        if (body != null) {
            val userInfo = body.ele
            if (userInfo != null) {
                AppPrefs.setUserInfo(userInfo)
                VipBillingManager.updateVipStatus(userInfo)
                // Missing values compare as 0; for example, zeta_gra 5 against a null ana_omeg is
                // 5 > 0, so ads are switched off and the ShowExDialog flag is set.
                if ((userInfo.zeta_gra?:0L) > (userInfo.ana_omeg?:0L)) {
                    AppPrefs.setShowExDialog(true)
                    MainActivity.adIsOpen = false
                } else {
                    // Otherwise ads follow the remote ads_switch, which defaults to true when the
                    // config or any field on that path is null.
                    MainActivity.adIsOpen = RemoteConfigReader.getShortConfig()?.ad_command?.ads_switch?:true
                }
            }
        }
        // The callback gets the body even when data is null and nothing was stored.
        callback.invoke(isLogged)
    }
}
