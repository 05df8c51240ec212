/*
 * Sends a purchase token to the backend for checking, then stores the returned user record and
 * decides whether ads are shown. The request map combines the device id and user id from
 * GooglePlayNetUtils with the token and the given CheckVIpBean. The caller's operation receives
 * the body and 0 on any HTTP response, or null and 1 on a network failure.
 */
package com.example.syvanix.http.subscribeTo

import com.example.syvanix.bean.subscribe.CheckVIpBean
import com.example.syvanix.bean.subscribe.GoogleUserRes
import com.example.syvanix.function.home.MainActivity
import com.example.syvanix.utils.MySpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

suspend fun checkPayStatue(purchaseToken: String, senBean: CheckVIpBean, operation: (GoogleUserRes?, Int) -> Unit) {
    val map = mutableMapOf(
        "arch_mu" to GooglePlayNetUtils.dev_id,
        "tree_peg" to purchaseToken,
        "evo_oct_octo" to GooglePlayNetUtils.userId,
        "sna_turk" to senBean
    )
    // If this returns no call, the safe call below skips the request, and operation is never
    // invoked.
    val chekUrl =  GooglePlayNetUtils.getPayApi.checkOrderInfo(map)
    withContext(Dispatchers.Main) {
        chekUrl?.enqueue(object : Callback<GoogleUserRes> {
            override fun onFailure(call: Call<GoogleUserRes>, t: Throwable) {
                operation(null, 1)
            }

            override fun onResponse(call: Call<GoogleUserRes>, response: Response<GoogleUserRes>) {
                // Retrofit gives a null body for non-2xx responses, yet operation still receives
                // code 0 in that case.
                val body = response.body()
                //设置用户信息
                body?.ele?.let { 
                    viptype ->  MySpUtils.initUserInfo(viptype)
                    GooglePlayNetUtils.setUserType(viptype)
                    // Missing values count as 0. For example, zeta_gra 5 against ana_omeg 3 turns
                    // ads off and sets the dialog flag, while both being absent takes the else
                    // branch.
                    if (( viptype?.zeta_gra ?: 0L )>( viptype?.ana_omeg ?: 0L ))
                    {
                        MySpUtils.setIsShowExDialog(true)
                        MainActivity.adIsOpen = false
                    }else{
                        // Ads follow the stored config's ads_switch, and default to on when there
                        // is no config or switch.
                        MainActivity.adIsOpen = MySpUtils.getCOnfigBean()?.ad_command?.ads_switch ?: true
                    }
                }
                operation(body, 0)
            }

        })
    }
}
