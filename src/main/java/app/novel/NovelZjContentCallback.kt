/*
 * Handles a Retrofit chapter-content call: transport failures and error codes are reported as a
 * novel_net event tagged zj_content, and the callback is invoked in every case, with null on
 * failure or the body otherwise.
 */
package app.novel

import ads.reporting.AdEventReporter
import com.example.syvanix.bean.novel.NovelResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NovelZjContentCallback(private val callback: (NovelResponse.NovelZjContentBeanRes?) -> Unit) :
    Callback<NovelResponse.NovelZjContentBeanRes> {
    override fun onFailure(
        call: Call<NovelResponse.NovelZjContentBeanRes>,
        e: Throwable
    ) {
        // 小说章节内容获取失败
        AdEventReporter.trackEvent(
            "novel_net",
            "novel_get_err" to "zj_content",
            "novel_err_code" to (e.message ?: "")
        )
        callback.invoke(null)
    }

    override fun onResponse(
        call: Call<NovelResponse.NovelZjContentBeanRes>,
        response: Response<NovelResponse.NovelZjContentBeanRes>
    ) {
        val data = response.body()
        // A missing body, a null code or any code other than 0 counts as an error; the code is
        // sent as text, so a missing one appears as "null".
        if ((data == null) || (data.code == null) || (data.code != 0)) {
            // 小说章节内容获取失败
            AdEventReporter.trackEvent(
                "novel_net",
                "novel_get_err" to "zj_content", "novel_err_code" to data?.code.toString()
            )
        }
        // The body reaches the callback even after an error report, so the receiver must check
        // code itself.
        callback.invoke(data)
    }
}
