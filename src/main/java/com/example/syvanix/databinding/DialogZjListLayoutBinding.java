/*
 * Gives typed access to the views of the dialog_zj_list_layout resource, whose root is a
 * RelativeLayout holding five TextViews and a RecyclerView. Either inflate method inflates the
 * layout and passes the root to bind. bind looks up the six children by ID, in the order declared,
 * and throws a NullPointerException naming the first one absent. It constructs the binding only
 * after all six are present.
 */
package com.example.syvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.syvanix.R;

public final class DialogZjListLayoutBinding implements ViewBinding {
    /**
     * The root; bind casts it to RelativeLayout when building the binding.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView toBtm;

    @NonNull
    public final TextView toTop;

    @NonNull
    public final TextView top;

    @NonNull
    public final TextView topB;

    @NonNull
    public final TextView tv;

    @NonNull
    public final RecyclerView zjRc;

    /**
     * Plain field assignment, with no checks. Views are matched by position, so the order matters.
     */
    public DialogZjListLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView toBtm,
            @NonNull TextView toTop, @NonNull TextView top, @NonNull TextView topB,
            @NonNull TextView tv, @NonNull RecyclerView zjRc) {
        this.rootView = rootView;
        this.toBtm = toBtm;
        this.toTop = toTop;
        this.top = top;
        this.topB = topB;
        this.tv = tv;
        this.zjRc = zjRc;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogZjListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the root detached and without container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogZjListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only for layout parameters. A true attachToParent attaches
        // the root through addView below and then needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_zj_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogZjListLayoutBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its ID.
        int id;
        // Each miss breaks out with id still set to the failed ID. The only exit without a break
        // is the return at the block's end.
        missingId: {
            id = R.id.to_btm;
            TextView toBtm = ViewBindings.findChildViewById(rootView, id);
            if (toBtm == null) {
                break missingId;
            }

            id = R.id.to_top;
            TextView toTop = ViewBindings.findChildViewById(rootView, id);
            if (toTop == null) {
                break missingId;
            }

            id = R.id.top;
            TextView top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }

            id = R.id.top_b;
            TextView topB = ViewBindings.findChildViewById(rootView, id);
            if (topB == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            id = R.id.zj_rc;
            RecyclerView zjRc = ViewBindings.findChildViewById(rootView, id);
            if (zjRc == null) {
                break missingId;
            }

            // All six views exist at this point. A root that is not a RelativeLayout throws
            // ClassCastException here.
            return new DialogZjListLayoutBinding((RelativeLayout) rootView, toBtm, toTop, top, topB,
                    tv, zjRc);
        }
        // Builds the error text from the failed ID's resource name. A missing zj_rc gives a
        // message ending in "id/zj_rc".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
