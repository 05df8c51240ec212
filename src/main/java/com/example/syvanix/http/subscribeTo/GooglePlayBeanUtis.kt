/*
 * Holds Google Play subscription state in one shared object: the remote product config, fetched
 * ProductDetails lists, and localized VIP card names. It turns them into display beans for the
 * subscription page and a video popup. initData must run before the list builders, because they
 * read the config and the two popup entries it stores. setNormName loads names from an asset file
 * after reading the saved language, and getProductName later uses those names.
 * getSubProductShowBeanList walks the configured ids in order, prices each match with
 * getNormPrice, and rebuilds showListData to match the returned beans one for one.
 */
package com.example.syvanix.http.subscribeTo

import android.content.Context
import com.android.billingclient.api.ProductDetails
import com.example.syvanix.bean.firebaseConfig.ProductConfig
import com.example.syvanix.bean.video.DiyTypeBean
import com.example.syvanix.function.language.LanguageActivity
import com.example.syvanix.function.MyApplication
import com.example.syvanix.utils.MySpUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Serializable

object GooglePlayBeanUtis {
    var productConfigBean: ProductConfig? = null

    /**
     * Set from page_pop by initData; its product_id is left out of the normal list and can take
     * its parent's place in it.
     */
    var subYhProduct: ProductConfig.ProductPageBean? = null
    /**
     * Set from conditional_popup by initData and read only by getVideoTjProductBean.
     */
    var videoTjProduct: ProductConfig.ProductVideoShowBean? = null
    private val gson = Gson()
    /**
     * Language code loaded by getLaug; an empty or unlisted code makes getVipName use English.
     */
    var laug = ""

    // The Google purchase token that getUserInfo(true) logs in with; empty until one is known.
    var gToken = ""
    /**
     * Searched by getVideoTjProductBean; nothing in this object fills it.
     */
    var listData: MutableList<ProductDetails> = mutableListOf()
    /**
     * Cleared and refilled only when the config has a page id list, in the same order as the
     * returned beans.
     */
    var showListData: MutableList<ProductDetails> = mutableListOf()
    var nameList: MutableList<DiyTypeBean> = mutableListOf()
    /**
     * Catalog entries with a null product_id are skipped; with no config the result is empty.
     */
    fun getAllProductIdList():List<String>{
        var list= mutableListOf<String>()
        productConfigBean?.product_catalog?.forEach {
            it.product_id?.let { id->
                list.add(id)
            }
        }
        return list
    }

    /**
     * Keeps the highest priceAmountMicros over every offer and phase, so a free or intro phase
     * never beats the full price. Example: phases 0 and 4990000 give 4990000 with its formatted
     * text. The >= lets a later equal phase win, and no offers gives ("", 0).
     */
    fun getNormPrice(bean: ProductDetails): PriceBean {
        var price = 0L;
        var priceStr = ""
        bean.subscriptionOfferDetails?.forEach { offerDetails ->
            val offerList = offerDetails.pricingPhases.pricingPhaseList
            offerList.forEach { phase ->
                if (phase.priceAmountMicros >= price) {
                    price = phase.priceAmountMicros
                    priceStr = phase.formattedPrice
                }
            }
        }
        return PriceBean(priceStr, price)
    }

    fun getProductName(productId:String):String{
        // An empty name is used when the product is not in the catalog.
        var name=getConfigProductBean(productId)?.product_name?:""
        // A null zh becomes "-", so such entries only match a catalog name of "-".
        var diyTypeBean=nameList.firstOrNull { it.zh?:"-"==name }
        if(null!=diyTypeBean){
            return getVipName(diyTypeBean)
        }
        return name
    }

    fun getSubProductShowBeanList(dataList: MutableList<ProductDetails>): MutableList<ProductShowBean> {
        var list: MutableList<ProductShowBean> = mutableListOf()
        // Ids are split on commas with no trimming, so each piece must equal a productId exactly;
        // ids with no fetched details add nothing.
        var idList = productConfigBean?.page?.product_id?.split(",")
        if (idList != null) {
            // Read once per call; an empty ste_val_babo together with googlePlayHaveBuy false
            // counts as a first purchase.
            val userInfo= MySpUtils.getUserInfo()
            showListData.clear()
            idList.forEach {
                if (it != subYhProduct?.product_id) {//订阅优惠的不再订阅列表中的显示
                    var dataBean = dataList.firstOrNull { it1 ->
                        it1?.productId == it
                    }
                    if (dataBean != null) {
                        var priceBean = getNormPrice(dataBean)
                        var tiralShow = false
                        // When all four checks pass, the discounted product takes the parent's
                        // slot. normJg comes from the parent, yhjg from the discounted product,
                        // and zkMsg from promotion_per, or 100 if that is null.
                        if (dataBean.productId == subYhProduct?.parent_product_id &&//试用的 可以享受续订优惠的就显示隐藏的数据。
                            subYhProduct?.is_visible == true &&
                            userInfo?.ste_val_babo.isNullOrEmpty() &&
                            !googlePlayHaveBuy) {//第一次购买 且 在试用期
                            var yhBean = dataList.firstOrNull { it1 -> it1.productId == subYhProduct?.product_id }
                            if (null != yhBean) {
                                showListData.add(yhBean)

                                tiralShow = true
                                var yhPriceBean = getNormPrice(yhBean)
                                list.add(
                                    ProductShowBean(
                                    tiralShow,
                                    yhBean,
                                    priceBean.JgMsg,
                                    priceBean.JgNum,
                                    yhPriceBean.JgMsg,
                                    yhPriceBean.JgNum,
                                    subYhProduct?.promotion_per ?: 100,
                                    getSubPageToken(yhBean),
                                    getConfigProductBean(yhBean.productId ?: "")?.day?:0
                                ))
                                // Acts as continue, moving on to the next configured id.
                                return@forEach
                            }
                            // the discounted product is missing: show the normal one, day may stay null
                            showListData.add(dataBean)
                            list.add(
                                ProductShowBean(
                                tiralShow,
                                dataBean,
                                priceBean.JgMsg,
                                priceBean.JgNum,
                                "",
                                0,
                                100,
                                getSubPageToken(dataBean),
                                getConfigProductBean(dataBean.productId ?: "")?.day
                            ))
                            return@forEach
                        }
                        showListData.add(dataBean)
                        //普通的数据
                        list.add(
                            ProductShowBean(
                            tiralShow,
                            dataBean,
                            priceBean.JgMsg,
                            priceBean.JgNum,
                            "",
                            0,
                            100,
                            getSubPageToken(dataBean),
                                getConfigProductBean(dataBean.productId ?: "")?.day?:0
                        ))
                    }
                }
            }
        }

        return list
    }

    /**
     * Returns the first catalog entry whose id matches; an entry with a null product_id never
     * matches.
     */
    fun getConfigProductBean(productId: String): ProductConfig.ProductBean? {
        return productConfigBean?.product_catalog?.find { it.product_id.equals(productId) }
    }

    /**
     * Returns null unless both the popup product and its parent are in listData. The parent's
     * price fills normJg and the popup product's price fills yhjg, with showYh true and zkMsg 100.
     */
    fun getVideoTjProductBean(): ProductShowBean? {
        videoTjProduct?.let { config ->//判断是否有配置
            val dataBean = listData.firstOrNull { it.productId ==config.product_id }?: return null
            val dataYhBean = listData.firstOrNull { it.productId == config.parent_product_id }?: return null
            var configBean = getConfigProductBean(config.product_id ?: "")
            var priceBean = getNormPrice(dataBean)
            var yhPriceBean = getNormPrice(dataYhBean)
            return ProductShowBean(
                true,
                dataBean,
                yhPriceBean.JgMsg,
                yhPriceBean.JgNum,
                priceBean.JgMsg,
                priceBean.JgNum,
                100,
                getSubPageToken(dataBean),
                configBean?.day?:0
            )
        }
        return null
    }

    /**
     * Uses only the first offer's token; a product with no subscription offers gives "".
     */
    fun getSubPageToken(bean: ProductDetails): String {
        return bean.subscriptionOfferDetails?.getOrNull(0)?.offerToken ?: ""
    }

    /**
     * Currency of the first phase of the first offer, or "" if either is absent.
     */
    fun getPriceCode(bean: ProductDetails): String {
        return bean.subscriptionOfferDetails?.getOrNull(0)?.pricingPhases?.pricingPhaseList?.getOrNull(
            0
        )?.priceCurrencyCode ?: ""
    }

    /**
     * Row model shared by both builders: normJg and yhjg carry formatted prices, the Num fields
     * carry micros, and day comes from the catalog entry.
     */
    class ProductShowBean(
        var showYh: Boolean?,
        var dataBean: ProductDetails?,
        var normJg: String?,
        var normJgNum: Long?,
        var yhjg: String?,
        var yhjgNum: Long?,
        var zkMsg: Int?,
        var checkToken: String?,
        var day:Int?
    ) : Serializable {

        /**
         * Leaves out zkMsg and day.
         */
        override fun toString(): String {
            return "ProductShowBean(showYh=$showYh, dataBean=$dataBean, normJg=$normJg, " +
                    "normJgNum=$normJgNum, yhjg=$yhjg, yhjgNum=$yhjgNum, checkToken=$checkToken)"
        }
    }

    class PriceBean(var JgMsg: String?, var JgNum: Long?) : Serializable

    /**
     * Read by the first-purchase check; nothing in this object sets it.
     */
    var googlePlayHaveBuy = false



    /**
     * A null config clears subYhProduct and videoTjProduct as well.
     */
    fun initData(data: ProductConfig?) {
        productConfigBean = data

        subYhProduct = productConfigBean?.page_pop
        videoTjProduct = productConfigBean?.conditional_popup
    }

    /**
     * Reads the language first so later getVipName calls use it. nameList is cleared only after
     * parsing succeeds, so any exception leaves the old names in place.
     */
    fun setNormName() {
        try {
            getLaug()
            val assetsManager = MyApplication.instacn.assets
            val inputStream = assetsManager.open("vip_card_name.json")
            val inputStreamReader =
                ByteArray(inputStream.available()).also { inputStream.read(it) };
            inputStream.close()
            val jsonString = String(inputStreamReader, Charsets.UTF_8)?.trim();
            val myType = object : TypeToken<MutableList<DiyTypeBean>>() {}.type
            var list: MutableList<DiyTypeBean> = gson.fromJson<MutableList<DiyTypeBean>>(jsonString, myType);
            nameList.clear()
            nameList.addAll(list)
        }catch (e:Exception){

        }


    }
    /**
     * A null field for the chosen language yields "".
     */
    fun getVipName(bean: DiyTypeBean): String {
        return when (laug) {
            "ar" -> bean.ar
            "bn" -> bean.bn
            "en" -> bean.en
            "es" -> bean.es
            "fr" -> bean.fr
            "in" -> bean.inType
            "zh-rCN" -> bean.zh
            "ja" -> bean.ja
            "ko" -> bean.ko
            "pt" -> bean.pt
            "ru" -> bean.ru
            "th" -> bean.th
            "vi" -> bean.vi
            "zh-rTW" -> bean.zhTw
            else -> bean.en
        } ?: ""
    }

    /**
     * Reads the saved language key from the private "data" preferences; a missing value becomes
     * "".
     */
    fun getLaug() {
        val sharedPreferences =
            MyApplication.instacn.getSharedPreferences("data", Context.MODE_PRIVATE);
        laug = sharedPreferences?.getString(LanguageActivity.KEY_LAU, "") ?: ""
    }
}
