/*
 * Shows the signed-in user's subscription page. It fills a name and avatar from stored prefs, then
 * shows either a member status block, when VipBillingManager.isBillingAvailable() is true, or an
 * expiry line plus product cards. onCreate calls initView, which either queries product details
 * when none are loaded or calls maybeShowVipPopup and setRcData. setRcData turns the configured
 * product ids into PurchaseInfo cards in showList and passes the first card to updateDiscountView.
 * A one-day discount window is kept in the setFirstShowVipZkTime preference, which
 * maybeShowVipPopup writes and formatCountdown reads.
 */
package com.example.syvanix.function.subscribe

import ads.reporting.AdEventReporter
import adapter.bridge.ListenerBridge
import app.billing2.ProductCatalogHelper
import app.billing2.PurchaseInfo
import app.billing2.VipBillingManager
import app.config.AppPrefs
import app.dialog2.CouponCountdownDialog
import com.example.syvanix.view.dialog.BuyErrDialog
import app.dialog2.RestoreSuccessDialog
import app.home.HomeScrollListener
import app.home.ViewabilityTask
import app.player.FunctionObserver
import app.subscribe.vip.PurchaseResultHandler
import app.subscribe.vip.SubscribeClickListener
import app.subscribe.vip.SubscribeUiTask
import app.subscribe.vip.VipCardClickListener
import app.subscribe.vip.VipCardOneAdapter
import app.subscribe.vip.VipCardTwoAdapter
import ui.binding.NestedScrollBinding
import android.graphics.Color
import android.widget.RelativeLayout
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.edit
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.syvanix.bean.subscribe.GoogleUserInfo
import com.example.syvanix.bean.subscribe.LoginUserInfo
import com.example.syvanix.function.BaseActivity2
import com.example.syvanix.function.MyApplication
import com.shortbox.drama.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Timer

 class UserInfoActivity: BaseActivity2() {

  /**
   * Sends a sub_page_popup event with the given action, the day count of the catalog page's
   * product, and its id. The day count is 0 and the id is "" when no page is set or no product
   * bean matches.
   */
  fun sendPopupPoint(action: String) {
   val currentProductId = ProductCatalogHelper.productPage?.product_id ?: ""
   val day = ProductCatalogHelper.findProductBean(currentProductId)?.day ?: 0
   val productId = ProductCatalogHelper.productPage?.product_id ?: ""
   AdEventReporter.trackEvent(
     "sub_page_popup",
     "action" to action,
     "day" to day,
     "product_id" to productId
   )
  }

  /**
   * The card whose discount is shown. setRcData sets it to the first card, and updateDiscountView
   * sets it to whatever it is given.
   */
  var currentShowItem: PurchaseInfo? = null
  /**
   * Set to true on every onResume.
   */
  var isShouldToSetResData = false
  /**
   * Cleared and refilled on each setRcData call, then handed to whichever of the two adapters is
   * visible.
   */
  var showList = mutableListOf<PurchaseInfo>()
  /** The views of activity_user_info that the page sets, looked up once. */
  val viewBinding by lazy {
    // Inflated with no parent; onCreate sets this root as the content view, so the binding exists
    // before any view is touched.
    val root = layoutInflater.inflate(R.layout.activity_user_info, null) as RelativeLayout
    NestedScrollBinding(
      root, root.findViewById(R.id.back), root.findViewById(R.id.name), root.findViewById(R.id.msg2),
      root.findViewById(R.id.r_sub), root.findViewById(R.id.zktv), root.findViewById(R.id.rc1_v),
      root.findViewById(R.id.rc2_h), root.findViewById(R.id.rc_layout), root.findViewById(R.id.scroll_view),
      root.findViewById(R.id.star_tv), root.findViewById(R.id.time), root.findViewById(R.id.msg1),
      root.findViewById(R.id.to_sub), root.findViewById(R.id.tv1), root.findViewById(R.id.title)
    )
  }
  /**
   * Held as a Lazy rather than delegated, so callers read it through .value; it is first created
   * in initView or onCreate.
   */
  internal val horizontalAdapter = lazy { VipCardTwoAdapter(this) }
  val restoreSucDialog: RestoreSuccessDialog by lazy { RestoreSuccessDialog() }
  val buyErrDialog: BuyErrDialog by lazy { BuyErrDialog() }
  val vipDiscountDialog: CouponCountdownDialog by lazy { CouponCountdownDialog() }
  // Length of the discount countdown in milliseconds
  val overTime: Long by lazy { 24 * 60 * 60 * 1000L }
  /**
   * Currency code of the first loaded product, sent as currency by trackSubPage; it stays "" until
   * product details exist.
   */
  var getPriceCode = ""
  internal val productAdapter = lazy { VipCardOneAdapter(this) }
  /**
   * Created once in initView and cancelled and nulled in onDestroy; the null check stops
   * refreshPageUi from starting a second timer.
   */
  var timer11: Timer? = null
  /**
   * Lets setRcData send the show event on its first call only.
   */
  var isSendShow = true
  var showTimes = 0
  /**
   * Names of the products in ProductCatalogHelper.pendingProducts, rebuilt by setRcData.
   */
  var listNameMsg = mutableListOf<String>()
  var userInfo: GoogleUserInfo? = null


  /** Re-reads the user's subscription state and rebuilds the product cards. */
  fun refreshPageUi() {
   // When initView already ran setRcData, the cards are built a second time here; isSendShow is
   // false by then, so no second show event goes out.
   initView()
   setRcData()
  }

  /**
   * A null item, or one whose acknowledged flag is not true, hides both the badge and the
   * countdown. The badge reads errorCode followed by "%off", so 30 gives "30%off". The countdown
   * text is a snapshot taken by this one call.
   */
  fun updateDiscountView(iprInfo: PurchaseInfo?) {
   currentShowItem = iprInfo
   val isAcknowledged = iprInfo?.acknowledged == true
   if (isAcknowledged) {
    viewBinding.statusText.visibility = View.VISIBLE
    viewBinding.footerText.visibility = View.VISIBLE
    viewBinding.footerText.text = "${iprInfo!!.errorCode}%off"
    viewBinding.statusText.text = formatCountdown()
   } else {
    viewBinding.statusText.visibility = View.GONE
    viewBinding.footerText.visibility = View.GONE
   }
  }

  /**
   * Returns unless the page is visible and productsReady is false. It also returns while a stored
   * show time is no more than overTime old: 10 h gives 36,000,000 ≤ 86,400,000, while 25 h
   * continues. Otherwise it stores the current time, restarting the window even if no popup
   * follows. The popup is posted after 500 ms only when ste_val_babo is null or empty and product
   * details are loaded.
   */
  fun maybeShowVipPopup() {
   val userInfo1 = AppPrefs.getUserInfo()
   val page = ProductCatalogHelper.productPage
   if (page?.is_visible != true || ProductCatalogHelper.productsReady) return
   val currentTime1 = AppPrefs.getPrefs().getLong("setFirstShowVipZkTime", 0L)
   val currentTime = System.currentTimeMillis() - currentTime1
   if (currentTime1 > 0 && currentTime <= overTime) return
   AppPrefs.getPrefs().edit { putLong("setFirstShowVipZkTime", System.currentTimeMillis()) }
   val offerToken = userInfo1?.ste_val_babo
   if (offerToken.isNullOrEmpty() && ProductCatalogHelper.productDetailsList.isNotEmpty()) {
    sendPopupPoint("show")
    viewBinding.contentLayout.postDelayed(SubscribeUiTask(this, 0), 500)
   }
  }

  /**
   * The list value is the List's toString form, e.g. "[A, B]".
   */
  fun trackSubPage(action: String) {
   val  list = listNameMsg.toString()
   val  currency =getPriceCode
   AdEventReporter.trackEvent(
    "sub_page",
    "action" to action,
    "list" to list,
    "currency" to currency,
   )
  }

  /**
   * Remaining seconds are 86,400 minus the seconds since setFirstShowVipZkTime. For 3,661,000 ms
   * elapsed this gives 82,739 s, which prints "22:58:59". A missing key reads 0, so the elapsed
   * time is the whole epoch and the method returns "", as it does for any result ≤ 0 or any
   * exception.
   */
  fun formatCountdown(): String {
   try {
    val currentTime = System.currentTimeMillis()
    val duration =currentTime - AppPrefs.getPrefs()
      .getLong("setFirstShowVipZkTime", 0L)
    val sendTime = duration / 1000
    val maxTime = overTime / 1000
    val resultTime = maxTime - sendTime
    if (resultTime <= 0) return ""

    val hours = resultTime / 3600
    val minutes = (resultTime % 3600) / 60
    val seconds = resultTime % 60

    // Pads one-digit values to two, so 5 becomes "05".
    fun formatTime(value: Long): String {
     return if (value < 10) "0$value" else "$value"
    }

    return "${formatTime(hours)}:${formatTime(minutes)}:${formatTime(seconds)}"
   } catch (e: Exception) {
    return ""
   }
  }

  /**
   * Refills the page from AppPrefs on each call. With a non-empty evo_oct_octo, the name and
   * avatar come from the LoginUserInfo JSON under getLoginUser; a parse failure gives null and an
   * empty name. Otherwise the name is arch_mu.
   */
  private fun initView() {
   userInfo = AppPrefs.getUserInfo()
   if (!userInfo?.evo_oct_octo.isNullOrEmpty()) {
    val users = try {
     val json = AppPrefs.getPrefs().getString("getLoginUser", "") ?: ""
     AppPrefs.getGson().fromJson(json, LoginUserInfo::class.java)
    } catch (e: Exception) {
     null
    }

    if (users?.imsg != null) {
     // Loads the avatar only when imsg is non-null.
     Glide.with(this).load(users.imsg).placeholder(R.mipmap.set_tx_log_l)
      .into(viewBinding.iconImage)
    }
    viewBinding.captionText.text = users?.name ?: ""

   } else {
    viewBinding.captionText.text = userInfo?.arch_mu ?: ""
   }
   if (VipBillingManager.isBillingAvailable()) {
    viewBinding.detailText.visibility = View.GONE
    viewBinding.scrollBarLayout.visibility = View.GONE
    viewBinding.subtitleText.visibility = View.VISIBLE
    viewBinding.priceText.setBackgroundResource(R.mipmap.star_vip)
    viewBinding.timeText.visibility = View.GONE

    // The subtitle's %s becomes setSkipAdNum doubled, so 3 shows "6". replace swaps every literal
    // %s.
    if (userInfo?.coug_chee_stre == true) {
     val name = ProductCatalogHelper.getLocalizedProductName(userInfo?.ste_val_babo ?: "") + resources.getString(
      R.string.vip_msg_4
     )
     viewBinding.titleText.text = name
     viewBinding.subtitleText.text = resources.getString(R.string.vip_msg_1).replace(
      "%s", (AppPrefs.getPrefs().getInt("setSkipAdNum", 0) * 2).toString(), false
     )
    } else {
     // Both differences are divided by 86,400, so these fields are treated as seconds, and integer
     // division drops part days. A numday difference of 259,200 gives 3; anything under 86,400
     // gives 0 and selects vip_msg_5.
     val numday = ((userInfo?.zeta_gra
       ?: 0L) - (userInfo?.ana_omeg ?: 0L)) / (60 * 60 * 24)
     val countDay =
      ((userInfo?.ana_omeg ?: 0L) - (userInfo?.zeta_gra ?: 0L)) / (60 * 60 * 24)
     // If ana_omeg − zeta_gra is 172,800, countDay is 2 and the title shows "3".
     viewBinding.titleText.text = resources.getString(R.string.vip_msg_2).replace(
      "%s", (countDay + 1).toString(), false
     )

     if (numday < 1) {
      viewBinding.subtitleText.text = resources.getString(R.string.vip_msg_5)
     } else {
      viewBinding.subtitleText.text =
       resources.getString(R.string.vip_msg_3).replace("%s", numday.toString(), false)
     }
    }
   } else {

    viewBinding.detailText.visibility = View.VISIBLE
    viewBinding.scrollBarLayout.visibility = View.VISIBLE
    viewBinding.subtitleText.visibility = View.GONE
    viewBinding.priceText.setBackgroundResource(R.mipmap.star_no_vip)
    viewBinding.timeText.visibility = View.VISIBLE

    // zeta_gra is multiplied by 1000 to make a millisecond Date; a value of 0 or less hides the
    // title.
    val l = (userInfo?.zeta_gra ?: 0L)
    if (l > 0) {
     viewBinding.titleText.visibility = View.VISIBLE
     // A formatting failure yields "xxx", which splits into one part and is shown unchanged.
     val date = try {
      SimpleDateFormat(
       "yyyy-MM-dd",
       Locale.getDefault()
      ).format(Date((userInfo?.zeta_gra ?: 0L) * 1000))
     } catch (e: Exception) {
      "xxx"
     }

     val parts = date.split("-")
     var cur = date

     // yyyy-MM-dd becomes dd/MM/yyyy unless the locale starts with zh, ja or ko, which keep the
     // original order.
     if (parts.size >= 3) {
      if (ProductCatalogHelper.locale.startsWith("zh") || ProductCatalogHelper.locale
        .startsWith("ja") || ProductCatalogHelper.locale.startsWith("ko")
      ) {
      } else {
       cur = "${parts[2]}/${parts[1]}/${parts[0]}"
      }
     }

     val format = getString(R.string.out_time)
     val mess = String.format(format, cur)
     val message = SpannableString(mess)
     val bgRed = Color.parseColor("#FF7935")
     val colorSpan = ForegroundColorSpan(bgRed)
     // Colours the first occurrence of cur. If cur is not found, indexOf returns -1, setSpan
     // throws, and the plain text is shown instead.
     try {
      message.setSpan(
       colorSpan,
       mess.indexOf(cur),
       mess.indexOf(cur) + cur.length,
       Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      )
      viewBinding.titleText.text = message
     } catch (e: Exception) {
      viewBinding.titleText.text = mess
     }

    } else {
     viewBinding.titleText.visibility = View.GONE
    }

    viewBinding.listFirst.layoutManager = LinearLayoutManager(this)
    viewBinding.listFirst.adapter = productAdapter.value
    viewBinding.listSecond.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
    viewBinding.listSecond.adapter = horizontalAdapter.value

    val productDetailsList = ProductCatalogHelper.productDetailsList
    if (productDetailsList.isNotEmpty()) getPriceCode = ProductCatalogHelper.getCurrencyCode(productDetailsList[0])
    // With no product details loaded, the ids are queried and the result goes to
    // PurchaseResultHandler mode 5; otherwise the popup check and card build run now.
    if (productDetailsList.isEmpty()) {
     val ids = ProductCatalogHelper.getProductIds()
     VipBillingManager.queryProductDetails(ids) { PurchaseResultHandler(this, 5).invoke(it) }
    } else {
     maybeShowVipPopup() // 延迟调起弹窗
     viewBinding.scrollBarLayout.visibility = View.VISIBLE
     setRcData()

     if (productDetailsList.isNotEmpty()) {
      getPriceCode = ProductCatalogHelper.getCurrencyCode(productDetailsList[0])
     }
    }
   }

   // The timer runs ViewabilityTask every 1000 ms, starting after 2000 ms.
   if (timer11 == null) {
    timer11 = Timer()
    timer11?.scheduleAtFixedRate(ViewabilityTask(this, 4), 2000L, 1000L)
   }
   // Each initView call installs a fresh listener, replacing the previous one.
   viewBinding.scrollView.setOnScrollChangeListener(
    HomeScrollListener(this, 1)
   )
  }

  /**
   * Java's \d matches only ASCII 0–9, so "abc12" gives 3 and a string with no digit gives null.
   */
  fun findFirstDigitIndex(input: String): Int? {
   val regex = Regex("\\d")
   val match = regex.find(input)
   return match?.range?.first
  }

  /**
   * Builds one card per comma-separated id in productConfig.page.product_id, in order. It skips
   * the page's own product_id and any id without loaded details. Ids are not trimmed, so " b"
   * matches no product.
   */
  fun setRcData() {
   showList.clear()
   val listIpr = mutableListOf<PurchaseInfo>()
   val productDetailsList = ProductCatalogHelper.productDetailsList
   val productConfig = ProductCatalogHelper.productConfig
   val currentList =
    productConfig?.page?.product_id?.split(",")
   if (currentList != null) {
    val userInfo1 = AppPrefs.getUserInfo()

    // A shared list owned by ProductCatalogHelper, cleared and refilled with the product each card
    // uses; listNameMsg is rebuilt from it below.
    val listDetailsMessage = ProductCatalogHelper.pendingProducts
    listDetailsMessage.clear()
    for (p in currentList) {
     if (p == ProductCatalogHelper.productPage?.product_id) continue
     val item = productDetailsList.find { p == it.productId }
     val priceInfo =
      if (item != null) ProductCatalogHelper.getPriceInfo(item) else continue
     var iprp: PurchaseInfo? = null
     // The parent of a visible page product gets a discount card only while ste_val_babo is empty
     // and productsReady is false. That card pairs the parent's price with the page product's
     // price and uses promotion_per, defaulting to 100. If the page product has no details, the
     // parent gets a plain card.
     if (item.productId == ProductCatalogHelper.productPage?.parent_product_id
      && ProductCatalogHelper.productPage?.is_visible == true
     ) {
      if (userInfo1?.ste_val_babo.isNullOrEmpty() && !ProductCatalogHelper.productsReady) {
       val currentItem =
        productDetailsList.find { it.productId == ProductCatalogHelper.productPage?.product_id }
       if (currentItem != null) {
        listDetailsMessage.add(currentItem)
        val currentPriceInfo = ProductCatalogHelper.getPriceInfo(currentItem)
        val day = ProductCatalogHelper.findProductBean(currentItem.productId)

        iprp = PurchaseInfo(
         true,
         currentItem,
         priceInfo.label,
         priceInfo.count,
         currentPriceInfo.label,
         currentPriceInfo.count,
         ProductCatalogHelper.productPage?.promotion_per ?: 100,
         ProductCatalogHelper.getOfferToken2(currentItem),
         day?.day ?: 0
        )
       } else {
        val dayPrice =
         ProductCatalogHelper.findProductBean(item.productId)
        listDetailsMessage.add(item)
        iprp = PurchaseInfo(
         false,
         item,
         priceInfo.label,
         priceInfo.count,
         "",
         0L,
         100,
         ProductCatalogHelper.getOfferToken2(item),
         dayPrice?.day
        )
       }
      } else {
       val dayPrice = ProductCatalogHelper.findProductBean(item.productId)
       listDetailsMessage.add(item)
       iprp = PurchaseInfo(
        false,
        item,
        priceInfo.label,
        priceInfo.count,
        "",
        0L,
        100,
        ProductCatalogHelper.getOfferToken2(item),
        dayPrice?.day ?: 0
       )
      }
     } else {
      // A plain card has a false flag, an empty second label, a count of 0, and 100.
      val dayPrice = ProductCatalogHelper.findProductBean(item.productId)
      listDetailsMessage.add(item)
      iprp = PurchaseInfo(
       false,
       item,
       priceInfo.label,
       priceInfo.count,
       "",
       0L,
       100,
       ProductCatalogHelper.getOfferToken2(item),
       dayPrice?.day ?: 0
      )
     }

     iprp?.let(listIpr::add)
    }
   }

   showList.addAll(listIpr)
   // An empty list leaves currentShowItem at its previous value.
   if (showList.isNotEmpty()) {
    currentShowItem = showList[0]
   }

   listNameMsg.clear()
   for (p in ProductCatalogHelper.pendingProducts) {
    listNameMsg.add(p.name)
   }

   // Up to 100 cards use the vertical list; only more than 100 switch to the horizontal one.
   if (showList.size > 100) {
    viewBinding.listFirst.visibility = View.GONE
    viewBinding.listSecond.visibility = View.VISIBLE
    horizontalAdapter.value.setData(showList)
   } else {
    viewBinding.listFirst.visibility = View.VISIBLE
    viewBinding.listSecond.visibility = View.GONE
    productAdapter.value.setData(showList)
   }

   val dataSize = ProductCatalogHelper.getProductIds().size
   val configSize = showList.size
   // data_size carries the card count, and config_size the number of catalog product ids.
   AdEventReporter.trackEvent(
    "Product_List",
    "data_size" to configSize,
    "config_size" to dataSize
   )
   currentShowItem?.let { updateDiscountView(it) }

   if (isSendShow) {
    trackSubPage("show")
   }
   isSendShow = false
  }

  /**
   * initView runs before the click listeners and observers are attached, so the first render has
   * no handlers yet.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
   super.onCreate(savedInstanceState)
   setContentView(viewBinding.root)
   // Pads R.id.main by the system-bar insets so content stays clear of the status and navigation
   // bars.
   ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
    val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
    v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
    insets
   }
   initView()

   viewBinding.contentLayout.setOnClickListener(SubscribeClickListener(this, 0))

   // The observer is bound to this activity's lifecycle, and each emptyResult value goes to
   // PurchaseResultHandler mode 2.
   VipBillingManager.emptyResult.observe(this, FunctionObserver(4) { PurchaseResultHandler(this, 2).invoke(it) })

   vipDiscountDialog.couponData = ListenerBridge(this)

   viewBinding.detailText.setOnClickListener(SubscribeClickListener(this, 1))
   viewBinding.timeText.setOnClickListener(SubscribeClickListener(this, 2))

   productAdapter.value.setOnItemClickListener(
    VipCardClickListener(this, 0)
   )
   horizontalAdapter.value.setOnItemClickListener(
    VipCardClickListener(this, 1)
   )
  }

  /**
   * Stops the viewability timer, sends the back event and clears MyApplication.isHomeVipDialog.
   */
  override fun onDestroy() {
   super.onDestroy()
   timer11?.cancel()
   trackSubPage("back")
   timer11 = null
   MyApplication.isHomeVipDialog = false
  }

  /**
   * Clears MyApplication.isHomeVipDialog each time the page returns to the foreground.
   */
  override fun onResume() {
   super.onResume()
   MyApplication.isHomeVipDialog = false
   isShouldToSetResData = true
  }


 }
