/*
 * Keeps one BillingClient and one OkHttpClient for subscription billing, and groups the billing,
 * pay-API and VIP-prompt calls around shared state. launchPurchase shows a loading dialog and
 * queries active subscriptions for a PurchaseFlowAction. startPurchaseFlow resets the skip-ad
 * count and opens the Play billing sheet, and setPurchaseListener forwards the values emptyResult
 * receives. refreshSubscriptionState, handlePurchases and checkVipStatus go through
 * GooglePlayNetUtils; the first two also hand the answer to CheckVipCallback(3). updateVipStatus
 * and isBillingAvailable derive VIP state from user data, checkInterstitialAd decides when to
 * offer the VIP page, and trackPayResult reports purchaseResultCode and lastErrorMessage, so both
 * must be set before it runs.
 */
package app.billing2

import ads.reporting.AdEventReporter
import ads.reporting.GoogleAccountApi
import app.billing.BillingResponseHandler
import app.billing.CheckVipCallback
import app.config.AppPrefs
import app.factory.AppUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import app.home.ServiceFactory
import app.main.AppCallbacks
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsParams.Product
import com.android.billingclient.api.QueryPurchasesParams
import com.example.syvanix.bean.subscribe.CheckVIpBean
import com.example.syvanix.bean.subscribe.GoogleUserInfo
import com.example.syvanix.function.video.AlonePlayActivity
import com.example.syvanix.http.subscribeTo.GooglePlayNetUtils
import app.dialog2.LoadingDialog
import com.example.syvanix.utils.videoPlay.tryInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

/**
 * Google 支付与会员状态管理类 (VIP Billing Manager)
 *
 * 负责与 [BillingClient] 交互：查询订阅商品详情与当前订阅记录、发起购买、
 * 维护会员状态 [vipState]，以及上报支付结果埋点。
 */
object VipBillingManager {

    /** 支付结果码：0 成功，1/2 恢复，3 失败，4 取消 */
    var purchaseResultCode = 0
    var vipFlag = false

    /**
     * Resolved on first access; loginOffCoroutine reads its value and casts it to String.
     */
    val subsProductFlow: Lazy<Any?> = lazy(ServiceFactory(9))

    val inAppProductFlow: Lazy<Any?> = lazy(ServiceFactory(10))

    // The purchases of the last billing update, for the screens that observe them.
    @JvmField
    val emptyResult = MutableLiveData<List<Any>?>()

    /** Set by the billing connection's state listener (NovelListCallback). */
    @JvmField var billingReady = false
    /**
     * Sent as errMsg by trackPayResult only when purchaseResultCode is 3; with every other code an
     * empty string is reported.
     */
    var lastErrorMessage = ""
    /**
     * Takes one of "no_vip", "no_vip_expire", "vip_refill" or "vip_norefill", all set in
     * updateVipStatus.
     */
    var vipState = "no_vip"

    /**
     * Built once, when the object is first touched, from the application context so it is not tied
     * to any activity; pending purchases are enabled for one-time products and prepaid plans, and
     * purchase updates go to the AppCallbacks(2) listener.
     */
    @JvmField val billingClient: BillingClient = BillingClient.newBuilder(AppUtils.getApp())
        .enablePendingPurchases(
            PendingPurchasesParams.newBuilder().enableOneTimeProducts()
                .enablePrepaidPlans()
                .build()
        )
        .setListener(AppCallbacks(2))
        .build()

    /**
     * Every call through this client logs bodies through AppCallbacks(3), passes
     * HeaderInterceptor(0), and gives up after 20 seconds on connect, read or write.
     */
    val billingConnection: OkHttpClient = run {
        val okHttpClientBuilder = OkHttpClient.Builder()
        val loggingInterceptor = HttpLoggingInterceptor(AppCallbacks(3))
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        // OkHttp runs application interceptors in the order added, so the logger sees the request
        // before HeaderInterceptor(0) changes it and sees the response after it.
        okHttpClientBuilder.addInterceptor(loggingInterceptor)
        okHttpClientBuilder.addInterceptor(HeaderInterceptor(0))
        okHttpClientBuilder.connectTimeout(20, TimeUnit.SECONDS)
        okHttpClientBuilder.readTimeout(20, TimeUnit.SECONDS)
        okHttpClientBuilder.writeTimeout(20, TimeUnit.SECONDS)
        okHttpClientBuilder.build()
    }

    private val analyticsLazy: Lazy<Any?> = lazy(ServiceFactory(11))

    /**
     * The non-null cast throws ClassCastException or NullPointerException if the lazy value is not
     * a GoogleAccountApi.
     */
    internal fun getAnalytics(): GoogleAccountApi = analyticsLazy.value as GoogleAccountApi

    /**
     * 在 IO 协程中刷新订阅状态，结果通过 [onResult] 回调：the pay API's user (GoogleUserRes, null on
     * failure), stored first as the order check stores it.
     */
    @JvmStatic
    fun refreshSubscriptionState(
        reconnect: Boolean,
        onResult: (Any?) -> Unit,
    ) {
        // Each call starts a fresh IO scope that no lifecycle cancels, so the request outlives the
        // screen that made it.
        CoroutineScope(Dispatchers.IO).launch {
            GooglePlayNetUtils.getUserInfo(false) { CheckVipCallback(3)(it, 0); onResult(it) }
        }
    }

    /**
     * 发起订阅购买：展示加载框后先查询当前订阅记录，再继续购买流程。
     * 商品信息为空时不做任何处理。
     */
    fun launchPurchase(
        ac: AppCompatActivity,
        productDetails: PurchaseInfo?,
        onResult: (Any?) -> Unit
    ) {
        // Reset before any early return; if trackPayResult runs before another code is set, -1
        // falls to the else branch and is reported as "fail".
        purchaseResultCode = -1
        // With null info or null productDetails nothing further happens: no dialog is shown and
        // onResult is never called.
        if (productDetails == null) {
            return
        }
        val details = productDetails.productDetails ?: return
        // Any exception from showing the dialog is ignored so the subscription query still runs.
        try {
            LoadingDialog.showLoading(ac, false)
        } catch (_: Exception) {
        }

        // The query answers asynchronously; PurchaseFlowAction receives that answer along with the
        // product info, its details, the activity and onResult.
        queryActivePurchases(PurchaseFlowAction(productDetails, details, ac, onResult))

    }


    /**
     * 根据用户信息更新会员状态 [vipState]；[item] 为空时保持不变。
     */
    fun updateVipStatus(
        item: GoogleUserInfo?
    ) {
        if (item == null) return
        // Missing times count as 0, so a user with neither set takes the non-VIP branch because 0
        // > 0 is false.
        val zeta_gra = item.zeta_gra ?: 0L
        val ana_omeg = item.ana_omeg ?: 0L
        // Strictly greater: equal values are non-VIP. Example: zeta_gra 1700 and ana_omeg 1600
        // give a VIP state; 1600 and 1600 do not.
        if (zeta_gra > ana_omeg) {
            // Only an explicit true gives vip_refill; false and null both give vip_norefill.
            if (item.coug_chee_stre == true) {
                vipState = "vip_refill"
            } else {
                vipState = "vip_norefill"
            }
        } else {
            // A null or empty ste_val_babo gives no_vip; any other value gives no_vip_expire.
            if (item.ste_val_babo.isNullOrEmpty()) {
                vipState = "no_vip"
            } else {
                vipState = "no_vip_expire"
            }
        }
    }

    /**
     * 查询指定订阅商品 ID 的商品详情 (ProductDetails)；ID 列表为空时直接回调 null。
     */
    fun queryProductDetails(
        skuItems: ArrayList<String>,
        onResult: (Any?) -> Unit
    ) {
        // Every ID is queried as a SUBS product, and duplicates are passed on as given.
        val products = mutableListOf<Product>()
        for (id in skuItems) {
            products.add(
                Product.newBuilder().setProductId(id).setProductType(BillingClient.ProductType.SUBS)
                    .build()
            )
        }
        if (products.size > 0) {
            val queryDetails: QueryProductDetailsParams =
                QueryProductDetailsParams.newBuilder().setProductList(products).build()
            // The answer comes back asynchronously through the BillingResponseHandler(2) wrapper
            // that holds onResult.
            billingClient.queryProductDetailsAsync(
                queryDetails,
                BillingResponseHandler(2, onResult)
            )
        } else {
            // On this path onResult runs synchronously on the caller's thread, before this method
            // returns.
            onResult.invoke(null)
        }
    }

    /**
     * Applies the same strict zeta_gra > ana_omeg test as updateVipStatus to the stored user, with
     * missing values as 0, so a null user returns false.
     */
    @JvmStatic
    fun isBillingAvailable(): Boolean {
        // The user is VIP while the stored user's VIP time runs past the server time it was given.
        return AppPrefs.getUserInfo().let { (it?.zeta_gra ?: 0L) > (it?.ana_omeg ?: 0L) }
    }

    /**
     * 检查是否在视频播放中展示 VIP 弹窗：满足安装天数、每日展示次数以及
     * 滑动广告次数或近 5 次广告收益条件时，回调 (true, 触发场景)。
     */
    fun checkInterstitialAd(onVipState: (Boolean, String?) -> Unit) {
        // Any exception thrown by the checks below is swallowed, and onVipState is then never
        // called.
        try {
            val userInfo = AppPrefs.getUserInfo()
            val expireTime = userInfo?.ste_val_babo.orEmpty()
            // If any one of these holds, the check ends without calling onVipState.
            if (ProductCatalogHelper.productsReady ||
                ProductCatalogHelper.productDetailsList.isEmpty() ||
                expireTime.isNotEmpty()
            ) {
                return
            }

            //安装天数
            val userUseDayNum =
                AppPrefs.getPrefs().getString("getUserUseDayNum", "") ?: ""
            var userUseDay = 0
            if (userUseDayNum.length > 0) {
                // Only the second comma-separated field counts; a value with no comma leaves
                // userUseDay at 0. Example: "a,4" gives 4.
                val split = userUseDayNum.split(",").toTypedArray()
                if (split.isNotEmpty()) {
                    if (split.size > 1) {
                        userUseDay = tryInt(split[1])
                    }
                }
            }
            // 读取用户首次展示 VIP 的天数阈值
            val firstPopUpDay = ProductCatalogHelper.videoShowBean?.first_popup_day ?: 3
            // With the default threshold of 3, day counts 0 to 2 end the check.
            if (userUseDay < firstPopUpDay) {
                return
            }
            //VIP每日播放次数
            val today = AppPrefs.getTodayDate()
            var vipPlayNum =
                AppPrefs.getPrefs().getString("getShowVipInVideoPlayNum", "") ?: ""
            var vipPlayNumInt = 0
            if (vipPlayNum.length > 0) {
                val split = vipPlayNum.split(",").toTypedArray()
                if (split.isNotEmpty()) {
                    if (split.size > 1) {
                        val date = split[0] //日期
                        // A count stored under any other date is treated as 0, so the daily limit
                        // starts over when today's date differs from the stored one.
                        if (today == date) {
                            val value = tryInt(split[1]) //次数
                            vipPlayNumInt = value
                        }
                    }
                }
            }
            val maxShowPerDay = ProductCatalogHelper.videoShowBean?.max_show_per_day ?: 1
            // With the default limit of 1, once one prompt has been counted today no further
            // prompt is offered.
            if (vipPlayNumInt >= maxShowPerDay) {
                return
            }

            //滑动广告次数 间隔
            val swipeAdCount = ProductCatalogHelper.videoShowBean?.swipe_ad_count ?: 8
            // With the default of 8, adTimes 0, 8 and 16 trigger a prompt; 5 does not.
            if (AlonePlayActivity.adTimes >= 0 && AlonePlayActivity.adTimes % swipeAdCount == 0) {
                //保存VIP播放次数+1
                AppPrefs.incrementVipPlayNum()
                onVipState.invoke(true, "slip_int")
                return
            }

            //近 5 次广告收益
            val recently5AdMonList = AppPrefs.getRecently5AdMonList()
            // This applies only with at least five stored values, and the loop sums every entry in
            // the list, not just five.
            if (recently5AdMonList.size >= 5) {
                var mon = 0.0
                for (value in recently5AdMonList) {
                    mon += value.toDouble()
                }
                val ad5Arpu = ProductCatalogHelper.videoShowBean?.ad_5_arpu ?: 0.01f
                // Example: five values of 0.001 sum to 0.005, which is below the default of 0.01,
                // so the ad_arpu prompt fires.
                if (mon < ad5Arpu) {
                    //保存VIP播放次数+1
                    AppPrefs.incrementVipPlayNum()
                    onVipState.invoke(true, "ad_arpu")
                    return

                }
            }
            return
        } catch (_: java.lang.Exception) {
        }
    }

    /**
     * 埋点：上报支付结果 (success / restore / fail / cancel)。
     */
    fun trackPayResult(buyId: String, action: String) {
        val skc = ProductCatalogHelper.videoShowBean?.product_id ?: ""
        val pge = ProductCatalogHelper.productPage?.product_id ?: ""
        // The ID is reported only when it matches the video-show product or the product-page
        // product; any other ID is sent as an empty string.
        val videoShowId = if (buyId == skc || buyId == pge) {
            buyId
        } else {
            ""
        }
        // The currency is taken from the first loaded product details whatever buyId is, and is
        // empty when none are loaded.
        val currencyCode =
            if (ProductCatalogHelper.productDetailsList.isNotEmpty()) ProductCatalogHelper.getCurrencyCode(
                ProductCatalogHelper.productDetailsList[0]
            ) else ""
        val pb = ProductCatalogHelper.findProductBean(buyId)
        // Reported as 0 when findProductBean finds no bean for buyId.
        val day = pb?.day ?: 0
        // Codes -1 and 3 both map to "fail", but only code 3 also sends lastErrorMessage.
        val payResult = when (purchaseResultCode) {
            0 -> "success"
            1, 2 -> "restore"
            4 -> "cancel"
            else -> "fail"
        }
        val errMsg = if (purchaseResultCode == 3) {
            lastErrorMessage
        } else {
            ""
        }
        AdEventReporter.trackEvent(
            action,
            "action" to "pay_result",
            "currency" to currencyCode,
            "product_id" to videoShowId,
            "day" to day,
            "pay_result" to payResult,
            "errMsg" to errMsg
        )
    }

    /**
     * Restores the orders of the purchase tokens [purchases] with the pay API; its answer's user is
     * stored and [onResult] gets the answer (GoogleUserRes, null on failure).
     */
    fun handlePurchases(
        purchases: ArrayList<String>,
        onResult: (Any?) -> Unit
    ) {
        GooglePlayNetUtils.recoverOrder(purchases) { CheckVipCallback(3)(it, 0); onResult(it) }
    }

    /**
     * 重置跳过广告次数后，启动 Google 原生支付界面，传入要购买的商品详情 [productDetails] 以及 [offerToken]。
     */
    fun startPurchaseFlow(
        productDetails: ProductDetails,
        offerToken: String?,
        activity: AppCompatActivity
    ) {
        // edit(commit = false) writes with apply, asynchronously, and the reset stays in place
        // even if launching the flow then fails.
        AppPrefs.getPrefs().edit(commit = false) { putInt("setSkipAdNum", 0) }
        // launchBillingFlow must be called on the UI thread, hence Main. This coroutine is not
        // bound to the activity's lifecycle.
        CoroutineScope(Dispatchers.Main).launch {
            // Exceptions while building the params or launching the flow are swallowed, and no
            // error reaches the caller.
            try {
                // 配置支付 Flow 参数，包含商品 token
                val builder = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                if (!offerToken.isNullOrEmpty()) {
                    builder.setOfferToken(offerToken)
                }
                val flowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(listOf(builder.build()))
                    .build()
                // 显示 Google 系统级的计费弹窗
                billingClient.launchBillingFlow(activity, flowParams)
            } catch (_: Exception) {
            }
        }
    }

    /**
     * 查询当前账号的订阅购买记录。
     */
    fun queryActivePurchases(
        onResult: (Any?) -> Unit
    ) {
        // Only subscriptions are queried, so one-time in-app purchases are not in the result.
        val params =
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        billingClient.queryPurchasesAsync(
            params,
            BillingResponseHandler(3, onResult)
        )
    }


    /**
     * 向后台查询指定剧集 [drama_id] 与 [vipId] 下的 VIP 状态，结果通过 [onResult] 回调。
     * [vipState] carries the purchase token whose order the pay API checks; [onResult] gets the
     * API's answer (GoogleUserRes, null on failure) and its status (0 answered, 1 failed) on Main.
     */
    fun checkVipStatus(
        vipState: String?,
        drama_id: String,
        vipId: String?,
        onResult: (Any?, Any?) -> Any?
    ) {
        // Here vipState is the parameter, not the object's property. Null vipState and vipId are
        // sent as empty strings.
        GooglePlayNetUtils.checkPayStatue(vipState ?: "", drama_id, vipId ?: "") { res, statue ->
            onResult.invoke(res, statue)
        }
    }

    /** Hands each purchase update (the list that [emptyResult] gets) on to [listener]. */
    fun setPurchaseListener(listener: (Any?) -> Any?) {
        // observeForever has no lifecycle owner, so each call adds another observer that is never
        // removed. The new observer also receives the current value at once if one has been set.
        emptyResult.observeForever { listener.invoke(it) }
    }

    /** Offers the VIP page through [callback] when [checkInterstitialAd] calls for it. */
    fun showVipDialog(callback: app.dialog2.Callback) {
        // The trigger name is dropped, and callback runs only on a true result; when the checks
        // end early, nothing runs.
        checkInterstitialAd { show, _ -> if (show) callback.invoke() }
    }

    /**
     * 获取当前用户的 Google 账号 ID，没有时返回空字符串。
     */
    internal fun getGoogleUserId(): String {
        // Also the evo_oct_octo value that loginOffCoroutine sends with the sign-out call.
        return AppPrefs.getUserInfo()?.evo_oct_octo ?: ""
    }
}
