package app.dialog2;

import android.app.Dialog;
import android.view.View;

import adapter.bridge.ListenerBridge;

import com.example.syvanix.function.subscribe.UserInfoActivity;

/**
 * Mode 0 (the action button) reports "click" and any other mode (the close button) reports
 * "close". Both paths mark the owner hidden first, report only when couponData is set, then clear
 * views and dismiss.
 */
public final class DialogClickListener implements View.OnClickListener {

    public final CouponCountdownDialog owner;
    public final Dialog dialog;

    public DialogClickListener(CouponCountdownDialog owner, Dialog dialog, int type) {
        this.mode = type;

        this.owner = owner;
        this.dialog = dialog;
    }

    public final int mode;

    public final void onClick(View v) {
        switch (this.mode) {
            default: {
                CouponCountdownDialog parent = this.owner;
                parent.isShowing = false;
                ListenerBridge couponData = parent.couponData;
                if (couponData != null) {
                    ((UserInfoActivity) couponData.target).sendPopupPoint("close");
                }
                parent.views = null;
                this.dialog.dismiss();
                break;
            }
            case 0: {
                CouponCountdownDialog parent = this.owner;
                parent.isShowing = false;
                ListenerBridge couponData = parent.couponData;
                if (couponData != null) {
                    ((UserInfoActivity) couponData.target).sendPopupPoint("click");
                }
                parent.views = null;
                this.dialog.dismiss();
                break;
            }
        }
    }
}
