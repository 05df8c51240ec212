/*
 * Groups the Retrofit service interfaces for the novel, video, payment, point and cloak endpoints
 * together with the two base URLs they are built against. When the property is set, baseUrl trims
 * its trailing slashes and appends exactly one; otherwise it returns the given default. The novel
 * and video methods return Call objects for the caller to execute, while the payment, point and
 * cloak methods are suspend functions that return the converted result directly.
 */
package com.example.syvanix.http

import com.example.syvanix.bean.novel.BookListRes
import com.example.syvanix.bean.novel.NovelResponse
import com.example.syvanix.bean.novel.NovelTypeListRes
import com.example.syvanix.bean.novel.NovelTypeListResByKey
import com.example.syvanix.bean.subscribe.CheckVIpBean
import com.example.syvanix.bean.subscribe.GoogleLoginOffRes
import com.example.syvanix.bean.subscribe.GooglePayOrderListRes
import com.example.syvanix.bean.subscribe.GoogleUserRes
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The app's own server APIs and their base URLs. The system property "syvanix.apiBase", read here
 * only, points every base URL at one server (e.g. the stand-in in stubs/appserver on this machine).
 */
object TabApi {
    /**
     * Retrofit requires a base URL ending in a slash for relative paths such as "novel/book_list"
     * to resolve under it; a value ending in "api//" or in "api" both yield "api/".
     */
    fun baseUrl(default: String): String =
        System.getProperty("syvanix.apiBase")?.let { it.trimEnd('/') + "/" } ?: default

    /**
     * These are custom getters, so the property is read on every access rather than once, and
     * setting it later still takes effect.
     */
    val videoApiUrl get() = baseUrl("https://video.example/")
    val payApiUrl get() = baseUrl("https://pay.example/")

    /** The pay API's answer: code 0 carries res, and checkPayStatue's statue. */
    class PayRes<T>(val code: Int?, val res: T?, val statue: Int?)

    /**
     * Request bodies here are maps that the converter serializes, and each returned Call is the
     * caller's to enqueue or execute.
     */
    interface NovelMsgApi {
        @POST("novel/book_list")
        fun getBookList(@Body map: Map<String, @JvmSuppressWildcards Any>): Call<BookListRes>?

        @GET("novel/type_list")
        fun getTypeList(@Query("lang") lang: Int, @Query("category") cName: String): Call<NovelTypeListRes>?

        @POST("novel/type_key")
        fun getTypeListByKey(@Body map: Map<String, @JvmSuppressWildcards Any>): Call<NovelTypeListResByKey>?

        @POST("novel/chapter_list")
        fun getZjList(@Body map: Map<String, @JvmSuppressWildcards Any>): Call<NovelResponse.NovelZjListRes>?

        @POST("novel/chapter")
        fun getZjMsgBean(@Body map: Map<String, @JvmSuppressWildcards Any>): Call<NovelResponse.NovelZjContentBeanRes>?

        @FormUrlEncoded
        @POST("novel/appraise")
        fun sendAprMsg(@Field("msg") msg: String): Call<ResponseBody>?
    }

    interface VideoMsgApi {
        /**
         * The gift and video calls return a raw ResponseBody, so the caller parses the body itself
         * and must close it.
         */
        @POST("video/gift")
        fun getGiftList(@Body body: RequestBody): Call<ResponseBody>?

        @GET("video/drama")
        fun getVideoOneList(@Query("id") id: String, @Query("episodes") episodes: Boolean): Call<ResponseBody>?

        @GET("video/list")
        fun getVideoAllList(
            @Query("lang") lang: String,
            @Query("page") page: Int,
            @Query("page_size") pageSize: Int,
            @Query("episodes") episodes: Boolean
        ): Call<ResponseBody>?
    }

    /**
     * Every payment call sends user_id, version and country as query parameters; recoverOrder and
     * checkPayStatue also send a body.
     */
    interface GooglePayApi {
        @GET("pay/orders")
        suspend fun getPayOrderListMsg(
            @Query("user_id") userId: String, @Query("version") version: String, @Query("country") country: String
        ): PayRes<GooglePayOrderListRes>

        @GET("pay/user")
        suspend fun getPayUserMsg(
            @Query("user_id") userId: String, @Query("version") version: String, @Query("country") country: String
        ): PayRes<GoogleUserRes>

        @POST("pay/logoff")
        suspend fun loginOff(
            @Query("user_id") userId: String, @Query("version") version: String, @Query("country") country: String
        ): PayRes<GoogleLoginOffRes>

        @POST("pay/login")
        suspend fun loginMinServ(
            @Query("user_id") userId: String, @Query("version") version: String, @Query("country") country: String,
            @Query("token") token: String
        ): PayRes<GoogleUserRes>

        @POST("pay/recover")
        suspend fun recoverOrder(
            @Query("user_id") userId: String, @Query("version") version: String, @Query("country") country: String,
            @Body tokenList: List<String>
        ): PayRes<GoogleUserRes>

        @POST("pay/check")
        suspend fun checkPayStatue(
            @Query("user_id") userId: String, @Query("version") version: String, @Query("country") country: String,
            @Query("purchase_token") token: String, @Body bean: CheckVIpBean
        ): PayRes<GoogleUserRes>
    }

    interface ShortPointApi {
        /**
         * The declared return type Any leaves the shape of the result to the converter.
         */
        @POST("point")
        suspend fun sendPoint(@Body map: Map<String, @JvmSuppressWildcards Any?>): Any
    }

    /**
     * Both methods request the same cloak path with every map entry as a query parameter; they
     * differ only in whether the map's declared values may be null.
     */
    interface ShortCLockApi {
        @GET("cloak")
        suspend fun sendCloak(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Any

        @GET("cloak")
        suspend fun getCloak(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): Any
    }
}
