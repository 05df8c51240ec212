/*
 * Builds the type-list request with a language flag and enqueues it on the main dispatcher. The
 * suspend call returns before any reply arrives; operation later gets the body, or null on
 * transport failure, and is never called if getTypeList returns null.
 */
package com.example.syvanix.http.novel

import com.example.syvanix.bean.novel.NovelTypeListRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

suspend fun fetchTypeList(cName: String, operation: (NovelTypeListRes?) -> Unit) {
    // Flag is 0 when NovelUtils.isZh() is true and 1 otherwise.
    val lang = if (!NovelUtils.isZh()) 1 else 0
    val typeList = NovelGetDataUtis.getBookList.getTypeList(lang, cName)
    withContext(Dispatchers.Main) {
        typeList?.enqueue(object : Callback<NovelTypeListRes?> {
            override fun onResponse(
                call: Call<NovelTypeListRes?>,
                response: Response<NovelTypeListRes?>
            ) {
                operation(response.body())
            }

            override fun onFailure(call: Call<NovelTypeListRes?>, t: Throwable) {
                operation(null)
            }
        })
    }
}
