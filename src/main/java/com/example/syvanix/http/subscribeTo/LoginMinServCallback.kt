/*
 * Handles the login response. If the body holds a user record in ele, it stores the record, sets
 * the user type and sets MainActivity.adIsOpen. It then passes the body to operation.
 */
package com.example.syvanix.http.subscribeTo

import com.example.syvanix.bean.subscribe.GoogleUserRes
import com.example.syvanix.function.home.MainActivity
import com.example.syvanix.utils.MySpUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginMinServCallback(
    private val operation: (GoogleUserRes?) -> Unit
) : Callback<GoogleUserRes> {
    override fun onResponse(
        call: Call<GoogleUserRes>,
        response: Response<GoogleUserRes>
    ) {
        val userRes = response.body()
        if (null != userRes) {
            val userInfo = userRes.ele
            if (null != userInfo) {
                MySpUtils.initUserInfo(userInfo)
                //设置用户类型
                GooglePlayNetUtils.setUserType(userInfo)
                //处理广告开关、会员过期
                if ((userInfo.zeta_gra ?: 0L) > (userInfo.ana_omeg ?: 0L)) {
                    //会员过期
                    MySpUtils.setIsShowExDialog(true)
                    // This branch runs when zeta_gra is greater than ana_omeg, with null read as
                    // 0. For example, 200 against 100 lands here, while equal values go to the
                    // else branch.
                    MainActivity.adIsOpen = false
                } else {
                    // The ads_switch value is used only when the config, ad_command and ads_switch
                    // are all non-null. The block returns Unit, so the fallback to true runs only
                    // when that chain is null.
                    MySpUtils.getCOnfigBean()?.ad_command?.ads_switch?.run {
                        MainActivity.adIsOpen = this
                    } ?: run { MainActivity.adIsOpen = true }
                }
            }
        }
        // This is also reached when the body or ele is null, so operation must accept null.
        operation.invoke(userRes)
    }

    /**
     * A network failure passes null and changes no stored state.
     */
    override fun onFailure(call: Call<GoogleUserRes>, t: Throwable) {
        operation.invoke(null)
    }
}
