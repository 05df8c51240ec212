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
     * Status 0 and "suc" match a successful reply, so callers cannot tell this fallback from real
     * data by those fields.
     */
    override fun onFailure(call: Call<NovelResponse.NovelBeanRes?>, t: Throwable) {
        // Falls back to a sample book when the request fails
        operation.invoke(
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
        )
    }

    override fun onResponse(
        call: Call<NovelResponse.NovelBeanRes?>,
        response: Response<NovelResponse.NovelBeanRes?>
    ) {
        // Retrofit gives a null body for non-2xx responses, so operation can receive null here.
        operation.invoke(response.body())
    }

}
