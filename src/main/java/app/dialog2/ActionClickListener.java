package app.dialog2;

import android.view.View;

/**
 * Mode 0 reports "close" and dismisses. Any other mode reports "click" and runs callback if it
 * is set, which leaves the dialog open. On the expire dialog, the button runs its callback and
 * closes the dialog too.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final VipDiscountDialog owner;
    public final VipExpireDialog expireOwner;
    public final int mode;

    public ActionClickListener(VipDiscountDialog owner, int type) {
        this.mode = type;
        this.owner = owner;
        this.expireOwner = null;
    }

    public ActionClickListener(VipExpireDialog owner, int type) {
        this.mode = type;
        this.owner = null;
        this.expireOwner = owner;
    }

    @Override
    public final void onClick(View view) {
        VipExpireDialog expire = this.expireOwner;
        if (expire != null) {
            expire.trackEvent(this.mode == 0 ? "close" : "click");
            if (this.mode != 0 && expire.callback != null) {
                expire.callback.invoke();
            }
            if (expire.getDialog() != null) {
                expire.getDialog().dismiss();
            }
            return;
        }
        VipDiscountDialog dialog = this.owner;
        switch (this.mode) {
            default: {
                dialog.trackEvent("click");
                Callback callback = dialog.getCallback();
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
