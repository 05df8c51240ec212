/*
 * Builds an AskRequest from device details, the caller's answers and the three cached history
 * lists, then submits it through the API service with a parameter map and the token. A 200 reply
 * is parsed into AskResponse and passed to callback as AdRevenueInfo. Other codes go to listener
 * with the code and message, and exceptions go to listener with a null code.
 */
package app.ads.bidding

import ad.mediation.fullscreen.Category
import ad.mediation.fullscreen.NetworkName
import ads2.AdRevenueInfo
import android.os.Build
import app.callbacks.AdLogger
import app.sorting.StringFormatSpec
import com.example.syvanix.bottom.AskRequest
import com.example.syvanix.bottom.AskResponse
import com.google.gson.Gson
import java.util.Locale

/**
 * 提交 AskRequest 到远程服务
 */
internal suspend fun askSubmit(
    answers: Map<Category, Any?>,
    token: String,
    callback: (AdRevenueInfo) -> Unit,
    listener: (Int?, String?) -> Unit
) {
    // clueBounds must yield a Pair of numbers. This and the rest of the request building sit
    // outside the try, so a wrong type throws to the caller instead of reaching listener.
    val clueBean = AskRequest.ClueBean(
        ((EventLogger.clueBounds.value as Pair<*, *>).first as Number).toInt(),
        ((EventLogger.clueBounds.value as Pair<*, *>).second as Number).toInt()
    )

    val towelBean = AskRequest.TowelBean(
        AdLogger.prefs?.getString(StringDecoder.decode(""), "") ?: "",
        Build.VERSION.RELEASE,
        Build.MANUFACTURER,
        Build.MODEL,
        Locale.getDefault().language,
        "",
        "",
        "",
        AdLogger.prefs?.getString(StringDecoder.decode(""), "") ?: ""
    )

    // Category keys become wire names by ordinal, and each ordinal maps to its own name. An
    // ordinal above 4 throws.
    val responseMap = answers.mapKeys {
        val flag = when (it.key.ordinal) {
            0 -> "membersh"
            1 -> "diet"
            2 -> "ease"
            3 -> "mind"
            4 -> "error"
            else -> throw NoWhenBranchMatchedException()
        }
        flag
    }

    // Each history is tagged with its own kind: 7, 4 or 5. The kind is set on freshly loaded
    // objects, so the stored records are not changed.
    val list = mutableListOf<NetworkName>()
    AskCache.loadList(AskCache.historyKeyA)
        .takeIf { it.isNotEmpty() }
        ?.onEach { it.kind = 7 }
        ?.let { list.addAll(it) }
    AskCache.loadList(AskCache.historyKeyB)
        .takeIf { it.isNotEmpty() }
        ?.onEach { it.kind = 4 }
        ?.let { list.addAll(it) }
    AskCache.loadList(AskCache.historyKeyC)
        .takeIf { it.isNotEmpty() }
        ?.onEach { it.kind = 5 }
        ?.let { list.addAll(it) }

    // Sorting by StringFormatSpec(14) merges all three sources, so the result is no longer grouped
    // by source.
    val originalBeans = list
        .sortedWith(StringFormatSpec(14))
        .map { record ->
            AskRequest.OriginalBean(
                record.id,
                record.flag,
                record.kind
            )
        }
    val askRequest = AskRequest(
        clueBean,
        towelBean,
        responseMap,
        originalBeans
    )
    try {
        val timeZone = AdLogger.prefs
            ?.getString(StringDecoder.decode(""), "") ?: ""
        val ivc = AdLogger.prefs
            ?.getString(StringDecoder.decode(""), "") ?: ""
        val tztoken = Locale.getDefault().country
        // winner and passion are always sent as "0" and "9".
        val map = mapOf(
            "mobile" to timeZone,
            "view" to ivc,
            "tough" to (AdLogger.prefs?.getString(StringDecoder.decode(""), "") ?: ""),
            "assignme" to tztoken,
            "winner" to "0",
            "passion" to "9"
        )
        val req = (EventLogger.apiService.value as AskApi).submit(map, token, askRequest)
        val code = req.code()
        // Only 200 counts as success. If the body is null, Gson returns null, and reading
        // askResponse then throws; the catch turns that into listener(null, message).
        if (code == 200) {
            val response = req.body()?.string()

            val askResponse = Gson().fromJson(response, AskResponse::class.java)
            callback.invoke(
                AdRevenueInfo(
                    askResponse.homework.drive,
                    askResponse.client,
                    askResponse.manner,
                    askResponse.put,
                    askResponse.engineer,
                    askResponse.alcohol.space,
                    askResponse.grand.tear
                ),
            )
        } else {
            listener.invoke(code, req.message())
        }
    } catch (e: Exception) {
        listener.invoke(null, e.message)
    }
}
