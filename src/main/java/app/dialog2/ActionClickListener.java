package app.dialog2;

import android.view.View;

/**
 * Mode 0 reports "close" and dismisses. Any other mode reports "click" and runs timerHelper if it
 * is set, which leaves the dialog open.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final VipDiscountDialog owner;
    public final int mode;

    public ActionClickListener(VipDiscountDialog owner, int type) {
        this.mode = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        VipDiscountDialog dialog = this.owner;
        switch (this.mode) {
            default: {
                dialog.trackEvent("click");
                Callback callback = dialog.timerHelper;
                if (callback != null) {
                    callback.invoke();
                }
                break;
            }
            case 0: {
                dialog.trackEvent("close");
                dialog.dismiss();
            }
        }
    }
}
