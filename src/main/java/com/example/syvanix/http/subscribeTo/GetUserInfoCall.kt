/*
 * Enqueues a user-info call supplied by the caller. On a response it applies the same user-record
 * handling as checkPayStatue: it stores the record, updates the user type in GooglePlayNetUtils
 * and sets MainActivity.adIsOpen. Unlike checkPayStatue, it does not switch dispatchers and passes
 * no status code.
 */
package com.example.syvanix.http.subscribeTo

import android.util.Log
import com.example.syvanix.bean.subscribe.GoogleUserRes
import com.example.syvanix.function.home.MainActivity
import com.example.syvanix.utils.MySpUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

fun getUserInfoCall(call: Call<GoogleUserRes>?, operation: (GoogleUserRes?) -> Unit) {

    // When call is null, no request is made and operation is never invoked.
    call?.enqueue(
        object : Callback<GoogleUserRes> {

            override fun onFailure(call: Call<GoogleUserRes>, t: Throwable) {
                // Only the fixed message is logged; the throwable is dropped.
                Log.e("main", "-----getUser---err")
                operation(null)
            }

            override fun onResponse(call: Call<GoogleUserRes>, response: Response<GoogleUserRes>) {
                val body = response.body()
                Log.e("main", "-----getUser---suc:$body")
                //设置用户信息
                body?.ele?.let {
                        viptype ->  MySpUtils.initUserInfo(viptype)
                    GooglePlayNetUtils.setUserType(viptype)
                    // This is the same rule as in checkPayStatue: zeta_gra greater than ana_omeg,
                    // with absent values treated as 0, turns ads off.
                    if ((viptype?.zeta_gra?: 0L)>(viptype?.ana_omeg?: 0L))
                    {
                        MySpUtils.setIsShowExDialog(true)
                        MainActivity.adIsOpen = false
                    }else{
                        MainActivity.adIsOpen = MySpUtils.getCOnfigBean()?.ad_command?.ads_switch ?: true
                    }
                }
                // Invoked for every response, including ones with a null body.
                operation.invoke(body)
            }
        }
    )
}
