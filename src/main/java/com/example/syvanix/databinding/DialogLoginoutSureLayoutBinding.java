/*
 * Turns the dialog_loginout_sure_layout resource into typed view references. inflate builds the
 * tree and passes its root to bind, which finds btn_close, btn_sure, iv1, iv2 and top_b, all
 * TextViews, and gives them with the root to the constructor. Nothing is stored unless bind has
 * found every view.
 */
package com.example.syvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.syvanix.R;

public final class DialogLoginoutSureLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final TextView iv1;

  @NonNull
  public final TextView iv2;

  @NonNull
  public final TextView topB;

  /**
   * Takes views that are already found and checks none of them, so calling it directly skips the
   * existence checks that bind makes.
   */
  public DialogLoginoutSureLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnClose, @NonNull TextView btnSure, @NonNull TextView iv1,
      @NonNull TextView iv2, @NonNull TextView topB) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSure = btnSure;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.topB = topB;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout parameters from a parent and stays unattached
   * until a caller adds it somewhere.
   */
  @NonNull
  public static DialogLoginoutSureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginoutSureLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_loginout_sure_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginoutSureLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If btn_close is present but iv2 is not, the lookups stop at iv2 and id still holds R.id.iv2,
    // which the exception below names. Later views such as top_b are not checked.
    missingId: {
      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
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

      id = R.id.top_b;
      TextView topB = ViewBindings.findChildViewById(rootView, id);
      if (topB == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast. Any other type throws ClassCastException
      // instead of the missing-view exception.
      return new DialogLoginoutSureLayoutBinding((RelativeLayout) rootView, btnClose, btnSure, iv1,
          iv2, topB);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
