/*
 * Sends purchase tokens with the device and user ids to the pay API to recover an order, then
 * applies the returned user data. The response's ele record is saved through MySpUtils, sets the
 * user type and decides MainActivity.adIsOpen. The caller's operation then gets the body, or null
 * on a network failure.
 */
package com.example.syvanix.http.subscribeTo

import com.example.syvanix.bean.subscribe.GoogleUserRes
import com.example.syvanix.function.home.MainActivity
import com.example.syvanix.utils.MySpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

suspend fun GooglePlayNetUtils.recoverOrder(tokenList: List<String>,
                                            operation: (GoogleUserRes?) -> Unit) {

    val map = mutableMapOf(
        "arch_mu" to dev_id,
        "evo_oct_octo" to userId,
        "mea_ora_vip_thet" to tokenList
    )
    // If this call is null, nothing is enqueued and operation is never invoked.
    val call = getPayApi.recoverOrder(map)

    // Returns once the request is enqueued, before any response arrives.
    withContext(Dispatchers.Main){
        call?.enqueue(object : Callback<GoogleUserRes> {
            override fun onResponse(call: Call<GoogleUserRes>, response: Response<GoogleUserRes>) {

                val body = response.body()
                body?.ele?.apply {
                    MySpUtils.initUserInfo(this)
                    setUserType(this)
                    //弹过期窗口
                    if ((zeta_gra ?: 0L) > (ana_omeg ?: 0L)){
                        MySpUtils.setIsShowExDialog(true)
                        MainActivity.apply {
                            adIsOpen = false
                        }
                    }else{
                        // A missing config or switch leaves ads on.
                        val isOpen = MySpUtils.getCOnfigBean()?.ad_command?.ads_switch?:true
                        MainActivity.adIsOpen = isOpen
                    }

                }
                operation(body)
            }

            override fun onFailure(call: Call<GoogleUserRes>, t: Throwable) {
                operation(null)

            }

        })
    }
}
