/*
 * Routes a click to one of two discount dialogs by the index given at construction. Index 0 shows
 * the activity's VipDiscountDialog. Any other index shows its CouponCountdownDialog and then
 * launches AccSetLaunchBlock in a coroutine scope built from the activity. Both branches pass a
 * newly built PurchaseInfo with the same fixed values.
 */
package app.factory;

import helpers.CoroutineHelper;

import app.billing2.PurchaseInfo;
import app.dialog2.CouponCountdownDialog;
import app.dialog2.VipDiscountDialog;
import scopes.AdapterHelper;

import android.view.View;

import com.example.syvanix.function.AccSetActivity;

// Click handlers that show the discount dialogs with fixed sample purchase data.
public final class AccClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. Only 0 is special, so every other value, negatives included,
     * takes the coupon path.
     */
    public final int index;
    public final AccSetActivity activity;

    public AccClickListener(AccSetActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                int i = AccSetActivity.classFlag;
                // Dialog 1: VipDiscountDialog
                VipDiscountDialog dialog1 = activity.getDialog1();
                // The long values are the shown prices times 1,000,000: 12.99 gives 12990000 and
                // 10.00 gives 10000000.
                PurchaseInfo purchaseInfo = new PurchaseInfo(
                    true, null, "USD$12.99", 12990000L, "USD$10.00",
                    10000000L, 1, "", 1
                );
                dialog1.show(activity, purchaseInfo, "123123");
                break;
            }
            default: {
                int i = AccSetActivity.classFlag;
                // Dialog 2: CouponCountdownDialog
                CouponCountdownDialog dialog2 = activity.getDialog2();
                PurchaseInfo purchaseInfo = new PurchaseInfo(
                    true, null, "USD$12.99", 12990000L, "USD$10.00",
                    10000000L, 1, "", 1
                );
                // The coupon dialog is shown first, so the coroutine launch on the following
                // statement starts only after showCoupon has returned.
                dialog2.showCoupon(activity, purchaseInfo, 1000L);
                
                // Launch a coroutine in the activity's scope
                CoroutineHelper.launchCoroutine(AdapterHelper.forActivity(activity), null, null, new AccSetLaunchBlock(activity, null), 3);
                break;
            }
        }
    }
}
