/*
 * Requests the code for key from the book-source API, then runs SendNamedEventContinuation on the
 * main dispatcher with that call and the cacheTime, locale and source given at construction.
 */
package app.feed

import IHIIHIHHHHIH.HHHI_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DBUtil(
    private val key: String,
    private val cacheTime: Long,
    private val locale: String,
    private val source: HHHI_2
) {

    suspend fun invokeSuspend() {
        val apiService = AnalyticsParam.bookSourceApi()
        val call = apiService.fetchCode(key, true)

        withContext(Dispatchers.Main, SendNamedEventContinuation(call, cacheTime, locale, source))
    }
}
