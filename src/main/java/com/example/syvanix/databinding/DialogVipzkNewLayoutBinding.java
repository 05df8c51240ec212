/*
 * Gives typed access to the views of the dialog_vipzk_new_layout resource. Both inflate methods
 * route through bind, which looks up nine child views by ID in a fixed order. If a lookup misses,
 * bind throws a NullPointerException that names that ID, and it constructs the binding only when
 * none are missing. The root is expected to be a LinearLayout and is cast without a check.
 */
package com.example.syvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.syvanix.R;

public final class DialogVipzkNewLayoutBinding implements ViewBinding {
    /**
     * The top-level view, passed to the constructor after bind casts it to LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RelativeLayout bgLayout;

    @NonNull
    public final TextView btn;

    @NonNull
    public final TextView close;

    @NonNull
    public final TextView iv1;

    @NonNull
    public final TextView iv2;

    @NonNull
    public final LinearLayout mainLayout;

    @NonNull
    public final TextView num;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView tv4;

    /**
     * Performs no lookups or checks of its own; bind supplies the views after finding them.
     */
    public DialogVipzkNewLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout bgLayout, @NonNull TextView btn, @NonNull TextView close,
            @NonNull TextView iv1, @NonNull TextView iv2, @NonNull LinearLayout mainLayout,
            @NonNull TextView num, @NonNull TextView time, @NonNull TextView tv4) {
        this.rootView = rootView;
        this.bgLayout = bgLayout;
        this.btn = btn;
        this.close = close;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.mainLayout = mainLayout;
        this.num = num;
        this.time = time;
        this.tv4 = tv4;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVipzkNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the returned root stands alone.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVipzkNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater build suitable layout parameters for the root,
        // while the explicit false keeps it detached. Attaching happens only through the addView
        // below.
        View root = inflater.inflate(R.layout.dialog_vipzk_new_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The same bind path is used whether or not the root was attached.
        return bind(root);
    }

    @NonNull
    public static DialogVipzkNewLayoutBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its ID.
        int id;
        // A null lookup breaks out of this labeled block, skipping the constructor call. The throw
        // after the block then reports whatever ID was assigned last.
        missingId: {
            id = R.id.bgLayout;
            RelativeLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
            if (bgLayout == null) {
                break missingId;
            }

            id = R.id.btn;
            TextView btn = ViewBindings.findChildViewById(rootView, id);
            if (btn == null) {
                break missingId;
            }

            id = R.id.close;
            TextView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.iv1;
            TextView iv1 = ViewBindings.findChildViewById(rootView, id);
            if (iv1 == null) {
                break missingId;
            }

            id = R.id.iv2;
            TextView iv2 = ViewBindings.findChildViewById(rootView, id);
            if (iv2 == null) {
                break missingId;
            }

            // The ID is main_layout, while the field is mainLayout.
            id = R.id.main_layout;
            LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.num;
            TextView num = ViewBindings.findChildViewById(rootView, id);
            if (num == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.tv4;
            TextView tv4 = ViewBindings.findChildViewById(rootView, id);
            if (tv4 == null) {
                break missingId;
            }

            // All nine views were found. Casting the root to LinearLayout here throws
            // ClassCastException for any other root type.
            return new DialogVipzkNewLayoutBinding((LinearLayout) rootView, bgLayout, btn, close,
                    iv1, iv2, mainLayout, num, time, tv4);
        }
        // For a missing time view, for example, this produces a message ending in "id/time".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
