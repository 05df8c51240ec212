/*
 * Two-argument callback on a play activity whose type picks the mode. Mode 0 calls dismiss on
 * loctToken's value, shows a success toast and releases LoadingDialogManager. Any other mode
 * builds a product offer and, only when one is returned, shows it through loctToken with the
 * second argument as a string.
 */
package app.player

import android.widget.Toast
import app.billing2.ProductCatalogHelper
import app.dialog2.LoadingDialogManager
import com.example.syvanix.bean.subscribe.GoogleUserRes
import com.example.syvanix.function.video.AlonePlayActivity
import com.shortbox.drama.R

class AloneSubscribeCallback(
    val activity: AlonePlayActivity,
    val type: Int
): (Any?, Any?) -> Any {
    override fun invoke(first: Any?, second: Any?): Any {
        with(activity) {
            when (type) {
                0 -> {
                    (first as GoogleUserRes)
                    (second as Int)
                    loctToken.value.dismiss()
                    Toast.makeText(this, resources.getString(R.string.sub_suc), Toast.LENGTH_SHORT).show()
                    LoadingDialogManager.release()
                }
                else -> {
                    (first as Boolean)
                    val type = second as String
                    ProductCatalogHelper.createProductOffer()?.also { info -> this.loctToken.value.show(this, info, type) }
                }
            }
        }
        return Unit
    }
}
