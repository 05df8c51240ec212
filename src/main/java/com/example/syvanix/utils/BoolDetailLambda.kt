/*
 * Enqueues the given detail call with a BoolDetailCallback; a null call means operation never
 * runs.
 */
package com.example.syvanix.utils

import com.example.syvanix.bean.NovelResponse
import retrofit2.Call

class BoolDetailLambda(
    val call: Call<NovelResponse.NovelBeanRes>?,
    val operation: ((NovelResponse.NovelBeanRes?) -> Unit)
) {
    suspend operator fun invoke() {
        call?.enqueue(BoolDetailCallback(operation))
    }
}
