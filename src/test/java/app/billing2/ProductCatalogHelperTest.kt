package app.billing2

import com.android.billingclient.api.ProductDetails
import com.example.syvanix.bean.firebaseConfig.ProductConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ProductCatalogHelperTest {
    private fun product(id: String, token: String, vararg phases: Pair<String, Long>) = ProductDetails(
        """{"productId":"$id","subscriptionOfferDetails":[{"offerToken":"$token","pricingPhases":[""" +
            phases.joinToString(",") {
                """{"formattedPrice":"${it.first}","priceAmountMicros":${it.second},"priceCurrencyCode":"USD"}"""
            } + "]}]}"
    )

    private fun configure(vararg loaded: ProductDetails) {
        ProductCatalogHelper.productConfig = ProductConfig(
            listOf(ProductConfig.ProductBean("Week", 7, "vip_week_new", null)), true, null, null, null, "US"
        )
        ProductCatalogHelper.videoShowBean =
            ProductConfig.ProductVideoShowBean(3, 8, 0.01f, 1, "vip_week", "vip_week_new", null, null)
        ProductCatalogHelper.productDetailsList.clear()
        ProductCatalogHelper.productDetailsList.addAll(loaded)
    }

    @After
    fun tearDown() {
        ProductCatalogHelper.productConfig = null
        ProductCatalogHelper.videoShowBean = null
        ProductCatalogHelper.productDetailsList.clear()
    }

    @Test
    fun theDiscountOfferPairsTheNewProductWithItsParentAtTheirHighestPhases() {
        configure(
            product("vip_week_new", "tok-new", "$0.99" to 990_000L, "$4.99" to 4_990_000L),
            product("vip_week", "tok-old", "$2.99" to 2_990_000L)
        )
        val offer = ProductCatalogHelper.createProductOffer()!!
        assertEquals("vip_week_new", offer.productDetails.productId)
        // Positional fields: parent price, new product's highest price, discount, token, days.
        assertEquals("$2.99", offer.productId)
        assertEquals(2_990_000L, offer.purchaseTime)
        assertEquals("$4.99", offer.orderId)
        assertEquals(4_990_000L, offer.quantity)
        assertEquals(100, offer.errorCode)
        assertEquals("tok-new", offer.purchaseToken)
        assertEquals(7, offer.purchaseState)
        assertEquals("USD", ProductCatalogHelper.getCurrencyCode(offer.productDetails))
    }

    @Test
    fun noOfferUntilTheParentProductIsLoaded() {
        configure(product("vip_week_new", "tok-new", "$4.99" to 4_990_000L))
        assertNull(ProductCatalogHelper.createProductOffer())
        assertNull(ProductCatalogHelper.findProductBean("vip_month"))
    }
}
