package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of the "me" tab (layout fragment_my_set) that the tab updates: the VIP card, the
 * user's name, id and avatar, and the account, agreement and privacy rows.
 */
public final class MeBinding implements ViewBinding {
    public final RelativeLayout rootLayout;

    public final RelativeLayout cardLayout;

    public final TextView idView;

    public final TextView nameView;

    public final LinearLayout accountView;

    public final TextView vipBadge;

    public final ImageView avatar;

    public final LinearLayout privacyView;

    public final LinearLayout agreementView;

    public final TextView vipKView;

    public final TextView vipMsgView;

    /**
     * Takes the views in the layout's id order: card_layout, id_tv, name, set_layout, to_sub, tv2,
     * ump_layout, user_layout, vip_k, vipMsg.
     */
    public MeBinding(RelativeLayout rootView, RelativeLayout cardLayout, TextView idView,
            TextView nameView, LinearLayout accountView, TextView vipBadge, ImageView avatar,
            LinearLayout privacyView, LinearLayout agreementView, TextView vipKView,
            TextView vipMsgView) {
        this.rootLayout = rootView;
        this.cardLayout = cardLayout;
        this.idView = idView;
        this.nameView = nameView;
        this.accountView = accountView;
        this.vipBadge = vipBadge;
        this.avatar = avatar;
        this.privacyView = privacyView;
        this.agreementView = agreementView;
        this.vipKView = vipKView;
        this.vipMsgView = vipMsgView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
