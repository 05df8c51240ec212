/*
 * PopupCallback bound to a MainActivity. On invoke it calls startToPay with the product id from
 * ProductCatalogHelper's video-show bean and the source "conditional_subscribe_pop".
 */
package app.home;

import com.example.syvanix.bean.firebaseConfig.ProductConfig;
import com.example.syvanix.function.home.MainActivity;

import app.billing2.ProductCatalogHelper;
import app.dialog2.PopupCallback;

public final class SubscribePopupCallback implements PopupCallback {

    public final MainActivity activity;

    public SubscribePopupCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // app.dialog2.PopupCallback
    public final void invoke() {
        MainActivity mainActivity = this.activity;
        ProductConfig.ProductVideoShowBean productVideoShowBean = ProductCatalogHelper.INSTANCE.getVideoShowBean();
        String product_id = productVideoShowBean != null ? productVideoShowBean.getProduct_id() : null;
        // A missing bean or product id becomes an empty string, so startToPay is still called.
        if (product_id == null) {
            product_id = "";
        }
        mainActivity.startToPay(product_id, "conditional_subscribe_pop");
    }
}
