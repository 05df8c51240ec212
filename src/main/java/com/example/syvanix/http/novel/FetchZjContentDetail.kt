/*
 * Fetches one content item by book id, zjId and source, and enqueues the request on the main
 * dispatcher. Failed results and non-zero codes are logged to AnalysisShorft with the zj_content
 * tag before operation is called.
 */
package com.example.syvanix.http.novel

import com.example.syvanix.bean.novel.NovelResponse
import com.example.syvanix.http.AnalysisShorft
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

suspend fun fetchZjContentDetail(bookid:Long,zjId:Long,source:String,operation: (NovelResponse.NovelZjContentBeanRes?) -> Unit){
    val map = mutableMapOf<String,Any>()
    // book_id is sent as a string while chapter_id keeps its Long value.
    map.put("book_id", bookid.toString())
    map.put("chapter_id", zjId)
    map.put("source", source)
    // The try covers only building and enqueuing the request; exceptions thrown later inside the
    // callbacks are not caught here.
    try {
        val zjMsgBean = NovelGetDataUtis.getBookList.getZjMsgBean(map)
        withContext(Dispatchers.Main) {
            zjMsgBean?.enqueue(object : Callback<NovelResponse.NovelZjContentBeanRes?> {
                override fun onResponse(
                    call: Call<NovelResponse.NovelZjContentBeanRes?>,
                    response: Response<NovelResponse.NovelZjContentBeanRes?>
                ) {
                    val novelBeanRes = response.body()
                    // Example: a body with code 3 is logged with novel_err_code "3" and is still
                    // passed on.
                    if(novelBeanRes?.code == null || novelBeanRes.code!=0){
                        AnalysisShorft.sendPointShort(
                            "novel_net",
                            "novel_get_err" to "zj_content",
                            "novel_err_code" to ""+novelBeanRes?.code
                        )
                    }
                    operation(novelBeanRes)
                }
                override fun onFailure(call: Call<NovelResponse.NovelZjContentBeanRes?>, t: Throwable) {
                    AnalysisShorft.sendPointShort(
                        "novel_net",
                        "novel_get_err" to "zj_content",
                        "novel_err_code" to (t.message ?: "")
                    )
                    operation(null)
                }
            })
        }
    }catch (e:Exception){
        operation(null)
    }
}
