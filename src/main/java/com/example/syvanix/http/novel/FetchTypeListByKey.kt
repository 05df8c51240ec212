/*
 * Requests the book list for one category as a query map and enqueues it on the main dispatcher. A
 * missing or non-zero response code, or a transport failure, is reported to AnalysisShorft under
 * novel_net before the result goes to operation.
 */
package com.example.syvanix.http.novel

import com.example.syvanix.bean.novel.NovelTypeListResByKey
import com.example.syvanix.http.AnalysisShorft
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

//根据类型获取书本列表
suspend fun fetchTypeListByKey(cName: String, operation: (NovelTypeListResByKey?) -> Unit) {
    val lang = if (!NovelUtils.isZh()) 1 else 0
    val map = mutableMapOf<String,Any>()
    map.put("category", cName)
    map.put("lang", lang)
    val typeList = NovelGetDataUtis.getBookList.getTypeListByKey(map)
    withContext(Dispatchers.Main) {
        typeList?.enqueue(object : Callback<NovelTypeListResByKey?> {
            override fun onResponse(
                call: Call<NovelTypeListResByKey?>,
                response: Response<NovelTypeListResByKey?>
            ) {
                val novelTypeListRes = response.body()
                // A null body, as Retrofit gives for non-2xx replies, makes code null, so the
                // logged value is the string "null"; only code 0 counts as success.
                if(novelTypeListRes?.code == null || novelTypeListRes.code!=0){
                    AnalysisShorft.sendPointShort(
                        "novel_net",
                        "novel_get_err" to "type_list",
                        "novel_err_code" to ""+novelTypeListRes?.code
                    )
                }
                // The body is forwarded even when its code signals an error, so callers must check
                // code themselves.
                operation(novelTypeListRes)
            }

            override fun onFailure(call: Call<NovelTypeListResByKey?>, t: Throwable) {
                AnalysisShorft.sendPointShort(
                    "novel_net",
                    "novel_get_err" to "type_list",
                    "novel_err_code" to (t.message ?: "")
                )
                operation(null)
            }
        })
    }
}
