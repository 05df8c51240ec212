package com.example.syvanix.utils

import com.example.syvanix.bean.NovelDetailsBean
import com.example.syvanix.bean.NovelResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

 class BoolDetailCallback(
     val operation: ((NovelResponse.NovelBeanRes?) -> Unit)
) : Callback<NovelResponse.NovelBeanRes> {
    /**
     * On failure operation gets null, so callers can see the error.
     */
    override fun onFailure(call: Call<NovelResponse.NovelBeanRes?>, t: Throwable) {
        // Sample book; it is not passed to operation
        val sample =
            NovelResponse.NovelBeanRes(
                0,
                "suc",
                NovelDetailsBean(
                    111,
                    "这是测试书籍",
                    "文章",
                    123532,
                    1,
                    1,
                    1,
                    "",
                    "",
                    "这是测试书籍这是测试书籍" +
                            "这是测试书籍这是测试书籍",
                    ""
                )
            )
        // The request failed, so operation gets null, as for a reply with no body.
        operation.invoke(null)
    }

    override fun onResponse(
        call: Call<NovelResponse.NovelBeanRes?>,
        response: Response<NovelResponse.NovelBeanRes?>
    ) {
        // Retrofit gives a null body for non-2xx responses, so operation can receive null here.
        operation.invoke(response.body())
    }

}
