/*
 * Enqueues the logoff call with a LoginOffCallback that wraps operation; a null call is skipped.
 */
package com.example.syvanix.http.subscribeTo

import com.example.syvanix.bean.subscribe.GoogleLoginOffRes

import retrofit2.Call

//注销登录
fun Call<GoogleLoginOffRes>?.loginOffWorker(operation: (GoogleLoginOffRes?) -> Unit) {
    this?.enqueue(
        LoginOffCallback(operation)
    )
}
