/*
 * Holds typed references to a RelativeLayout root, a LinearLayout and a RecyclerView. There is no
 * inflate or bind method, so the caller passes in views it has already found, and getRoot returns
 * the root.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerBinding implements ViewBinding {
    public final RelativeLayout rootLayout;

    public final LinearLayout linearLayout;

    public final RecyclerView recyclerList;

    public RecyclerBinding(RelativeLayout rootView, LinearLayout linearLayout,
            RecyclerView recyclerList) {
        this.rootLayout = rootView;
        this.linearLayout = linearLayout;
        this.recyclerList = recyclerList;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
