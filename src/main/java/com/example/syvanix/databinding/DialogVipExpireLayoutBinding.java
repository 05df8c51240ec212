/*
 * Gives typed access to the views of the dialog_vip_expire_layout resource, so callers use final
 * fields instead of repeated lookups. Both inflate overloads end in bind, and a root inflated
 * elsewhere can be passed to bind directly. bind looks up ten child views by ID and builds the
 * instance only once every lookup has succeeded, so a built binding holds a view in each field.
 * The root is used as a LinearLayout, because bind casts it without checking its type.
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

public final class DialogVipExpireLayoutBinding implements ViewBinding {
    /**
     * The inflated root itself; getRoot returns this same object.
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
    public final TextView iv2;

    @NonNull
    public final TextView log1;

    @NonNull
    public final TextView log2;

    @NonNull
    public final TextView log3;

    @NonNull
    public final LinearLayout mainLayout;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    /**
     * Only stores the views it is given and checks nothing, so a caller that skips bind must
     * supply the matching views in this exact order.
     */
    public DialogVipExpireLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout bgLayout, @NonNull TextView btn, @NonNull TextView close,
            @NonNull TextView iv2, @NonNull TextView log1, @NonNull TextView log2,
            @NonNull TextView log3, @NonNull LinearLayout mainLayout, @NonNull TextView tv1,
            @NonNull TextView tv2) {
        this.rootView = rootView;
        this.bgLayout = bgLayout;
        this.btn = btn;
        this.close = close;
        this.iv2 = iv2;
        this.log1 = log1;
        this.log2 = log2;
        this.log3 = log3;
        this.mainLayout = mainLayout;
        this.tv1 = tv1;
        this.tv2 = tv2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVipExpireLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is not given layout parameters from a container and is not
        // attached to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVipExpireLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters for the root, and
        // attaching is always false here. The root is added by hand below, so a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_vip_expire_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // On success the returned binding's getRoot is this same root, whether or not it was
        // attached.
        return bind(root);
    }

    @NonNull
    public static DialogVipExpireLayoutBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its ID.
        int id;
        // Every failed lookup breaks out of this labeled block while id still holds the ID that
        // failed. The block ends in a return, so the code after it runs only on a miss.
        missingId: {
            id = R.id.bgLayout;
            // findChildViewById yields null when no view under the root has this ID, and that null
            // triggers the break.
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

            id = R.id.iv2;
            TextView iv2 = ViewBindings.findChildViewById(rootView, id);
            if (iv2 == null) {
                break missingId;
            }

            id = R.id.log1;
            TextView log1 = ViewBindings.findChildViewById(rootView, id);
            if (log1 == null) {
                break missingId;
            }

            id = R.id.log2;
            TextView log2 = ViewBindings.findChildViewById(rootView, id);
            if (log2 == null) {
                break missingId;
            }

            id = R.id.log3;
            TextView log3 = ViewBindings.findChildViewById(rootView, id);
            if (log3 == null) {
                break missingId;
            }

            id = R.id.main_layout;
            LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed. The cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new DialogVipExpireLayoutBinding((LinearLayout) rootView, bgLayout, btn, close,
                    iv2, log1, log2, log3, mainLayout, tv1, tv2);
        }
        // getResourceName turns the numeric ID into its full resource name. If close was the first
        // view not found, the message ends in "id/close".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
