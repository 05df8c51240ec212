/*
 * Passes the chapter-content reply body to operation. On failure operation still gets an object
 * built from 0, an empty string, zjId and utis.msg, so null reaches it only when a reply has no
 * body.
 */
package com.example.syvanix.utils

import com.example.syvanix.bean.NovelResponse
import com.example.syvanix.bean.NovelZjContentBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ZjContentDetailCallback(val operation: ((NovelResponse.NovelZjContentBeanRes?) -> Unit),
                               val zjId:Long,
                               val utis: NovelGetDataUtis
) : Callback<NovelResponse.NovelZjContentBeanRes?> {
    override fun onFailure(call: Call<NovelResponse.NovelZjContentBeanRes?>, t: Throwable) {
        operation.invoke(NovelResponse.NovelZjContentBeanRes(0,"",
            NovelZjContentBean(zjId,utis.msg)))
    }

    override fun onResponse(
        call: Call<NovelResponse.NovelZjContentBeanRes?>,
        response: Response<NovelResponse.NovelZjContentBeanRes?>
    ) {
        operation.invoke(response.body())
    }
}
