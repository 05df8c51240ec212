/*
 * Binds the nvoel_home_no_data_layout tree: a LinearLayout root holding one required TextView with
 * ID get, exposed as the field get. inflate builds the tree and passes it to bind, which looks up
 * the child and throws if the layout lacks it.
 */
package com.example.syvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.syvanix.R;

public final class NvoelHomeNoDataLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView get;

  public NvoelHomeNoDataLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView get) {
    this.rootView = rootView;
    this.get = get;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NvoelHomeNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NvoelHomeNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is not attached during inflation, so the returned root is the layout
    // itself; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.nvoel_home_no_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NvoelHomeNoDataLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break out of the labeled block, it still names
    // the view that was missing.
    missingId: {
      id = R.id.get;
      TextView get = ViewBindings.findChildViewById(rootView, id);
      if (get == null) {
        break missingId;
      }

      return new NvoelHomeNoDataLayoutBinding((LinearLayout) rootView, get);
    }
    // getResourceName turns the numeric ID into its resource name, so the exception message shows
    // that name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
