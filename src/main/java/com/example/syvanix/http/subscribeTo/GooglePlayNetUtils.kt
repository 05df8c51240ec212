/*
 * Wraps the Google Play Billing client and a Retrofit pay-server API in one singleton that drives
 * subscription purchase and restore. The init block builds the BillingClient with a purchase
 * listener, and an OkHttp client with body logging and 20-second timeouts. initClient must connect
 * before product queries, purchase queries or the billing flow are used. startSubscribe looks up
 * existing non-pending subscriptions, then either launches a new purchase or sends the tokens to
 * the server through recoverOrder, calling checkPayStatue first for unacknowledged ones. buyCode,
 * buyErrMsg, userType and GooglePlayBeanUtis flags are shared mutable state read later by
 * sendPayResPoint and the VIP display checks.
 */
package com.example.syvanix.http.subscribeTo

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.blankj.utilcode.util.DeviceUtils
import com.example.syvanix.R
import com.example.syvanix.bean.subscribe.CheckVIpBean
import com.example.syvanix.bean.subscribe.GoogleLoginOffRes
import com.example.syvanix.bean.subscribe.GooglePayOrderListRes
import com.example.syvanix.bean.subscribe.GoogleUserInfo
import com.example.syvanix.bean.subscribe.GoogleUserRes
import com.example.syvanix.function.MyApplication
import com.example.syvanix.function.video.AlonePlayActivity
import com.example.syvanix.http.AnalysisShorft
import com.example.syvanix.http.TabApi
import com.example.syvanix.utils.MySpUtils
import com.example.syvanix.view.dialog.NetLoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object GooglePlayNetUtils {
    /**
     * Read once on first access and cached for the life of the process.
     */
    val dev_id by lazy {
        DeviceUtils.getAndroidID()
    }
    /**
     * Evaluated once on first access. If productConfigBean is still null at that moment, the value
     * stays "default" for the rest of the process even after config loads, and it is sent with
     * every server request below.
     */
    val countryMsg by lazy {
        GooglePlayBeanUtis.productConfigBean?.country?:"default"
    }

    /**
     * Written by the purchase listener and startSubscribe, and read by getPayResMsg, which maps 1
     * and 2 both to "restore".
     */
    var buyCode = 0 //支付拉起的状态 -1 未开始 0 成功 1 恢复成功 2 老用户验证失败 3失败 4取消
    /**
     * Set only in the listener's generic failure branch and never cleared, so sendPayResPoint
     * reads it only when buyCode is 3.
     */
    var buyErrMsg = ""
    /**
     * Written only by the initClient listener: true after successful setup, false after a
     * disconnect.
     */
    var isConnectionSuc = false
    /**
     * Starts as no_vip and changes only when setUserType receives a non-null bean.
     */
    var userType = "no_vip"
    /**
     * Receives the purchase list from every purchase update, which may be null. postValue delivers
     * it to observers on the main thread.
     */
    val purchasesliveData = MutableLiveData<List<Purchase>>()
    lateinit var billingClient: BillingClient
    /**
     * Called by the Billing library with the outcome of launchBillingFlow. OK with purchases sets
     * 0, OK with no purchases sets 3, USER_CANCELED sets 4, and any other code sets 3 and stores
     * the code in buyErrMsg. The list is posted after buyCode is assigned, so observers see the
     * new code.
     */
    private val purchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult, list ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                if (list.isNullOrEmpty()) {//正常不走的分支
                    buyCode = 3
                } else {
                    val token = list[0].purchaseToken
                    buyCode = 0
                }
            } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                buyCode = 4
            } else {
                buyCode = 3
                buyErrMsg = billingResult.responseCode.toString()
            }
            purchasesliveData.postValue(list)
        }

    /**
     * Assigned in init, which finishes before getPayApi can first be evaluated.
     */
    private lateinit var okHttpClient: OkHttpClient
    /**
     * Sent as the app version with every pay-server request.
     */
    val appVersionName get() = "3.6.1"

    /**
     * Runs once when the object is first touched, so MyApplication.instacn must already be set by
     * then.
     */
    init {
        // Pending purchases are enabled for one-time products and prepaid plans, so PENDING
        // purchases can appear in queries. reqHaveProduct filters them out.
        billingClient = BillingClient.newBuilder(MyApplication.instacn)
            .enablePendingPurchases(           //支持延迟订阅
                PendingPurchasesParams.newBuilder()
                    .enableOneTimeProducts()
                    .enablePrepaidPlans()
                    .build()
            )
            .setListener(purchasesUpdatedListener).build()

        // Logging is added first, so it sees each request before the second interceptor. That
        // interceptor copies the request through newBuilder without changes.
        var builder = logging(OkHttpClient.Builder())

        builder.addInterceptor { chain ->
            val orginal = chain.request()
            val request = orginal.newBuilder().build()
            chain.proceed(request)
        }
        //设置超时
        okHttpClient = builder
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Adds a BODY-level logger that forwards each line to the default logger. If forwarding
     * throws, it logs a fixed marker instead, so a logging error does not fail the request.
     */
    private fun logging(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        val httpLoggingInterceptor = HttpLoggingInterceptor {
            try {
                HttpLoggingInterceptor.Logger.DEFAULT.log(it)
            } catch (e: Exception) {
                HttpLoggingInterceptor.Logger.DEFAULT.log("net_work_data_err")
            }
        }
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        builder.addInterceptor(httpLoggingInterceptor)
        return builder
    }

    /**
     * Reports the setup result once through operation. A later disconnect only clears
     * isConnectionSuc and ends the connection; it does not call operation again.
     */
    fun initClient(operation: (res: Boolean) -> Unit) {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
                isConnectionSuc = false
                billingClient.endConnection()
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    isConnectionSuc = true
                    operation.invoke(true)
                } else {
                    operation.invoke(false)
                }
            }
        })
    }

    /**
     * Builds one SUBS query entry per id. An empty idList skips the query and passes null.
     * Otherwise the result is passed through, and only a non-empty result replaces
     * GooglePlayBeanUtis.listData, so an empty answer keeps the previous cache.
     */
    fun getProductList(
        idList: List<String>,
        operation: (list: List<ProductDetails>?) -> Unit
    ) {
        val productList: MutableList<QueryProductDetailsParams.Product> = ArrayList()
        for (id in idList) {
            val oneProduct = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(id)
                .setProductType(BillingClient.ProductType.SUBS).build()
            productList.add(oneProduct)
        }
        if (productList.size > 0) {
            val queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder().setProductList(productList)
                    .build()
            billingClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, list ->
                if (list.isNotEmpty()) {
                    GooglePlayBeanUtis.listData.clear()
                    GooglePlayBeanUtis.listData.addAll(list)
                }
                operation.invoke(list)
            }
        } else {
            operation.invoke(null)
        }
    }

    /**
     * Starts the purchase sheet for one product and offer token. The outcome arrives later through
     * purchasesUpdatedListener, not through this method.
     */
    fun buyProductDetails(
        productDetails: ProductDetails,
        selectedOfferToken: String,
        activity: AppCompatActivity
    ) {
        MySpUtils.clearSkipAdNum()
        // Posted to Main so the flow starts on the UI thread, whichever thread called this method.
        CoroutineScope(Dispatchers.Main).launch {
            val productDetailsParamsList = listOf(
                //可以通过此列表购买多个
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(selectedOfferToken)         // to get an offer token, call ProductDetails.subscriptionOfferDetails()
                    .build()
            )
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()
            billingClient.launchBillingFlow(activity, billingFlowParams)
        }
    }

    /**
     * Queries owned subscriptions and keeps all except PENDING ones. Example: one PURCHASED and
     * one PENDING purchase give a one-item list and googlePlayHaveBuy true. OK with nothing left
     * passes an empty list and sets the flag false. A non-OK response also clears the flag and
     * passes null.
     */
    fun reqHaveProduct(
        operation: (list: List<Purchase>?) -> Unit
    ) {
        val queryPurchasesParams =
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        billingClient.queryPurchasesAsync(queryPurchasesParams) { billingResult, list ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                val newList = mutableListOf<Purchase>()
                for (one in list) {
                    if (one.purchaseState != Purchase.PurchaseState.PENDING) {
                        newList.add(one)
                    }
                }

                if (newList.size > 0) {
                    GooglePlayBeanUtis.googlePlayHaveBuy = true
                } else {
                    GooglePlayBeanUtis.googlePlayHaveBuy = false
                }
                operation.invoke(newList)
            } else {
                GooglePlayBeanUtis.googlePlayHaveBuy = false
                operation.invoke(null)
            }
        }
    }

    /*****************************************订阅操作****************************************************/

    /**
     * 购买
     */
    fun startSubscribe(
        ac: AppCompatActivity,
        bean: GooglePlayBeanUtis.ProductShowBean?,
        operation: (Int) -> Unit
    ) {
        // Reset to -1 so a code from an earlier attempt is not read as this one's result. The
        // whole method does nothing, and never calls operation, when the bean or its dataBean is
        // null.
        this.buyCode = -1
        bean?.dataBean?.let { dataBean ->
            NetLoadingDialog.showNor2(ac)
            // The loading dialog shown above stays up until one of the branches below closes it.
            reqHaveProduct { list ->
                val sUser = MySpUtils.getUserInfo()
                // A new purchase starts when the stored user has slot_sal true or no non-pending
                // subscription was found, including a failed query that gave null. Operation is
                // not called on this path; the billing listener sets buyCode instead.
                if (sUser?.slot_sal == true || list.isNullOrEmpty()) {//直接购买分支
                    NetLoadingDialog.close()
                    AnalysisShorft.sendPointShort(
                        "paying_state",
                        "action" to "pay_start_to_pay",
                        "product_id" to (bean.checkToken ?: "")
                    )
                    buyProductDetails(
                        dataBean,
                        bean.checkToken ?: "",
                        ac
                    )
                } else {
                    //检测这个token是否已经被使用
                    AnalysisShorft.sendPointShort(
                        "paying_state",
                        "action" to "pay_start_to_restore",
                        "product_id" to (bean.checkToken ?: ""),
                        "userState" to (sUser?.slot_sal ?: false).toString(),
                        "listSize" to list.size.toString()
                    )
                    // Only the first purchase decides the branch, but every token in the list goes
                    // to recoverOrder.
                    val purchase = if (list.isNotEmpty()) list[0] else null
                    purchase?.let {
                        val nowTokenList = mutableListOf<String>()
                        list.forEach { one ->
                            nowTokenList.add(one.purchaseToken)
                        }
                        // Acknowledged purchases go straight to recoverOrder. Unacknowledged ones
                        // go to checkPayStatue first with empty drama and scene values, and
                        // recoverOrder runs after it whatever that call returned.
                        if (it.isAcknowledged) {
                            //系统已处理这个token ，请求一次后台
                            recoverOrder(nowTokenList) { it1 ->
                                NetLoadingDialog.close()
                                // A non-null ele counts as an accepted restore. userIsVip then
                                // reads the locally stored user, which this method does not
                                // update. It chooses code 1, or code 2, which reports to the
                                // caller and also launches a new purchase.
                                if (it1?.ele != null) {
                                    if (userIsVip()) {
                                        buyCode = 1
                                        operation.invoke(1)
                                    } else {
                                        buyCode = 2
                                        operation.invoke(2)
                                        buyProductDetails(
                                            dataBean,
                                            bean.checkToken ?: "",
                                            ac
                                        )
                                    }
                                } else {
                                    // On a null result, buyCode becomes 2 and a toast is shown,
                                    // but operation is not called.
                                    buyCode = 2
                                    Toast.makeText(
                                        ac,
                                        ac.resources.getString(R.string.r_sub_err),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        } else {
                            checkPayStatue(it.purchaseToken, "", "") { it1, _ ->
                                recoverOrder(nowTokenList) { it1 ->   //检测这个用户
                                    NetLoadingDialog.close()
                                    if (it1?.ele != null) {
                                        if (userIsVip()) {
                                            buyCode = 1
                                            operation.invoke(1)
                                        } else {
                                            buyCode = 2
                                            operation.invoke(2)
                                            buyProductDetails(
                                                dataBean,
                                                bean.checkToken ?: "",
                                                ac
                                            )
                                        }
                                    } else {
                                        buyCode = 2
                                        Toast.makeText(
                                            ac,
                                            ac.resources.getString(R.string.r_sub_err),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reports true only when config enables the entrance, googlePlayHaveBuy is false and the
     * stored ste_val_babo is empty. A missing config counts as disabled. googlePlayHaveBuy is only
     * as fresh as the last reqHaveProduct call.
     */
    fun isShowVipView(operation: (res: Boolean) -> Unit) {
        val isVisible = GooglePlayBeanUtis.productConfigBean?.is_entrance_visible ?: false
        if (isVisible) {
            val steValBabo = MySpUtils.getUserInfo()?.ste_val_babo ?: ""
            if (GooglePlayBeanUtis.googlePlayHaveBuy || steValBabo.length != 0) {
                operation.invoke(false)
            } else {
                operation.invoke(true)
            }
        } else {
            operation.invoke(false)
        }
    }

    /**
     * Calls operation only when it decides to show. In every other case, including any exception,
     * it returns without calling back. Rule 1 returns early, so at most one reason is reported and
     * the daily counter rises at most once per call.
     */
    fun isShowVipYhDialog(operation: (res: Boolean, reason: String) -> Unit) {
        try {
            val steValBabo = MySpUtils.getUserInfo()?.ste_val_babo ?: ""

            if (!GooglePlayBeanUtis.googlePlayHaveBuy && GooglePlayBeanUtis.listData.isNotEmpty() && steValBabo.length == 0) {//没有购买，并且厂商信息可获取到，没有买过会员了
                val nowDayNum = MySpUtils.getUserUseDayNum()   //用户使用天数
                // When videoTjProduct is null the defaults apply: 3 days, 1 showing per day, every
                // 8 ads, and a threshold of 0.01.
                val firstDayNum = GooglePlayBeanUtis.videoTjProduct?.first_popup_day ?: 3
                if (nowDayNum >= firstDayNum) {  //使用天数达到首次弹出天数
                    val nowShowNum = MySpUtils.getShowVideoVipDialogNum()
                    val maxDayNum = GooglePlayBeanUtis.videoTjProduct?.max_show_per_day ?: 1
                    if (nowShowNum < maxDayNum) {  //展示次数小于每日上限
                        //规则1：满足展示次数且滑动广告数是swipe_ad_count的倍数时弹窗
                        val nowSlideNum = AlonePlayActivity.showAdNum
                        val showSlideNum =
                            GooglePlayBeanUtis.videoTjProduct?.swipe_ad_count ?: 8
                        // With swipe_ad_count 8, showAdNum 0, 8 or 16 passes and 5 does not. A
                        // configured swipe_ad_count of 0 makes the modulo throw, and the catch
                        // below ends the call silently.
                        if (nowSlideNum >= 0 && nowSlideNum % showSlideNum == 0) {
                            MySpUtils.setShowVipInVideoPlayNum()
                            operation.invoke(true, "slip_int")
                            return
                        }

                        //规则2：满足展示次数且最近5次广告收益低于 ad_5_arpu
                        val playAdNumList = MySpUtils.getRecently5AdMonList()
                        // Rule 2 needs at least five stored entries. The value from
                        // getRecently5AdMon is then compared with ad_5_arpu. Example: with the
                        // default 0.01, a value of 0.008 shows the dialog with reason ad_arpu.
                        if (playAdNumList.size >= 5) {
                            val sumMon = MySpUtils.getRecently5AdMon()
                            val showMon =
                                GooglePlayBeanUtis.videoTjProduct?.ad_5_arpu
                                    ?: 0.01f
                            if (sumMon < showMon) {
                                MySpUtils.setShowVipInVideoPlayNum()
                                operation.invoke(true, "ad_arpu")
                            }
                        }
                    }
                }
            }
        } catch (e: java.lang.Exception) {

        }
    }

    /**
     * Sends the pay_result event under the given action name. product_id is kept only when buyId
     * matches the videoTjProduct or subYhProduct id, otherwise blank. Currency comes from the
     * first cached product detail, and day stays 0 when no configured product matches. It reads
     * buyCode and buyErrMsg, so it reflects whatever the listener last wrote.
     */
    fun sendPayResPoint(buyId: String, action: String) {
        val id = if (buyId == (GooglePlayBeanUtis.videoTjProduct?.product_id
                ?: "") || buyId == (GooglePlayBeanUtis.subYhProduct?.product_id ?: "")
        ) {
            buyId
        } else {
            ""
        }
        val currency =
            if (GooglePlayBeanUtis.listData.isNotEmpty()) GooglePlayBeanUtis.getPriceCode(
                GooglePlayBeanUtis.listData[0]
            ) else ""
        var day = 0
        GooglePlayBeanUtis.getConfigProductBean(buyId)?.day?.let {
            day = it
        }
        AnalysisShorft.sendPointShort(
            action,
            "action" to "pay_result",
            "currency" to currency,
            "product_id" to id,
            "day" to day,
            "pay_result" to getPayResMsg(),
            "errMsg" to (if (buyCode == 3) buyErrMsg else "")
        )
    }

    /**
     * Treats a missing user or missing values as 0L. So no stored user, or equal zeta_gra and
     * ana_omeg, gives false.
     */
    fun userIsVip(): Boolean {
        val sUser = MySpUtils.getUserInfo()
        if ((sUser?.zeta_gra ?: 0L) > (sUser?.ana_omeg ?: 0L)) {  //判断是否是买过会员的用户
            return true
        }
        return false
    }

    /**
     * A null bean leaves userType unchanged. The same comparison as userIsVip, run on the given
     * bean, selects the VIP pair. There, coug_chee_stre true gives vip_refill; otherwise, a null
     * or empty ste_val_babo gives no_vip and anything else no_vip_expire.
     */
    fun setUserType(bean: GoogleUserInfo?) {
        if (bean == null) {
            return
        }

        if ((bean.zeta_gra ?: 0L) > (bean.ana_omeg ?: 0L)) {  //判断是否是买过会员的用户
            userType = if (bean.coug_chee_stre == true) {
                "vip_refill"
            } else {
                "vip_norefill"
            }
        } else {
            userType = if (bean.ste_val_babo.isNullOrEmpty()) {
                "no_vip"
            } else {
                "no_vip_expire"
            }
        }
    }

    /**
     * -1 and any unlisted code map to fail, so a flow still waiting for the listener is reported
     * as fail.
     */
    fun getPayResMsg(): String {
        return when (buyCode) {
            0 -> "success"
            1, 2 -> "restore"
            3 -> "fail"
            4 -> "cancel"
            else -> "fail"
        }
    }

    /**
     * Falls back to an empty string when no user is stored.
     */
    fun getUserId(): String {
        return MySpUtils.getUserInfo()?.evo_oct_octo ?: ""
    }

    /**
     * Built on first use with the shared okHttpClient and Gson conversion. TabApi.payApiUrl is
     * read at that moment.
     */
    val getPayApi by lazy {
        Retrofit.Builder().baseUrl(TabApi.payApiUrl).client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(TabApi.GooglePayApi::class.java)
    }

    /**
     * Every server helper below follows one pattern. It runs the request on IO, keeps res only
     * when code is 0, and delivers the result, or null after any exception, on Main. Each call
     * creates its own CoroutineScope, which is not tied to any lifecycle.
     */
    fun getOrderList(operation: (res: GooglePayOrderListRes?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val userId = getUserId()
            try {
                getPayApi.getPayOrderListMsg(userId, appVersionName, countryMsg)
                    .let {
                        if (it.code == 0) {
                            it.res
                        } else {
                            null
                        }
                    }.let {
                        // A child coroutine of the IO scope, switched to Main so operation can
                        // touch the UI.
                        launch(Dispatchers.Main) {
                            operation.invoke(it)
                        }
                    }
            } catch (e: Exception) {
                launch(Dispatchers.Main) {
                    operation.invoke(null)
                }
            }
        }
    }

    /**
     * isSubMsg chooses between logging in with the stored gToken and fetching the user record by
     * id. An empty token yields null without a request.
     */
    fun getUserInfo(isSubMsg: Boolean, operation: (res: GoogleUserRes?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            if (isSubMsg) {
                val token = GooglePlayBeanUtis.gToken
                if (token.isEmpty()) {
                    launch(Dispatchers.Main) {
                        operation.invoke(null)
                    }
                } else {
                    // loginMinServ starts its own coroutine and delivers on Main itself.
                    loginMinServ(token ?: "", operation)
                }
            } else {
                val userId = getUserId()
                try {
                    getPayApi.getPayUserMsg(userId, appVersionName, countryMsg)
                        .let {
                            if (it.code == 0) {
                                it.res
                            } else {
                                null
                            }
                        }.let {
                            launch(Dispatchers.Main) {
                                operation.invoke(it)
                            }
                        }
                } catch (e: Exception) {
                    launch(Dispatchers.Main) {
                        operation.invoke(null)
                    }
                }
            }
        }
    }

    /**
     * 账号检测注销
     */
    fun loginOff(operation: (res: GoogleLoginOffRes) -> Unit) {
        // A non-zero code or an exception produces a GoogleLoginOffRes with all three fields null
        // instead of null.
        CoroutineScope(Dispatchers.IO).launch {
            val userId = getUserId()
            try {
                getPayApi.loginOff(userId, appVersionName, countryMsg)
                    .let {
                        if (it.code == 0) {
                            it.res
                        } else {
                            GoogleLoginOffRes(null, null, null)
                        }
                    }.let {
                        launch(Dispatchers.Main) {
                            operation.invoke(it!!)
                        }
                    }
            } catch (e: Exception) {
                launch(Dispatchers.Main) {
                    operation.invoke(GoogleLoginOffRes(null, null, null))
                }
            }
        }
    }

    /**
     * 谷歌长token登录
     */
    fun loginMinServ(token: String, operation: (res: GoogleUserRes?) -> Unit) {
        // Sends the token together with the user id, version and country.
        CoroutineScope(Dispatchers.IO).launch {
            val userId = getUserId()
            try {
                getPayApi.loginMinServ(userId, appVersionName, countryMsg, token)
                    .let {
                        if (it.code == 0) {
                            it.res
                        } else {
                            null
                        }
                    }.let {
                        launch(Dispatchers.Main) {
                            operation.invoke(it)
                        }
                    }
            } catch (e: Exception) {
                launch(Dispatchers.Main) {
                    operation.invoke(null)
                }
            }
        }
    }

    /**
     *  上传原始token给服务器恢复订单（处理多个token）
     */
    fun recoverOrder(
        tokenList: List<String>,
        operation: (res: GoogleUserRes?) -> Unit
    ) {
        // Sends the whole token list in one request. startSubscribe treats a result whose ele is
        // non-null as a successful restore.
        CoroutineScope(Dispatchers.IO).launch {
            val userId = getUserId()
            try {
                getPayApi.recoverOrder(userId, appVersionName, countryMsg, tokenList)
                    .let {
                        if (it.code == 0) {
                            it.res
                        } else {
                            null
                        }
                    }.let {
                        launch(Dispatchers.Main) {
                            operation.invoke(it)
                        }
                    }
            } catch (e: Exception) {
                launch(Dispatchers.Main) {
                    operation.invoke(null)
                }
            }
        }
    }
    /**
     * 上传当前token和表单数据给服务器校验订单状态（只处理当前传入的token）
     */
    fun checkPayStatue(
        purchase_token: String,
        drama_id: String,
        pay_scene: String,
        operation: (res: GoogleUserRes?, statue: Int) -> Unit
    ) {
        // Sends drama_id and pay_scene in a CheckVIpBean body.
        val bean = CheckVIpBean(drama_id, pay_scene)
        CoroutineScope(Dispatchers.IO).launch {
            val userId = getUserId()
            try {

                getPayApi.checkPayStatue(
                    userId,
                    appVersionName,
                    countryMsg,
                    purchase_token,
                    bean
                ).let {
                    // On code 0, the callback receives the result and the server statue, with a
                    // missing statue becoming 0. Any other code gives null and 0, the same pair
                    // the exception path delivers.
                    if (it.code == 0) {
                        it.res to it.statue
                    } else {
                        null to 0
                    }
                }.let {
                    launch(Dispatchers.Main) {
                        operation.invoke(it.first, it.second ?: 0)
                    }
                }
            } catch (e: Exception) {
                launch(Dispatchers.Main) {
                    operation.invoke(null, 0)
                }
            }
        }
    }

}
