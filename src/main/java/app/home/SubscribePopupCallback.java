package app.home;

import com.example.syvanix.bean.firebaseConfig.ProductConfig;
import com.example.syvanix.function.home.MainActivity;

import app.billing2.ProductCatalogHelper;
import app.dialog2.DialogCallback;

/**
 * Dialog callback that starts payment in MainActivity for the product in
 * ProductCatalogHelper.videoShowBean.
 */
public final class SubscribePopupCallback implements DialogCallback {

    public final MainActivity activity;

    public SubscribePopupCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // app.dialog2.DialogCallback
    public final void invoke() {
        MainActivity mainActivity = this.activity;
        ProductConfig.ProductVideoShowBean productVideoShowBean = ProductCatalogHelper.videoShowBean;
        // With no show bean or no product id, an empty product id is passed, tagged with source
        // "conditional_subscribe_pop".
        String product_id = productVideoShowBean != null ? productVideoShowBean.getProduct_id() : null;
        if (product_id == null) {
            product_id = "";
        }
        MainActivity._access$startToPay(mainActivity, product_id, "conditional_subscribe_pop");
    }
}
