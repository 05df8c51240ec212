/*
 * Enqueues the login call with a LoginMinServCallback that wraps operation; a null call does
 * nothing.
 */
package com.example.syvanix.http.subscribeTo

import com.example.syvanix.bean.subscribe.GoogleUserRes

import retrofit2.Call

//异步登录
fun Call<GoogleUserRes>?.loginMinServWorker(operation: (GoogleUserRes?) -> Unit) {
    this?.enqueue(
        LoginMinServCallback(operation)
    )
}
