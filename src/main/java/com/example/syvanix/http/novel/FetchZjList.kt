/*
 * Enqueues a list request built by the caller and forwards its body to operation. Missing or
 * non-zero codes and transport errors are logged under the zj_list tag.
 */
package com.example.syvanix.http.novel

import com.example.syvanix.bean.novel.NovelResponse
import com.example.syvanix.http.AnalysisShorft
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

suspend fun fetchZjList(bean: Call<NovelResponse.NovelZjListRes>?,operation: (NovelResponse.NovelZjListRes?) -> Unit){
    // Unlike fetchZjContentDetail, no dispatcher switch happens here, so enqueue runs on the
    // caller's context; a null bean means operation is never called.
    bean?.enqueue(object : Callback<NovelResponse.NovelZjListRes?> {
        override fun onResponse(
            call: Call<NovelResponse.NovelZjListRes?>,
            response: Response<NovelResponse.NovelZjListRes?>
        ) {
            val novelZjListRes = response.body()
            if(novelZjListRes?.code == null || novelZjListRes.code!=0){
                AnalysisShorft.sendPointShort(
                    "novel_net",
                    "novel_get_err" to "zj_list",
                    "novel_err_code" to ""+novelZjListRes?.code
                )
            }
            operation(novelZjListRes)
        }

        override fun onFailure(call: Call<NovelResponse.NovelZjListRes?>, t: Throwable) {
            AnalysisShorft.sendPointShort(
                "novel_net",
                "novel_get_err" to "zj_list",
                "novel_err_code" to (t.message ?: "")
            )
            // onFailure always passes null, while onResponse may pass a body whose code is
            // non-zero.
            operation(null)
        }

    })
}
