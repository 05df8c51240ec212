/*
 * Inflates the VIP discount coupon dialog's layout with no parent and looks up its eight child
 * views once, in the constructor, so the dialog code reads them as fields. getRoot returns the
 * ConstraintLayout itself, narrowing the View type that ViewBinding declares.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.shortbox.drama.R;

/**
 * Binds the views of dialog_vip_discount_coupons that the VIP discount dialog sets.
 */
public final class VipDiscountBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final TextView tvProductName;
    @NonNull
    public final TextView tvPrice1;
    @NonNull
    public final TextView tvPrice2;
    @NonNull
    public final TextView tvOffPercent;
    @NonNull
    public final TextView tvMin;
    @NonNull
    public final TextView tvSec;
    @NonNull
    public final TextView tvButton;

    private VipDiscountBinding(@NonNull ConstraintLayout root) {
        this.root = root;
        this.btnClose = root.findViewById(R.id.btn_close);
        // Field names and ids differ here: tvProductName binds tv_product_title, and tvOffPercent
        // below binds tv_price_off.
        this.tvProductName = root.findViewById(R.id.tv_product_title);
        this.tvPrice1 = root.findViewById(R.id.tv_price_1);
        this.tvPrice2 = root.findViewById(R.id.tv_price_2);
        this.tvOffPercent = root.findViewById(R.id.tv_price_off);
        this.tvMin = root.findViewById(R.id.tv_min);
        this.tvSec = root.findViewById(R.id.tv_sec);
        this.tvButton = root.findViewById(R.id.tv_button);
    }

    @NonNull
    public static VipDiscountBinding inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_vip_discount_coupons, null, false);
        // The cast assumes the layout's root element is a ConstraintLayout; any other root throws
        // ClassCastException here.
        return new VipDiscountBinding((ConstraintLayout) view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
