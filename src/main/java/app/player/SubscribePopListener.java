/*
 * Handles a popup action by starting AlonePlayActivity's payment flow. It uses the product id from
 * ProductCatalogHelper's video-show config and the source tag "conditional_subscribe_pop".
 */
package app.player;

import app.billing2.ProductCatalogHelper;
import app.dialog2.PopupCallback;
import com.example.syvanix.bean.firebaseConfig.ProductConfig;
import com.example.syvanix.function.video.AlonePlayActivity;

public final class SubscribePopListener implements PopupCallback {
    public final AlonePlayActivity activity;

    public SubscribePopListener(AlonePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void invoke() {
        String productId;
        ProductConfig.ProductVideoShowBean videoShowBean = ProductCatalogHelper.INSTANCE.getVideoShowBean();
        // A missing config or a null product id falls back to an empty string, so startToPay is
        // still called.
        if (videoShowBean == null || (productId = videoShowBean.getProduct_id()) == null) {
            productId = "";
        }
        AlonePlayActivity.Companion.startToPay(this.activity, productId, "conditional_subscribe_pop");
    }
}
