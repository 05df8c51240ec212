/*
 * Declares suspend Retrofit POST calls to the ad backend that pass caller-built headers and a
 * "beer" query value; requestBid sends a raw OkHttp body, requestAsk an AskRequest.
 */
package app.ads.bidding

import okhttp3.RequestBody as BidRequest
import okhttp3.ResponseBody as BidResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import com.example.syvanix.bottom.AskRequest

/**
 * Bid endpoints of the ad backend.
 */
interface AdApi {
    /**
     * Both the Response and its body are nullable, so callers must check each.
     */
    @POST("/api/court")
    suspend fun requestBid(
        @HeaderMap header: Map<String, String>,
        @Query("beer") placementTag: String,
        @Body request: BidRequest
    ): Response<BidResponse?>?

    @POST("/api/text")
    suspend fun requestAsk(
        @HeaderMap header: Map<String, String>,
        @Query("beer") placementTag: String,
        @Body request: AskRequest
    ): Response<BidResponse?>?
}
