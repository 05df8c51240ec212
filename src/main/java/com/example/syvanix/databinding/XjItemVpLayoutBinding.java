/*
 * Binds xj_item_vp_layout, whose root is a RelativeLayout rather than a LinearLayout, holding one
 * required RecyclerView, vpRc. The constructor, the field and getRoot are typed to RelativeLayout
 * to match.
 */
package com.example.syvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.syvanix.R;

public final class XjItemVpLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView vpRc;

  public XjItemVpLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView vpRc) {
    this.rootView = rootView;
    this.vpRc = vpRc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XjItemVpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XjItemVpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is the layout's own RelativeLayout; it is attached with
    // addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.xj_item_vp_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XjItemVpLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vp_rc;
      // The lookup result is assigned straight to a RecyclerView variable, and a null result sends
      // control to the error path.
      RecyclerView vpRc = ViewBindings.findChildViewById(rootView, id);
      if (vpRc == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout without a check, so a root of another type throws
      // ClassCastException.
      return new XjItemVpLayoutBinding((RelativeLayout) rootView, vpRc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
