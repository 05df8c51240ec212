package app.ads.bidding

import adapter.bridge.BidRequest
import adapter.bridge.BidResponse
import com.example.syvanix.bottom.AskRequest

/**
 * Bid endpoints of the ad backend.
 */
interface AdApi {
    @HHIHHHIIIIHI.IIIHIHIIHHHIH_2("/api/court")
    suspend fun requestBid(
        @HHIHHHIIIIHI.IHII_2 header: Map<String, String>,
        @HHIHHHIIIIHI.IIHHHIHIHHHI_2("beer") placementTag: String,
        @HHIHHHIIIIHI.IHIHHHIH_2 request: BidRequest
    ): HIHIHHIIHH.IHIHIIIIHI_2<BidResponse?>?

    @HHIHHHIIIIHI.IIIHIHIIHHHIH_2("/api/text")
    suspend fun requestAsk(
        @HHIHHHIIIIHI.IHII_2 header: Map<String, String>,
        @HHIHHHIIIIHI.IIHHHIHIHHHI_2("beer") placementTag: String,
        @HHIHHHIIIIHI.IHIHHHIH_2 request: AskRequest
    ): HIHIHHIIHH.IHIHIIIIHI_2<BidResponse?>?
}
