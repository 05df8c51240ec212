/*
 * Gives typed access to the views of the dialog_xj_layout resource, including a CardView, an
 * ImageView, a RecyclerView and a ViewPager2. inflate builds the hierarchy and hands it to bind,
 * and bind can also be called on a root inflated elsewhere. bind resolves eleven children by ID
 * and throws a NullPointerException for the first one missing. It does not look mainLayout up: it
 * takes the root itself, cast to RelativeLayout. A built binding therefore has every field set,
 * and mainLayout and rootView refer to the same object.
 */
package com.example.syvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.syvanix.R;

public final class DialogXjLayoutBinding implements ViewBinding {
    /**
     * The root view, which bind requires to be a RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final CardView card;

    @NonNull
    public final ImageView iv;

    /**
     * The same object as rootView. bind fills it from the root by a cast, not by an ID lookup.
     */
    @NonNull
    public final RelativeLayout mainLayout;

    @NonNull
    public final TextView msg1;

    @NonNull
    public final TextView msg2;

    @NonNull
    public final TextView name;

    @NonNull
    public final RecyclerView pageRc;

    @NonNull
    public final LinearLayout save;

    @NonNull
    public final TextView saveLog;

    @NonNull
    public final TextView saveTv;

    @NonNull
    public final TextView top;

    @NonNull
    public final ViewPager2 vp;

    /**
     * Stores exactly what it receives. bind passes the root twice, as rootView and as mainLayout.
     */
    public DialogXjLayoutBinding(@NonNull RelativeLayout rootView, @NonNull CardView card,
            @NonNull ImageView iv, @NonNull RelativeLayout mainLayout, @NonNull TextView msg1,
            @NonNull TextView msg2, @NonNull TextView name, @NonNull RecyclerView pageRc,
            @NonNull LinearLayout save, @NonNull TextView saveLog, @NonNull TextView saveTv,
            @NonNull TextView top, @NonNull ViewPager2 vp) {
        this.rootView = rootView;
        this.card = card;
        this.iv = iv;
        this.mainLayout = mainLayout;
        this.msg1 = msg1;
        this.msg2 = msg2;
        this.name = name;
        this.pageRc = pageRc;
        this.save = save;
        this.saveLog = saveLog;
        this.saveTv = saveTv;
        this.top = top;
        this.vp = vp;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogXjLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no parent-derived layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogXjLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for building layout parameters, and attaching is always false
        // here. A true attachToParent then calls addView below, so it needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_xj_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogXjLayoutBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its ID.
        int id;
        // A break from any failed lookup leaves this block with id holding that lookup's ID. The
        // code after the block runs only in that case.
        missingId: {
            id = R.id.card;
            CardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            // No lookup is done for mainLayout, so no missing-view error can ever name it. The
            // cast runs after the card and iv lookups, so a root that is not a RelativeLayout
            // throws ClassCastException at this point, before msg1 is searched.
            RelativeLayout mainLayout = (RelativeLayout) rootView;

            id = R.id.msg1;
            TextView msg1 = ViewBindings.findChildViewById(rootView, id);
            if (msg1 == null) {
                break missingId;
            }

            id = R.id.msg2;
            TextView msg2 = ViewBindings.findChildViewById(rootView, id);
            if (msg2 == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.page_rc;
            RecyclerView pageRc = ViewBindings.findChildViewById(rootView, id);
            if (pageRc == null) {
                break missingId;
            }

            id = R.id.save;
            LinearLayout save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }

            id = R.id.save_log;
            TextView saveLog = ViewBindings.findChildViewById(rootView, id);
            if (saveLog == null) {
                break missingId;
            }

            id = R.id.save_tv;
            TextView saveTv = ViewBindings.findChildViewById(rootView, id);
            if (saveTv == null) {
                break missingId;
            }

            id = R.id.top;
            TextView top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }

            id = R.id.vp;
            // ViewPager2 comes from androidx.viewpager2, so its lookup is typed by the generic
            // return of findChildViewById.
            ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
            if (vp == null) {
                break missingId;
            }

            // Reached after all eleven ID lookups succeed. The second cast of the root cannot fail
            // here, because the earlier cast already succeeded.
            return new DialogXjLayoutBinding((RelativeLayout) rootView, card, iv, mainLayout, msg1,
                    msg2, name, pageRc, save, saveLog, saveTv, top, vp);
        }
        // Converts the failed ID into its resource name. A missing page_rc view yields a message
        // ending in "id/page_rc".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
