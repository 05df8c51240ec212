/*
 * Nullable data classes holding a list of Dassi groups, each with Cbuy entries of four string
 * fields.
 */
package com.example.syvanix.bean.video

data class RecommendBean(
    val dassi: List<Dassi>?,
    val minfla: String?,
    val sdrun: Int?
) {
    data class Dassi(
        val cbuy: List<Cbuy>?,
        val mrain: String?
    )

    data class Cbuy(
        val lcon: String?,
        val pgene: String?,
        val rinf: String?,
        val rjump: String?
    )
}
