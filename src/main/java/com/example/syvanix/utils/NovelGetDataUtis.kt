/*
 * Fetches novel data from two HTTP services through Retrofit and hands each result to a caller
 * callback. The init block builds one shared OkHttpClient with body logging and ten-second
 * timeouts. Both lazily created API proxies reuse that client, so it must exist before either
 * proxy is first touched. Every public fetch launches a fresh IO coroutine. The three book-list
 * calls delegate to load functions, while the others await the API, switch to the main thread and
 * pass the response to a deliver function. Chapter content requests carry a date-dependent MD5
 * token built by getMD5Msg.
 */
package com.example.syvanix.utils

import com.example.syvanix.bean.BookListRes
import com.example.syvanix.bean.NovelResponse
import com.example.syvanix.bean.NovelTypeListRes
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NovelGetDataUtis() {
    /**
     * Assigned once in init; the lazy proxies read it only on first use, which happens after
     * construction has finished.
     */
    var okHttpClient : OkHttpClient

    /**
     * Proxy used for book details, chapter lists and chapter content; it is built on first access.
     */
    private val getBookMsg: TabApi.NovelMsgApi by lazy {
        Retrofit.Builder()
            .baseUrl("https://reader.wtzw.com/")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(TabApi.NovelMsgApi::class.java)
    }
    /**
     * Proxy used for category lists and sendAprMsg, sharing the same client as getBookMsg.
     */
    val getBookList: TabApi.NovelMsgApi by lazy {
        Retrofit.Builder()
            .baseUrl("https://books.janzhoutec.com/")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(TabApi.NovelMsgApi::class.java)
    }
    init {
        // Each timeout is 10 seconds, so a stalled connect, read or write throws, and the fetch
        // methods catch that exception.
        okHttpClient = logging(OkHttpClient.Builder())
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build()
    }
    //HttpLoggingInterceptor 日志拦截器
    private fun logging(builder: OkHttpClient.Builder): OkHttpClient.Builder{
        // Forwards every log line to the default logger; if that throws, a fixed marker line is
        // logged instead, so a logging failure does not break the request.
        val loggingInterceptor = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { message ->
            try {
                HttpLoggingInterceptor.Logger.DEFAULT.log(message)
            } catch (e: Exception) {
                HttpLoggingInterceptor.Logger.DEFAULT.log("net_work_data_err")
            }
        })
        // BODY level logs request and response lines, headers and bodies.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        builder.addInterceptor(loggingInterceptor)
        return builder
    }
    fun getBookListByIds(ids : Array<String>, pager:Int, page_size:Int, operation : (BookListRes)->Unit){
        // A new scope is created per call; the result path lives in loadBookListByIds, which
        // receives this instance and the callback.
        CoroutineScope(Dispatchers.IO).launch {
            loadBookListByIds(ids,pager,page_size,this@NovelGetDataUtis,operation)
        }

    }
    fun getBookListByName(name : String, pager:Int, page_size:Int, operation : (BookListRes)->Unit){
        CoroutineScope(Dispatchers.IO).launch {
            loadBookListByName(name,pager,page_size,this@NovelGetDataUtis,operation)
        }

    }
    fun getBookListByType(category: String, sex:Int?, end:Int?, keyword: String, pager:Int, page_size:Int, operation : (BookListRes)->Unit){
        CoroutineScope(Dispatchers.IO).launch {
            // Argument order differs from this method's own: keyword moves ahead of pager, and sex
            // and end follow page_size.
            loadBookListByType(category,keyword,pager,page_size,sex,end,this@NovelGetDataUtis,operation)
        }
    }
    fun getBoolDetail(bookId : Long,operation: (NovelResponse.NovelBeanRes)->Unit){
        CoroutineScope(Dispatchers.IO).launch {
            // Any exception ends the coroutine silently, so operation is never called on failure;
            // only a successful response reaches the main thread.
            val novelResponse = try {
                getBookMsg.getBookMsg(bookId)
            } catch (e: Exception) {
                return@launch
            }
            withContext(Dispatchers.Main){
                deliverBoolDetail(novelResponse,operation)
            }
        }

    }
    //书籍目录
    fun getZjList(bookId : Long,operation: (NovelResponse.NovelZjListRes)->Unit){
        CoroutineScope(Dispatchers.IO).launch {
            val zjList = try {
                getBookMsg.getZjList(bookId)
            } catch (e: Exception) {
                return@launch
            }
            withContext(Dispatchers.Main){
                deliverZjList(zjList,operation)
            }
        }
    }
    //章节内容
    fun getZjContentDetail(bookId: Long, chapterId:Long, operation: (NovelResponse.NovelZjContentBeanRes) -> Unit){
        CoroutineScope(Dispatchers.IO).launch {
            // The token is the MD5 of the chapter id, '#', and today's device-local date as
            // yyyyMMdd. For example, chapter 57 hashes '57#' plus eight date digits, so the token
            // changes at local midnight.
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val currentDate = Date(System.currentTimeMillis())
            val md5 = getMD5Msg(chapterId.toString() + "#" + sdf.format(currentDate).replace("-",""))
            // MD5 hex from getMD5Msg is always 32 characters, so this keeps its first 12; the else
            // branch is not reached with that output.
            val md5Msg = if (md5.length > 12){
                md5.substring(0,12)
            }else{
                md5
            }
            val zjMsgBean = try {
                getBookMsg.getZjMsgBean(bookId,chapterId,md5Msg)
            } catch (e: Exception) {
                return@launch
            }
            withContext(Dispatchers.Main){
                // Unlike the other deliver calls, this one also receives chapterId and this
                // instance.
                deliverZjContentDetail(zjMsgBean,operation,chapterId, this@NovelGetDataUtis)
            }
        }
    }
    //获取MD5值
    fun getMD5Msg(input : String) : String{
        // Produces lowercase hex of the 16-byte digest of the string's UTF-8 bytes.
        try {
            val md = MessageDigest.getInstance("MD5")
            val md5Bytes = md.digest(input.toByteArray())
            val hexString = StringBuilder()
            for (b in md5Bytes) {
                // Masking with 0xFF maps signed bytes to 0..255: byte -1 becomes 255, giving 'ff'.
                // Byte 10 gives 'a', padded below to '0a', so every byte takes two characters.
                val hex = Integer.toHexString(b.toInt() and 0xFF)
                if (hex.length == 1) {
                    hexString.append('0')
                }
                hexString.append(hex)
            }
            return hexString.toString()
        } catch (e: NoSuchAlgorithmException) {
            // MD5 is required on every Java platform, so this only surfaces an unexpected provider
            // failure as an unchecked exception.
            throw RuntimeException(e)
        }
    }
    fun getTypeList(operation: (NovelTypeListRes) -> Unit){
        CoroutineScope(Dispatchers.IO).launch {
            val lisbytype = try {
                getBookList.getTypeList()
            } catch (e: Exception) {
                return@launch
            }
            withContext(Dispatchers.Main){
                deliverTypeList(lisbytype,operation)
            }
        }
    }
    fun sendApprMsg(msg : String,operation: (Boolean) -> Unit){
        CoroutineScope(Dispatchers.IO).launch {

            // A failure here reports false on the main thread instead of staying silent, so the
            // caller hears back on failure as well.
            val apprMsg = try {
                getBookList.sendAprMsg(msg)
            } catch (e: Exception) {
                withContext(Dispatchers.Main){
                    operation(false)
                }
                return@launch
            }
            withContext(Dispatchers.Main){
                deliverApprMsg(apprMsg, operation)
            }
        }
    }

    var msg = "主角突然醒了过来!\\r\\n 还没来得及睁开眼。与生俱来的危机意识赫然警觉!\\r\\n主角感觉到一根冰凉的金属物在向自己的后脑扎进去，未完待续...\\r\\n还没来得及睁开眼还没来得及睁开眼还没来得及睁开眼还没来得及睁开眼\\r\\n1还没来得及睁开眼还没来得及睁开眼还没来得及睁开眼还没来得及睁开1眼\\r\\n2还没来得及睁开眼还没来得及睁开眼还没来得及睁开眼还没来得及睁开2眼\\r\\n3还没来得及睁开眼还没来得及睁开眼还没来得及睁开眼还没来得及睁开43眼\\r\\n4还没来得及睁开眼还没来得及睁开眼还没来得及睁开眼还没来得及睁开4眼\\r\\n5还没来得及睁开眼还没来得及睁开眼还没来得及睁开眼还没来得及睁开3d眼\\r\\n5还没来得及睁开眼还没来得及睁开眼还没来得及睁开眼还没来得及睁开眼ewq\\r\\n6还没来得及睁开眼还没来得及睁开眼还没来得及睁开眼还没来得及睁开teqe眼\\r\\n7还没来得及睁开眼还没来得及睁开眼还没来得及睁开眼还没来得及睁开眼eq\\r\\n8还没来得及睁开眼还没来得及睁开眼还没来得及睁开眼还没来得及睁开眼ewqr\\r\\n9还没来得及睁开眼还没来得及睁开眼还没来得及睁开眼还没来得及睁开眼wqeq\\r\\n10还没来得及睁开眼还没来得及睁开眼还没来得及睁开眼还没来得及睁开眼etew\\r\\n11还没来得及睁开眼还没来得及睁开眼还没来得及睁开眼还没来得及睁开眼tewe\\r\\n12还没来得及睁开眼还没来得及睁开眼还没来得及睁开眼还没来得及睁开眼tva\\r\\n13还没来得及睁开眼还没来得及睁开眼还没来得及睁开眼还没来得及睁开眼ve\\r\\n14还没来得及睁开眼还没来得及睁开眼还没来得及睁开眼还没来得及睁开眼cqe\\r\\n15还没来得及睁开眼还没来得及睁开眼还没来得及睁开眼还没来得及睁开眼qcq\\r\\n16还没来得及睁开眼还没来得及睁开眼还没来得及睁开眼还没来得及睁开眼cqwe\\r\\n17还没来得及睁开眼还没来得及睁开眼还没来得及睁开眼还没来得及睁开眼cqwe\\r\\n18还没来得及睁开眼还没来得及睁开眼还没来得及睁开眼还没来得及睁开眼ggqwed\\r\\n19还没来得及睁开眼还没来得及睁开眼还没来得及睁开眼还没来得及睁开眼gqe\\r\\n20还没来得及睁开眼还没来得及睁开眼还没来得及睁开眼还没来得及睁开眼\\r\\n21还没来得及睁开眼还没来得及睁开眼还没来得及睁开眼还没来得及睁开眼\\r\\n22还没来得及睁开眼还没来得及睁开眼还没来得及睁开眼还没来得及睁开眼\\r\\n23还没来得及睁开眼还没来得及睁开眼还没来得及睁开眼还没来得及睁开眼"
    fun setNovelNotifyData(){
        val cOnfigBean = MySpUtils.cOnfigBean
        // The show count falls back to 3 when the config, its notify_config or notify_number is
        // null.
        MyNitifyUtils.novel_showNum = cOnfigBean?.notify_config?.notify_number ?: 3
        val notifyBookIds = cOnfigBean?.notify_config?.notify_book_id ?: ""
        // Ids arrive comma-separated, and an empty string splits into one empty id. This fetches
        // page 1 with page size 20 and hands the result to NovelDataSetter::onBookListLoaded.
        getBookListByIds(notifyBookIds.split(",").toTypedArray(),1,20, NovelDataSetter::onBookListLoaded)
    }
}
