/*
 * Fetches gift and short-drama data from the video API through one shared Retrofit service, then
 * hands the results to callers or stores them in preferences. Every request goes through
 * okHttpClient, whose interceptor stamps package, device and time headers. responseToJson turns
 * every response body into JSON by Base64-decoding it and XORing it with a key taken from a
 * response header. Each fetch method creates its call on an IO coroutine, enqueues it from the
 * main dispatcher and reports load time and errors to AnalysisShorft. Callers get the parsed bean,
 * or null on network failure, on parse failure or when the list load is switched off.
 */
package com.example.syvanix.http.video

import android.content.Context
import android.util.Base64
import com.blankj.utilcode.util.DeviceUtils
import com.example.syvanix.bean.video.GiftBean
import com.example.syvanix.bean.video.GiftImageBean
import com.example.syvanix.bean.video.VideoNetAllResBean
import com.example.syvanix.bean.video.VideoNetOneResBean
import com.example.syvanix.function.language.LanguageActivity
import com.example.syvanix.function.MyApplication
import com.example.syvanix.function.home.MainActivity
import com.example.syvanix.function.video.AlonePlayActivity
import com.example.syvanix.http.AnalysisShorft
import com.example.syvanix.http.TabApi
import com.example.syvanix.utils.MySpUtils
import com.example.syvanix.utils.videoPlay.VideoDataUtils
import com.google.gson.Gson
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object VideoNetGetUtils {
    /**
     * Shared by every callback to turn the decoded string into a bean; fromJson on an empty string
     * returns null rather than throwing.
     */
    var json = Gson()

    /**
     * Built once with the object: logging() adds its own interceptor first, then the header
     * interceptor and a second logging interceptor run in that order; both loggers are at
     * Level.NONE, so nothing is printed. Connect, read and write each time out after 20 seconds.
     */
    var okHttpClient: OkHttpClient =
        logging(
            OkHttpClient.Builder()
                .addInterceptor {
                    // Every outgoing request is rebuilt with extra headers; header() replaces any
                    // existing value of the same name instead of adding a second one.
                    val builder = it.request().newBuilder()
                    builder.header("X-Ppro", MyApplication.instacn.packageName)
                    builder.header("X-Dcash-Iclo", DeviceUtils.getAndroidID())
                    // The two time headers each call currentTimeMillis separately, so they can
                    // differ by a millisecond if the clock ticks between them.
                    builder.header("X-Rbee-Iclo", "${System.currentTimeMillis()}")
                    builder.header("X-Dbake-Iclo", "${System.currentTimeMillis()}")
                    builder.header("X-Phigh", "PANGLE")
                    it.proceed(builder.build())
                }
                .addInterceptor(
                    HttpLoggingInterceptor().setLevel(
                        HttpLoggingInterceptor.Level.NONE
                    )
                ),
        )
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .build()

    /**
     * Created on first access, so TabApi.videoApiUrl is read at that moment and later changes to
     * it do not reach this instance; all three fetch methods share it.
     */
    val getVideoList by lazy {
        Retrofit.Builder()
            .baseUrl(TabApi.videoApiUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(TabApi.VideoMsgApi::class.java)
    }

    /**
     * Purpose: Fetch the gift list and store a random entry matching the OkSpin config
     */
    fun getGiftList() {
        CoroutineScope(Dispatchers.IO).launch {
            // The request body is a JSON object whose ibord field is an empty array, sent as
            // application/json.
            val params = Gson().toJson(hashMapOf("ibord" to arrayListOf<String>()))
            val request = params
                .toRequestBody("application/json".toMediaType())
            val giftList = getVideoList.getGiftList(request)
            // Retrofit's enqueue runs the call asynchronously and on Android delivers callbacks on
            // the main thread, so the preference writes below happen there.
            withContext(Dispatchers.Main) {
                giftList?.enqueue(object : Callback<ResponseBody> {
                    // Network failure is ignored, so any URL and code stored by an earlier call
                    // stay in place.
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    }
                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        try {
                            val str = responseToJson(response)
                            val giftBean = json.fromJson(str, GiftBean::class.java)
                            val giftBeanLt = ArrayList<GiftImageBean>()
                            val oks = MySpUtils.getOkSpinConfig()
                            // Only a response with sdrun equal to 1 yields candidates. An entry is
                            // kept once for each config value equal to its ibrot, so a value
                            // listed twice in getOkSpinConfig doubles that entry's chance in
                            // random().
                            if (giftBean?.sdrun == 1) {
                                giftBean.dassi?.forEach {
                                    oks?.forEach { ok ->
                                        if (ok == it.ibrot) {
                                            giftBeanLt.add(it)
                                        }
                                    }
                                }
                            }
                            // With no candidate, random() throws NoSuchElementException, which the
                            // catch swallows, leaving stored values unchanged; an empty body ends
                            // the same way because giftBean is then null.
                            val giftImageBean = giftBeanLt.random()
                            val url = giftImageBean.iroy
                            val code = giftImageBean.ibrot
                            MySpUtils.setOkSpinUrl(url)
                            MySpUtils.setOkSpinCode(code)
                        } catch (e: Exception) {
                        }
                    }
                })
            }
        }
    }


    /**
     * Purpose: Get the language codes for requests
     */
    fun getLaug(): String {
        // Maps the stored UI language, an Android resource qualifier such as zh-rCN, to the code
        // the API expects; a missing preference or an unlisted value falls back to en.
        val laugList = StringBuilder()
        when (MyApplication.instacn.getSharedPreferences("data", Context.MODE_PRIVATE)?.getString(
            LanguageActivity.KEY_LAU, ""
        ) ?: "") {
            "zh-rCN" -> laugList.append("zh-hans")//简体中文 / 汉语简体（中国）
            "zh-rTW" -> laugList.append("zh-hant") //中文（繁體）
            "ar" -> laugList.append("ar")// 阿拉伯语   العربية
            "bn" -> laugList.append("bn")// বাংলা
            "en" -> laugList.append("en") //English
            "es" -> laugList.append("es")//español
            "fr" -> laugList.append("fr")//français / Francés
            "in" -> laugList.append("id")//indonesio
            "ja" -> laugList.append("ja")//日本語
            "ko" -> laugList.append("ko")//한국어 / Korean
            "pt" -> laugList.append("pt")//português
            "ru" -> laugList.append("ru")//русский
            "th" -> laugList.append("th")//ไทย / Tailandés
            "vi" -> laugList.append("vi")//Việt / Vietnamita
            else -> laugList.append("en")
        }
        // Example: stored ja with localIsAllow false gives "ja,en"; stored en under the same
        // condition gives "en,en".
        if (!VideoDataUtils.localIsAllow) {//当前国家不在地区内的加上英语
            laugList.append(",").append("en")
        }
        return laugList.toString()
    }

    /**
     * Loads one drama by id and passes the bean, or null, to operation on the main thread; dramaId
     * goes only into the analytics events, not into the request.
     */
    fun getPlayListById(
        id: String,
        dramaId: String,
        operation: (VideoNetOneResBean?) -> Unit
    ) {
        val staetTIme = System.currentTimeMillis()
        CoroutineScope(Dispatchers.IO).launch {
            val videoOneList = getVideoList.getVideoOneList(id, true)
            withContext(Dispatchers.Main) {
                videoOneList?.enqueue(object : Callback<ResponseBody> {
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        // The caller is told first, then the failure is reported with err_code -2,
                        // which here marks transport failures as against -1 for parse failures
                        // below.
                        operation.invoke(null)
                        val netDataUrl = call.request().url.toString()
                        AnalysisShorft.sendPointShort(
                            "own_drama_sdk_err",
                            "errMsg" to t.toString(),
                            "drama_id" to dramaId,
                            "url" to netDataUrl,
                            "err_code" to "-2"
                        )
                    }

                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        // Elapsed time in seconds, truncated to tenths: 1234 ms divided by 100 is
                        // 12 in Long division, and 12 as a Float divided by 10 is 1.2.
                        val second = ((System.currentTimeMillis() - staetTIme) / 100).toFloat() / 10
                        // This success event fires for any HTTP response, before status or body
                        // are checked, so a response that later counts as an error produces both
                        // events.
                        AnalysisShorft.sendPointShort(
                            "own_drama_sdk_suc",
                            "load_time" to second,
                            "drama_id" to dramaId,
                            "from" to AlonePlayActivity.fromSource
                        )
                        val netDataUrl = call.request().url.toString()
                        try {
                            val str = responseToJson(response)
                            // No bean (error status or undecodable body) is a parse error below, and
                            // the callback then gets null once.
                            val videoNetBean = json.fromJson(str, VideoNetOneResBean::class.java)!!
                            operation.invoke(videoNetBean)
                            // Elvis binds tighter than !=, so a missing sdrun counts as 0. The
                            // caller already has the bean, and any value other than 1 is only
                            // reported, with that value as status_code.
                            if (videoNetBean.sdrun ?: 0 != 1) {
                                AnalysisShorft.sendPointShort(
                                    "own_drama_sdk_err",
                                    "errMsg" to (videoNetBean.minfla ?: ""),
                                    "drama_id" to dramaId,
                                    "from" to AlonePlayActivity.fromSource,
                                    "url" to netDataUrl,
                                    "status_code" to (videoNetBean.sdrun ?: 0).toString()
                                )
                            }
                        } catch (e: Exception) {
                            AnalysisShorft.sendPointShort(
                                "own_drama_sdk_err",
                                "errMsg" to "解析错误",
                                "drama_id" to dramaId,
                                "from" to AlonePlayActivity.fromSource,
                                "url" to netDataUrl,
                                "err_code" to "-1"
                            )
                            operation.invoke(null)
                        }
                    }
                })
            }
        }
    }

    /**
     * Loads the full drama list for the current languages; when MainActivity.isLoadMyPtVideo is
     * false the callback gets null at once on the caller's thread and no request is made.
     */
    fun getVideoAllList(
        operation: (VideoNetAllResBean?) -> Unit,
    ) {
        if (!MainActivity.isLoadMyPtVideo) {
            operation.invoke(null)
            return
        }
        val staetTIme = System.currentTimeMillis()
        CoroutineScope(Dispatchers.IO).launch {
            // getLaug reads SharedPreferences here on the IO thread, so the language sent is
            // whatever is stored when the call is built.
            val videoOneList =
                getVideoList.getVideoAllList(getLaug(), 1, 300, true)
            withContext(Dispatchers.Main) {
                videoOneList?.enqueue(object : Callback<ResponseBody> {
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        operation.invoke(null)
                        val netDataUrl = call.request().url.toString()
                        AnalysisShorft.sendPointShort(
                            "own_list_sdk_err",
                            "errMsg" to t.toString(),
                            "url" to netDataUrl,
                            "err_code" to "-2"
                        )
                    }

                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        // Same truncation to tenths of a second as in getPlayListById, measured
                        // from before the coroutine started.
                        val second = ((System.currentTimeMillis() - staetTIme) / 100).toFloat() / 10
                        AnalysisShorft.sendPointShort(
                            "own_list_sdk_suc",
                            "load_time" to second
                        )
                        val netDataUrl = call.request().url.toString()
                        try {

                            val str = responseToJson(response)
                            // No bean (error status or undecodable body) is a parse error below, and
                            // the callback then gets null once.
                            val videoNetBean = json.fromJson(str, VideoNetAllResBean::class.java)!!
                            operation.invoke(videoNetBean)
                            // Same status rule as for a single drama: the bean is handed over
                            // first, and any sdrun other than 1, including a missing one, is
                            // logged as an error.
                            if (videoNetBean.sdrun ?: 0 != 1) {
                                AnalysisShorft.sendPointShort(
                                    "own_list_sdk_err",
                                    "errMsg" to (videoNetBean.minfla ?: ""),
                                    "url" to netDataUrl,
                                    "status_code" to (videoNetBean.sdrun ?: 0).toString()
                                )
                            }
                        } catch (e: Exception) {
                            AnalysisShorft.sendPointShort(
                                "own_list_sdk_err",
                                "errMsg" to "解析错误",
                                "url" to netDataUrl,
                                "err_code" to "-1"
                            )
                            operation.invoke(null)
                        }
                    }
                })
            }
        }
    }

    /**
     * Purpose: Network request logger
     */
    fun logging(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        // Each log line goes to the default logger; if that throws, a fixed marker is logged in
        // place of the failing line.
        val interceptor = HttpLoggingInterceptor {
            try {
                HttpLoggingInterceptor.Logger.DEFAULT.log(it)
            } catch (e: Exception) {
                HttpLoggingInterceptor.Logger.DEFAULT.log("net_work_data_err")
            }
        }
        // At Level.NONE the interceptor passes requests straight through without calling the
        // logger, so raising this level is what turns logging on.
        interceptor.level = HttpLoggingInterceptor.Level.NONE
        builder.addInterceptor(interceptor)
        return builder
    }

    /**
     * Purpose: Decode the Base64 response body with the XOR key from the response header
     */
    fun responseToJson(
        response: Response<ResponseBody>?,
    ): String {
        try {
            // string() reads and closes the body, so a response can be decoded only once; for a
            // non-2xx status Retrofit's body() is null and the method ends with an empty string.
            val str = response?.body()?.string()
            if (!str.isNullOrEmpty()) {
                val encryptData = Base64.decode(str, Base64.DEFAULT)
                // Without this header, or with a value that does not parse as a Long, the method
                // falls through and returns an empty string.
                response?.headers()?.get("X-Eanyth-Ksafe")?.let { xValue ->
                    if (xValue.toLongOrNull() != null) {
                        val longValue = xValue.toLong()
                        // The key is the header's Long written as 8 little-endian bytes, and data
                        // byte i is XORed with key byte i % 8. Example: header 1 gives key bytes
                        // 1,0,0,0,0,0,0,0, so only bytes 0, 8, 16 and so on have their lowest bit
                        // flipped.
                        val keyBytes = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN)
                            .putLong(longValue).array()
                        val decryptedBytes = ByteArray(encryptData.size)
                        for (i in encryptData.indices) {
                            decryptedBytes[i] =
                                (encryptData[i].toInt() xor keyBytes[i % keyBytes.size].toInt()).toByte()
                        }
                        // The bytes become text in the platform default charset, which is UTF-8 on
                        // Android.
                        return String(decryptedBytes)
                    }
                }
            }
        } catch (e: Exception) {
        }
        // An empty string stands for every failure, including a body that is not valid Base64,
        // which is caught above; callers then get a null bean from Gson.
        return ""
    }
}
