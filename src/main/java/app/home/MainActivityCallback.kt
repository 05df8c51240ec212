/*
 * Handles several results for MainActivity, with kind picking the branch. The branches can query
 * purchases, post a delayed tab action, open a drama page or a player from values stored in
 * homeViewModel, show the loading dialog, fill the continue-watching card, finish a purchase, or
 * offer a VIP-expiry dialog. Branches that consume a stored drama id or tag reset it afterwards,
 * so a later call does not reuse it. Each branch reads and writes state directly on the activity
 * and its view model.
 */
package app.home

import android.content.Intent
import android.widget.Toast
import com.android.billingclient.api.Purchase
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder
import com.example.syvanix.function.home.MainActivity
import com.example.syvanix.function.novel.NovelMsgActivity
import app.novel.ui.launch
import com.example.syvanix.function.video.AlonePlayActivity
import com.shortbox.drama.R
import app.billing2.ProductCatalogHelper
import app.billing2.VipBillingManager
import app.dialog2.LoadingDialogManager
import com.example.syvanix.utils.notify.MyNitifyUtils
import app.config.AppPrefs

/**
 * Callbacks used by [MainActivity]; [kind] selects which one runs.
 */
internal class MainActivityCallback(
    private val activity: MainActivity,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val initialHomeId = ""
        val mainActivity = activity
        when (kind) {
            0 -> {
                // Kind 0 expects a non-null Boolean. When it is true, active purchases are queried
                // with NovelListCallback(21).
                if (p1 as Boolean) {
                    VipBillingManager.queryActivePurchases(app.novel.NovelListCallback(21))
                }
                return Unit
            }

            1 -> {
                // The action is posted on the tab layout with a 3000 ms delay. When tabLayout is
                // null, nothing is scheduled.
                mainActivity.tabLayout?.postDelayed(MainActivityAction(mainActivity, 1), 3000)
                return Unit
            }

            2 -> {
                // Only a positive selectedDramaId opens NovelMsgActivity, with the source
                // "deeplink". The id is reset to 0 either way.
                if (mainActivity.homeViewModel.selectedDramaId > 0L) {
                    NovelMsgActivity.launch(
                        mainActivity,
                        mainActivity.homeViewModel.selectedDramaId,
                        "deeplink"
                    )
                }
                mainActivity.homeViewModel.selectedDramaId = 0L
                return Unit
            }

            3 -> {
                if (!mainActivity.homeViewModel.currentTag.isNullOrEmpty()) {
                    //检查是否正在更新
                    val umInProgress = mainActivity.appUpdateManager

                    // While an app update is in progress the branch returns early and leaves
                    // currentTag untouched, so a later call can still open the player.
                    if (umInProgress != null && umInProgress.updateInProgress) {
                        return Unit
                    }

                    // The stored tag is handed to AlonePlayActivity as the "json" extra.
                    val videoIntent = Intent(mainActivity, AlonePlayActivity::class.java)
                    videoIntent.putExtra(
                        "json",
                        mainActivity.homeViewModel.currentTag
                    )
                    mainActivity.startActivity(videoIntent)
                }
                mainActivity.homeViewModel.currentTag = initialHomeId
                return Unit
            }

            4 -> {
                // 显示加载对话框
                LoadingDialogManager.showQuietly(
                    mainActivity
                )
                return Unit
            }

            5 -> {
                val h = mainActivity.timerReceiverLazy.value
                // The receiver gets a new MyNitifyUtils on every run of this branch.
                h.norityUitls = MyNitifyUtils(mainActivity)
                // With at least one recent play, the first entry becomes currentSavedPlay and sets
                // the static hasRecentPlay flag. It also fills the card's title, message and
                // cover. Otherwise setTjLayout(false) is called and the flag is cleared.
                if (mainActivity.homeViewModel.recentPlays.size > 0) {
                    MainActivity.hasRecentPlay = true
                    val firstPlay = mainActivity.homeViewModel.recentPlays.get(0)
                    mainActivity.currentSavedPlay = firstPlay
                    mainActivity.trackContinuePopup(0)
                    mainActivity.nameText?.text = mainActivity.currentSavedPlay?.title ?: ""
                    // Every "%s" in the string resource is replaced by seeIndex as text; for
                    // example, a seeIndex of 5 turns "%s" into "5".
                    mainActivity.msgText?.text = mainActivity.resources.getString(R.string.di)
                        .replace("%s", mainActivity.currentSavedPlay?.seeIndex.toString())
                    mainActivity.setTjLayout(true)
                    mainActivity.ivIcon?.apply {
                        // Glide loads the cover at 150×200 with compression quality 70 and shows
                        // R.mipmap.img until the image arrives.
                        Glide.with(mainActivity)
                            .load(mainActivity.currentSavedPlay?.coverImage ?: "")
                            .override(150, 200)
                            .set(BitmapEncoder.COMPRESSION_QUALITY, 70)
                            .placeholder(R.mipmap.img)
                            .into(this)
                    }
                } else {
                    mainActivity.setTjLayout(false)
                    MainActivity.hasRecentPlay = false
                }
                // The loading dialog is released on both paths.
                LoadingDialogManager.release()
                return Unit
            }

            6 -> {
                // Kind 6 receives purchases as a nullable list and acts only while isStartPay is
                // set. It clears the flag first, so a repeated callback is ignored.
                val purchases = p1 as List<Any>?
                // 支付进行中
                if (mainActivity.isStartPay) {
                    mainActivity.isStartPay = false
                    if (purchases == null || purchases.isEmpty()) {
                        Toast.makeText(
                            mainActivity,
                            mainActivity.resources.getString(R.string.sub_err),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // Only the first purchase's token is checked, with the "ad_5_revenue" tag
                        // and CheckVipCallback(3). After that the pay dialog is dismissed and
                        // success is shown.
                        val purchaseToken: String? =
                            (purchases.get(0) as Purchase).getPurchaseToken()
                        VipBillingManager.checkVipStatus(
                            purchaseToken!!,
                            "",
                            "ad_5_revenue",
                            app.billing.CheckVipCallback(3)
                        )
                        mainActivity.payDialogLazy.value.dismiss()
                        Toast.makeText(
                            mainActivity,
                            mainActivity.resources.getString(R.string.sub_suc), Toast.LENGTH_SHORT
                        ).show()
                    }
                    val mbuyId = mainActivity.mbuyId
                    val mpointName = mainActivity.mpointName
                    // The pay result is tracked with mbuyId and mpointName whether or not the
                    // purchase list was empty. After that the loading dialog is released.
                    VipBillingManager.trackPayResult(
                        mbuyId,
                        mpointName
                    )
                    LoadingDialogManager.release()
                }
                return Unit
            }

            else -> {
                val userInfo = AppPrefs.getUserInfo()
                val userId = userInfo?.ste_val_babo
                // The expiry dialog is considered only when three things hold: the user info has a
                // non-empty ste_val_babo, billing reports unavailable, and the "setIsShowExDialog"
                // preference is true or unset.
                if (!(userId == null || userId.length == 0)) {
                    if (!VipBillingManager.isBillingAvailable()
                        && AppPrefs.getPrefs().getBoolean("setIsShowExDialog", true)
                    ) {
                        // ste_val_babo is matched against the known product ids. Without a match,
                        // no dialog is shown.
                        val productDetails =
                            ProductCatalogHelper.productDetailsList.firstOrNull { it.productId == (userInfo?.ste_val_babo ?: "") }
                        if (productDetails != null) {
                            val priceInfo =
                                ProductCatalogHelper.getPriceInfo(productDetails)
                            // The dialog gets the price label, or an empty string when it is null,
                            // along with the localized product name and ste_val_babo itself.
                            mainActivity.vipExpireDialog.show(
                                mainActivity,
                                priceInfo.label ?: "",
                                ProductCatalogHelper.getLocalizedProductName(
                                    userInfo?.ste_val_babo ?: ""
                                ),
                                userInfo?.ste_val_babo ?: initialHomeId
                            )
                        }
                    }
                }

                return Unit
            }
        }
    }
}
