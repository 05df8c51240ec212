package app.billing2

import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.ProductDetails
import com.example.syvanix.bean.subscribe.GoogleUserRes
import com.example.syvanix.http.subscribeTo.GooglePlayNetUtils

/**
 * The pay server's answer to the check of an unacknowledged purchase. Whatever it says, all
 * [tokens] are then restored, and the restore's user info goes to [PurchaseFlowAction]'s restore
 * mode.
 */
class PurchaseAckAction(
    val tokens: List<String>,
    val callback: (Any?) -> Unit,
    val details: ProductDetails,
    val product: PurchaseInfo,
    val activity: AppCompatActivity,
    val mode: Int
) : (GoogleUserRes?, Int) -> Unit {

    override fun invoke(res: GoogleUserRes?, statue: Int) {
        GooglePlayNetUtils.recoverOrder(tokens, PurchaseFlowAction(callback, details, product, activity, 2))
    }
}
