/*
 * Enqueues the chapter-content call with a ZjContentDetailCallback that carries zjId and utis for
 * the failure reply; a null call does nothing.
 */
package com.example.syvanix.utils

import com.example.syvanix.bean.NovelResponse
import retrofit2.Call

class ZjContentDetailLambda(
    val call: Call<NovelResponse.NovelZjContentBeanRes>?,
    val operation: ((NovelResponse.NovelZjContentBeanRes?) -> Unit),
    val zjId: Long,
    val utis: NovelGetDataUtis,
) {
    suspend operator fun invoke() {
        call?.enqueue(ZjContentDetailCallback(operation, zjId, utis))
    }
}
