/*
 * Runs the VIP subscription flows against AppServer and the billing client's test store. until
 * polls with a one-second looper step for up to 10 s of wall-clock time. leaveNoPurchase undoes
 * each test's global state: the test store, the product catalog, the VIP state, the ad flag and
 * the stored user, then calls freshProcess. The main test goes from the launcher to the Me tab's
 * VIP card, reads the product cards, tries an unpaid buy, then restores a purchase into VIP. The
 * other tests cover products fetched on demand, a user fetched before the page opens, and the
 * coupon popup's click report.
 */
package com.example.syvanix.function.subscribe

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.billing2.ProductCatalogHelper
import app.billing2.PurchaseInfo
import app.billing2.VipBillingManager
import app.config.AppPrefs
import androidx.viewpager2.widget.ViewPager2
import app.home.freshProcess
import app.home.startMainScreen
import appserver.AppServer
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.example.syvanix.http.startLauncher
import com.example.syvanix.function.home.MainActivity
import com.shortbox.drama.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The VIP subscription: the Me tab's card opens the page of the products; an unpaid buy leaves the user without VIP, a paid purchase gives it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class SubscriptionTest {
    @After
    fun leaveNoPurchase() {
        // Both test-store arguments are cleared, so a purchase set by one test cannot reach the
        // next.
        BillingClient.setTestStore(null, null)
        ProductCatalogHelper.productConfig = null
        ProductCatalogHelper.productDetailsList.clear()
        // These values outlive a test in the JVM or in the preferences. Left set, the next test
        // would start as a VIP or with a stored user.
        VipBillingManager.vipState = "no_vip"
        MainActivity.adIsOpen = true
        AppPrefs.getPrefs().edit().remove("setUserInfo").commit()
        freshProcess()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // Each round steps the looper by one second and then sleeps 20 ms of real time, so
        // background threads can answer. The loop ends after 10 s of wall-clock time.
        while (!done() && System.currentTimeMillis() < end) idle().also { Thread.sleep(20) }
        // done is checked once more, so a condition met in the last round passes and a timeout
        // fails here.
        assertTrue(done())
    }

    @Test
    fun fromTheStartTheMeTabsVipCardOpensThePageOfTheStoresProductsAndOnlyAPaidPurchaseMakesTheUserVip() {
        // the launcher reads the remote product config once the remote config is fetched
        startLauncher()
        // The page needs the product config, which the launcher reads only after the remote config
        // is fetched.
        until { ProductCatalogHelper.productConfig != null }
        val main = startMainScreen()
        // Index 2 is the Me tab.
        main.findViewById<ViewPager2>(R.id.vp2_fragments).currentItem = 2
        idle()
        val vipCard = main.feedPagerAdapter!!.otherFragment.requireView().findViewById<View>(R.id.card_layout)
        assertEquals(View.VISIBLE, vipCard.visibility)
        vipCard.performClick()
        // peekNextStartedActivity leaves the intent queued, so nextStartedActivity can take it
        // below.
        until { shadowOf(main).peekNextStartedActivity()?.component?.className == UserInfoActivity::class.java.name }

        // the page lists the store's products (stubs/billing-products.json) in the remote config's order
        val page = Robolectric.buildActivity(UserInfoActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val list = page.viewBinding.listFirst
        // A RecyclerView binds only the rows it lays out, so each card is scrolled to before
        // findViewByPosition, which would return null otherwise. Each entry joins name, fh and
        // num1 with spaces, for example "Week", "$" and "4.99" give "Week $ 4.99".
        assertEquals(listOf("Week $ 4.99", "Month $ 14.99", "Year $ 59.99"), (0 until list.adapter!!.itemCount).map { i ->
            list.scrollToPosition(i)
            idle()
            val card = list.layoutManager!!.findViewByPosition(i)!!
            listOf(R.id.name, R.id.fh, R.id.num1).joinToString(" ") { card.findViewById<TextView>(it).text.toString() }
        })
        list.scrollToPosition(0)

        // The store answers the buy unpaid: no VIP.
        page.viewBinding.timeText.performClick()
        // The first toast to appear after the buy is the one checked.
        until { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(page.getString(R.string.sub_err), ShadowToast.getTextOfLatestToast())
        assertFalse(VipBillingManager.isBillingAvailable())

        // The test's own purchase: the page's restore finds its order and stores the VIP user, so the page offers no products.
        val now = System.currentTimeMillis()
        BillingClient.setTestStore(null, listOf(Purchase(
            """{"purchaseToken":"tok","purchaseTime":$now,"purchaseState":1,"acknowledged":true,"products":["vip_week"]}""", ""
        )))
        page.viewBinding.detailText.performClick() // restore: the pay server finds the order
        // The restore's success dialog appears only after the pay server has matched the order.
        until { page.restoreSucDialog.dialog?.isShowing == true }
        assertEquals("vip_refill", VipBillingManager.vipState)
        assertEquals(View.GONE, page.viewBinding.scrollBarLayout.visibility)
        assertEquals("Week VIP", page.viewBinding.titleText.text.toString())
    }

    @Test
    fun theSubscribePageOpenedBeforeTheStoresProductsArrivedAsksTheStoreForThem() {
        startLauncher()
        until { ProductCatalogHelper.productConfig != null }
        // The config stays but the store's details are cleared. That is the state of a page opened
        // before the store answered, so the page itself must ask the store to reach three items.
        ProductCatalogHelper.productDetailsList.clear()
        val page = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        until { page.viewBinding.listFirst.adapter!!.itemCount == 3 }
    }

    @Test
    fun theMeTabsVipEntryWithNoStoredUserFetchesTheUserAndOpensTheSubscribePage() {
        val main = startMainScreen()
        main.findViewById<ViewPager2>(R.id.vp2_fragments).currentItem = 2
        idle()
        // The stored user is removed after the main screen has started, so the card's click must
        // fetch the user itself.
        AppPrefs.getPrefs().edit().remove("setUserInfo").commit()
        main.feedPagerAdapter!!.otherFragment.requireView().findViewById<View>(R.id.card_layout).performClick()
        until { shadowOf(main).peekNextStartedActivity()?.component?.className == UserInfoActivity::class.java.name }
        assertTrue(AppPrefs.getUserInfo() != null)
    }

    @Test
    fun theCouponPopupsActionButtonReportsAClick() {
        startLauncher()
        val page = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        page.vipDiscountDialog.showCoupon(page, PurchaseInfo(true, null, "USD$12.99", 12990000L, "USD$10.00", 10000000L, 1, "", 1), 90)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_button).performClick()
        // The last sub_page_popup point whose action is not "show" is taken, so the popup's own
        // show report cannot satisfy the wait.
        fun action() = AppServer.points.lastOrNull { it["compote"] == "sub_page_popup" && it["torrance>action"] != "show" }?.get("torrance>action")
        until { action() != null }
        assertEquals("click", action())
    }
}
