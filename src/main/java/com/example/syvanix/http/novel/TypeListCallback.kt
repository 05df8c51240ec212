/*
 * Maps the Retrofit result of the novel type-list request to one call of operation. Before that
 * call, it reports network errors and non-zero codes to AnalysisShorft under the "type_list" tag.
 */
package com.example.syvanix.http.novel

import com.example.syvanix.bean.novel.NovelTypeListRes
import com.example.syvanix.http.AnalysisShorft
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TypeListCallback(private val operation: (data: NovelTypeListRes?) -> Unit) : Callback<NovelTypeListRes> {

    override fun onFailure(call: Call<NovelTypeListRes>, t: Throwable) {
        AnalysisShorft.sendPointShort("novel_net",
            "novel_get_err" to "type_list",
            "novel_err_code" to (t.message?:""),
        )
        // On a network failure, operation receives null so the caller can stop waiting.
        operation(null)
    }

    override fun onResponse(call: Call<NovelTypeListRes>, response: Response<NovelTypeListRes>) {
        var data = response.body()
        // A null body or any code except 0 is reported, but data is passed through unchanged. When
        // the body is null, the reported code is the text "null".
        if (data ==null || data.code!=0){
            AnalysisShorft.sendPointShort("novel_net",
                "novel_get_err" to "type_list",
                "novel_err_code" to data?.code.toString(),
            )
        }
        operation(data)
    }

}
