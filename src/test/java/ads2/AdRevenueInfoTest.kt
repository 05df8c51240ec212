package ads2

import ad.mediation.fullscreen.NetworkName
import ads.mediation2.AdPlacement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The in-house ad source of a bid: which network serves it, its format and its price. */
class AdRevenueInfoTest {
    private fun source(network: String?, typeCode: Int? = 4, ecpmMicros: Long? = 2_500_000) =
        AdRevenueInfo("{}", ecpmMicros, network, "1001", typeCode, null, 3000L)

    @Test
    fun networkIsMatchedWhateverTheCaseAndUnknownOtherwise() {
        assertEquals(NetworkName.MOLOCO, source("Moloco").network)
        assertEquals(NetworkName.INMOBI, source("INMOBI").network)
        assertEquals(NetworkName.UNKNOWN, source("pangle").network)
        assertEquals(NetworkName.UNKNOWN, source(null).network)
    }

    @Test
    fun typeCodeGivesTheFormatAndMicrosGiveTheEcpm() {
        assertEquals(AdPlacement.INTERSTITIAL, source("moloco", typeCode = 4).adType)
        assertEquals(AdPlacement.REWARD, source("moloco", typeCode = 5).adType)
        assertEquals(AdPlacement.UNKNOWN, source("moloco", typeCode = 1).adType)
        assertEquals(2.5, source("moloco").ecpm, 0.0)
    }

    @Test
    fun aSourceWithoutTypeOrPriceIsRefused() {
        assertThrows(NullPointerException::class.java) { source("moloco", typeCode = null) }
        assertThrows(NullPointerException::class.java) { source("moloco", ecpmMicros = null) }
    }
}
