/*
 * Wraps a Retrofit service for a novel backend in callback-style helpers that callers can invoke
 * from any thread. Each public fetch method starts a fresh coroutine on Dispatchers.IO and hands
 * the outcome to the caller's lambda. All requests share one OkHttpClient, which logs bodies and
 * uses 10-second timeouts, and one lazily built service. The book-list helpers build a query map,
 * enqueue the returned Call from the Main dispatcher and report missing or non-zero codes to
 * AnalysisShorft. setNovelNotifyData chains the stored config into getBookListByIds to fill the
 * notification book list.
 */
package com.example.syvanix.http.novel

import com.example.syvanix.bean.novel.BookListRes
import com.example.syvanix.bean.novel.NovelResponse
import com.example.syvanix.bean.novel.NovelTypeListRes
import com.example.syvanix.bean.novel.NovelTypeListResByKey
import com.example.syvanix.http.AnalysisShorft
import com.example.syvanix.http.TabApi
import com.example.syvanix.utils.MySpUtils
import com.example.syvanix.utils.notify.MyNitifyUtils
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * As a Kotlin object, the client and service below are created once per process and shared by
 * every caller.
 */
object NovelGetDataUtis {
    /**
     * Built eagerly when the object initialises. The lazy service captures this value on first
     * access, so assigning a new client afterwards does not change the service.
     */
    var okHttpClient: OkHttpClient = logging(OkHttpClient.Builder())
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .writeTimeout(10, TimeUnit.SECONDS)
        .build()

    /**
     * Created on first use. Kotlin's default lazy is synchronized, so concurrent first calls still
     * build a single instance.
     */
    val getBookList: TabApi.NovelMsgApi by lazy {
        Retrofit.Builder()
            .baseUrl(TabApi.baseUrl("https://books.example/"))
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(TabApi.NovelMsgApi::class.java)
    }

    /**
     * 通过书籍id搜索
     */
    fun getBookListByIds(
        ids: Array<String>,
        pager: Int,
        page_size: Int,
        operation: (BookListRes?) -> Unit,
    ) {
        // 在IO线程中调用该方法
        CoroutineScope(Dispatchers.IO).launch {
            // The ids array is stored as-is under "book_id", next to the one-based page used by
            // setNovelDate callers and the page size.
            val map = mutableMapOf<String,Any>().apply {
                put("book_id",ids)
                put("page",pager)
                put("page_size",page_size)
            }
            // 在IO线程中执行网络请求
            val bookListRes = getBookList.getBookList(
                map
            )
            
            // 切换到主线程并处理 UI 更新
            withContext(Dispatchers.Main) {
                // If the service returns a null Call, operation is never invoked and the caller
                // gets no callback at all.
                bookListRes?.enqueue(object : Callback<BookListRes> {
                    override fun onResponse(
                        call: Call<BookListRes>,
                        response: Response<BookListRes>,
                    ) {
                        val res = response.body()
                        // A null body (for example on a non-2xx response) or any code other than 0
                        // is reported. Code 5 sends "5", while a null body sends "null" because
                        // null.toString() yields that text.
                        if (res == null || res.code == null || res.code != 0)
                            AnalysisShorft.sendPointShort(
                                "novel_net",
                                "novel_get_err" to "novel_list",
                                "novel_err_code" to (res?.code.toString()),
                            )

                        // The body is passed on even when its code is non-zero, so callers must
                        // check code themselves, as the callback in setNovelDate does.
                        operation(res)
                    }

                    // Network or parse failures here are not reported to analytics, unlike in
                    // getBookListByName. Only null reaches the caller.
                    override fun onFailure(call: Call<BookListRes>, t: Throwable) {
                        operation(null)
                    }
                })
            }
        }

    }

    /**
     * 通过名称搜索
     */
    fun getBookListByName(
        name: String,
        pager: Int,
        page_size: Int,
        operation: (BookListRes?) -> Unit,
    ) {
        // 在IO线程中调用该方法
        CoroutineScope(Dispatchers.IO).launch {
            // Same request as getBookListByIds, but it filters by "name" instead of "book_id".
            val map = mutableMapOf<String,Any>().apply {
                put("name",name)
                put("page",pager)
                put("page_size",page_size)
            }
            // 在IO线程中执行网络请求
            val bookListRes = getBookList.getBookList(
                map
            )

            // 切换到主线程并处理 UI 更新
            withContext(Dispatchers.Main) {
                bookListRes?.enqueue(object : Callback<BookListRes> {
                    override fun onResponse(
                        call: Call<BookListRes>,
                        response: Response<BookListRes>,
                    ) {
                        val res = response.body()
                        if (res == null || res.code == null || res.code != 0)
                            AnalysisShorft.sendPointShort(
                                "novel_net",
                                "novel_get_err" to "novel_list",
                                "novel_err_code" to (res?.code.toString()),
                            )

                        operation(res)
                    }

                    override fun onFailure(call: Call<BookListRes>, t: Throwable) {
                        // The throwable's message becomes the error code, with an empty string
                        // when the message is absent.
                        AnalysisShorft.sendPointShort(
                            "novel_net",
                            "novel_get_err" to "novel_list",
                            "novel_err_code" to (t.message ?: ""),
                        )

                        operation(null)
                    }
                })
            }
        }
    }


    /**
     * first and second are nullable and forwarded untouched. Their handling depends on
     * BookListByTypeRequest.
     */
    fun getBookListByType(
        category: String,
        first: Int?,
        second: Int?,
        keyword: String,
        pager: Int,
        page_size: Int,
        operation: (BookListRes?) -> Unit,
    ) {
        // 在IO线程中调用该方法
        CoroutineScope(Dispatchers.IO).launch {
            // The argument order differs from this method's signature: keyword moves ahead of
            // pager, and first and second land in the loader's sex and end parameters.
            loadBookListByType(
                category,
                keyword,
                pager,
                page_size,
                first,
                second,
                operation,
            )
        }
    }

    /**
     * 获取书籍详情
     */
    fun getBoolDetail(
        bookId: Long,
        operation: (BookListRes?) -> Unit,
    ) {
        // 在IO线程中调用该方法
        CoroutineScope(Dispatchers.IO).launch {
            // Detail results reuse the BookListRes type, so callers read the detail from the same
            // shape as a list response.
            loadBoolDetail(bookId, operation)
        }
    }

    /**
     * 创建MD5编码
     */
    fun getMD5Msg(input: String): String {
        // Returns a 32-character lowercase hex digest. The input is encoded with Kotlin's default
        // UTF-8.
        return try {
            // 获取 MessageDigest 实例，并指定算法为 "MD5"
            val messageDigest = MessageDigest.getInstance("MD5")
            // 将输入的字符串转换为字节数组
            val inputBytes = input.toByteArray()
            // 计算 MD5 摘要
            val digestBytes = messageDigest.digest(inputBytes)
            // 将字节数组转换为 16 进制字符串
            val hexString = StringBuilder()
            for (byte in digestBytes) {
                // Masking with 0xff turns the signed byte into 0..255. Byte -1 becomes 255, which
                // prints as "ff".
                val hex = Integer.toHexString(0xff and byte.toInt())
                // Single-digit values need a leading zero to keep two chars per byte. Byte 10
                // gives "a", which becomes "0a".
                if (hex.length == 1) {
                    hexString.append('0')
                }
                hexString.append(hex)
            }
            hexString.toString()
        } catch (e: NoSuchAlgorithmException) {
            // 如果找不到指定的算法，则抛出运行时异常
            throw RuntimeException(e)
        }
    }

    fun getTypeList(cName: String, operation: (NovelTypeListRes) -> Unit) {
        // 在IO线程中调用该方法
        CoroutineScope(Dispatchers.IO).launch {
            // 在IO线程中执行网络请求
            loadTypeList(cName, operation)
        }
    }

    /**
     * 新的返回包含key字段的数据
     */
    fun getTypeListByKey(cName: String, operation: (NovelTypeListResByKey) -> Unit) {
        // 在IO线程中调用该方法
        CoroutineScope(Dispatchers.IO).launch {
            // 在IO线程中执行网络请求
            loadTypeListByKey(cName, operation)
        }
    }

    /***
     * 获取章节的详情
     */
    fun getZjContentDetail(
        bookId: Long,
        chapterId: Long,
        source: String,
        operation: (NovelResponse.NovelZjContentBeanRes) -> Unit,
    ) {
        // 在IO线程中调用该方法
        CoroutineScope(Dispatchers.IO).launch {
            // Runs on the IO coroutine. Operation fires only when the fetch yields a non-null
            // result.
            loadZjContentDetail(bookId, chapterId, source, operation)
        }
    }

    fun getZjList(
        bookId: Long,
        source: String,
        operation: (NovelResponse.NovelZjListRes) -> Unit,
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // The chapter-list Call is created inside this IO coroutine by loadZjList.
            loadZjList(bookId, source, operation)
        }
    }

    /***
     * 设置日志
     */
    fun logging(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        // Any exception thrown by the default logger is swallowed and replaced by a fixed marker
        // line, so logging cannot break a request.
        val logging = HttpLoggingInterceptor {
            try {
                HttpLoggingInterceptor.Logger.DEFAULT.log(it)
            } catch (e: Exception) {
                HttpLoggingInterceptor.Logger.DEFAULT.log("net_work_data_err")
            }
        }

        // BODY level logs the headers and full bodies of every request and response on the shared
        // client.
        logging.level = HttpLoggingInterceptor.Level.BODY
        return builder.addInterceptor(logging)
    }

    /**
     * 上报接口
     */
    fun sendApprMsg(msg: String, operation: (isSuc: Boolean) -> Unit) {
        // 在IO线程中调用该方法
        CoroutineScope(Dispatchers.IO).launch {
            // 在IO线程中执行网络请求
            sendApprMessage(msg, operation)
        }
    }



    /**
     * 设置小说消息通知
     */
    fun setNovelNotifyData(){
        // A missing config falls through to the hard-coded defaults below.
        val configBean = MySpUtils.getCOnfigBean()
        // When the config or its notify_number is absent, two notifications are shown.
        MyNitifyUtils.novel_showNum = configBean?.notify_config?.notify_number ?: 2
        // The English list is resolved first. For Chinese locales it is discarded in favour of the
        // zh config list, or the zh default when that is absent.
        val bookIds = (configBean?.notify_config?.notify_book_en ?: "2076,2055,2052,2018,2011,1998").let {
            if (NovelUtils.isZh()) configBean?.notify_config?.notify_book_zh ?: "1478254,1467303,1431244,1396606,1328339,1298914" else it
        }
        // Ids are split on commas without trimming, and one page of up to 20 books is requested.
        NovelGetDataUtis.getBookListByIds(bookIds.split(",").toTypedArray(), 1, 20) {
            // The notification data updates only on code 0 with a non-null books list. Errors and
            // null results leave it unchanged.
            if (it?.code == 0) {
                it.data?.books?.let { it1 -> MyNitifyUtils.setNovelDate(it1) }
            }
        }
    }
    /**
     * Thin adapter whose sex and end parameters receive getBookListByType's first and second.
     */
    private suspend fun loadBookListByType(
        category: String, keyword: String, pager: Int, pageSize: Int, sex: Int?, end: Int?,
        operation: (BookListRes?) -> Unit,
    ) = BookListByTypeRequest(category, keyword, pager, pageSize, sex, end, operation).load()

    private suspend fun loadBoolDetail(bookId: Long, operation: (BookListRes?) -> Unit) =
        BookDetailRequest(bookId, operation).load()

    /**
     * `it?.let(operation)` drops null results, so the caller's lambda simply never runs on
     * failure.
     */
    private suspend fun loadTypeList(cName: String, operation: (NovelTypeListRes) -> Unit) =
        fetchTypeList(cName) { it?.let(operation) }

    private suspend fun loadTypeListByKey(cName: String, operation: (NovelTypeListResByKey) -> Unit) =
        fetchTypeListByKey(cName) { it?.let(operation) }

    private suspend fun loadZjContentDetail(
        bookId: Long, chapterId: Long, source: String,
        operation: (NovelResponse.NovelZjContentBeanRes) -> Unit,
    ) = fetchZjContentDetail(bookId, chapterId, source) { it?.let(operation) }

    /**
     * bookId is sent as a string under "book_id", together with source.
     */
    private suspend fun loadZjList(bookId: Long, source: String, operation: (NovelResponse.NovelZjListRes) -> Unit) =
        fetchZjList(getBookList.getZjList(mapOf("book_id" to bookId.toString(), "source" to source))) {
            it?.let(operation)
        }

    private suspend fun sendApprMessage(msg: String, operation: (isSuc: Boolean) -> Unit) {
        // The Call is obtained on the IO thread. A null Call means operation is never invoked.
        val call = getBookList.sendAprMsg(msg)
        withContext(Dispatchers.Main) {
            call?.enqueue(object : Callback<ResponseBody> {
                // Success means only an HTTP 2xx status. The response body is never read.
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) =
                    operation(response.isSuccessful)

                // Any transport failure is reported as false, without the throwable.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) = operation(false)
            })
        }
    }
}
