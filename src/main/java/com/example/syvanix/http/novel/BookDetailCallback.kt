/*
 * Turns the Retrofit outcome of a book-list request into exactly one call of operation. Before
 * that call, it reports network failures and nonzero response codes to AnalysisShorft under the
 * "novel_list" tag.
 */
package com.example.syvanix.http.novel

import com.example.syvanix.bean.novel.BookListRes
import com.example.syvanix.http.AnalysisShorft
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BookDetailCallback(private val operation: (data: BookListRes?) -> Unit) : Callback<BookListRes> {

    override fun onFailure(call: Call<BookListRes>, t: Throwable) {
        AnalysisShorft.sendPointShort("novel_net",
            "novel_get_err" to "novel_list",
            "novel_err_code" to (t.message?:""),
        )
        // A failed request ends with null, so the caller can stop waiting.
        operation(null)
    }

    override fun onResponse(call: Call<BookListRes>, response: Response<BookListRes>) {
        var data = response.body()
        // A missing body or any code other than 0 is reported, but data is still passed on
        // unchanged. For a null body the code is sent as the text "null".
        if (data ==null || data.code!=0){
            AnalysisShorft.sendPointShort("novel_net",
                "novel_get_err" to "novel_list",
                "novel_err_code" to data?.code.toString(),
            )
        }
        operation(data)
    }

}
