/*
 * Holds shared in-memory billing state: the remote product config, the fetched Play product
 * details and the localized name table. It derives product names, currency codes, offer tokens and
 * prices from that state. Callers must fill productConfig, productDetailsList, diyTypeList and
 * locale before calling the lookups, or those lookups fall back to empty strings or null.
 * findProductBean joins config entries to product ids, and createProductOffer combines it with
 * getPriceInfo and getOfferToken2 to build a PurchaseInfo for videoShowBean.
 */
package app.billing2

import com.android.billingclient.api.ProductDetails
import com.example.syvanix.bean.firebaseConfig.ProductConfig
import com.example.syvanix.bean.video.DiyTypeBean
import com.google.gson.Gson

/**
 * 商品目录助手：维护商品配置、商品详情与本地化名称相关缓存
 */
object ProductCatalogHelper {

    val gson = Gson()
    /**
     * Selects the name column in getLocalizedProductName; any value not listed there falls back to
     * the en column.
     */
    var locale = ""

    var productConfig: ProductConfig? = null
    var productPage: ProductConfig.ProductPageBean? = null
    var videoShowBean: ProductConfig.ProductVideoShowBean? = null
    var productsReady: Boolean = false

    val productDetailsList = arrayListOf<ProductDetails>()
    val diyTypeList = arrayListOf<DiyTypeBean>()
    val pendingProducts = arrayListOf<ProductDetails>()

    /**
     * 获取商品本地化名称
     */
    fun getLocalizedProductName(productId: String): String {
        val productName = findProductBean(productId)?.product_name ?: ""
        // Matches the config's product_name against each entry's zh field, so a null zh only
        // matches a name of "-". For example, with zh "A", name "A" and locale "fr", the result is
        // fr, or "" if fr is null; with no match, the raw product name is returned.
        diyTypeList.find { (it.zh ?: "-") == productName }?.let { cache ->
            return when (locale) {
                "ar" -> cache.ar
                "bn" -> cache.bn
                "en" -> cache.en
                "es" -> cache.es
                "fr" -> cache.fr
                "in" -> cache.inType
                "ja" -> cache.ja
                "ko" -> cache.ko
                "pt" -> cache.pt
                "ru" -> cache.ru
                "th" -> cache.th
                "vi" -> cache.vi
                "zh-rCN" -> cache.zh
                "zh-rTW" -> cache.zhTw
                else -> cache.en
            } ?: ""
        }
        return productName
    }

    /**
     * 获取商品货币代码
     */
    fun getCurrencyCode(bean: ProductDetails): String {
        // Reads only the first offer's first pricing phase and returns "" when the offer list is
        // null or empty or has no phases.
        return bean.subscriptionOfferDetails?.let {
            if (it.isNotEmpty())
                it[0].pricingPhases.pricingPhaseList.run {
                    if (isNotEmpty()) {
                        get(0).priceCurrencyCode ?: ""
                    } else ""
                }
            else null
        } ?: ""
    }

    /**
     * 获取第一个订阅优惠的 offerToken
     */
    fun getOfferToken2(bean: ProductDetails) = bean.run {
        subscriptionOfferDetails.let {
            // Only the first offer is used, and a null or empty offer list yields "".
            if (it?.isNotEmpty() == true) it[0].offerToken ?: "" else ""
        }
    }

    /**
     * 获取 productConfig 里面所有商品id
     */
    fun getProductIds() = ArrayList<String>().apply {
        productConfig?.product_catalog?.forEach {
            it.product_id?.let { productId ->
                add(productId)
            }
        }
    }

    /**
     * 创建购买所需字段
     */
    fun createProductOffer(): PurchaseInfo? {
        videoShowBean?.run {
            val newUnlockPrice =
                productDetailsList.find { it.productId == product_id } ?: return null
            val normalPrice =
                productDetailsList.find { it.productId == parent_product_id } ?: return null
            val productId = product_id ?: ""
            // Falls back to 0 days when the id is not in the catalog.
            var day = findProductBean(productId)?.day ?: 0
            val originPrice = getPriceInfo(newUnlockPrice)
            val oldDiscountPrice = getPriceInfo(normalPrice)
            val newDiscount = 100
            val normalToken = getOfferToken2(newUnlockPrice)
            // PurchaseInfo is a Java class, so the arguments go by position: the unlock flag, the
            // product, both price labels and counts, the discount, the offer token and the days.
            return PurchaseInfo(
                true,
                newUnlockPrice,
                oldDiscountPrice.label,
                oldDiscountPrice.count,
                originPrice.label,
                originPrice.count,
                newDiscount,
                normalToken,
                day
            )
        }
        // Reached when videoShowBean is null.
        return null
    }

    /**
     * 获取商品价格（取所有定价阶段中的最高价）
     */
    fun getPriceInfo(
        normalPrice: ProductDetails
    ): StoredValue {
        var priceLabel = ""
        var priceCount = 0L
        normalPrice.subscriptionOfferDetails?.forEach {
            it.pricingPhases.pricingPhaseList.forEach { priceInfo ->
                if (priceInfo.priceAmountMicros >= priceCount) {
                    priceLabel = priceInfo.formattedPrice
                    priceCount = priceInfo.priceAmountMicros
                }
            }
        }
        return StoredValue().apply {
            label = priceLabel
            count = priceCount
        }
    }

    /**
     * 获取商品信息
     */
    fun findProductBean(productId: String): ProductConfig.ProductBean? {
        productConfig?.product_catalog?.let { catalog ->
            for (bean in catalog) {
                // Linear scan that returns the first catalog entry with an equal id, or null when
                // the config or catalog is missing or nothing matches.
                if (productId.equals(bean.product_id)) {
                    return bean
                }
            }
        }
        return null
    }
}
