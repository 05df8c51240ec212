/*
 * Binds the required views of the activity_account_set layout, mostly TextViews, to typed final
 * fields. Both inflate methods inflate the layout without attaching and hand the tree to bind.
 * bind checks twelve child ids in a fixed order and throws on the first one that is absent. The
 * root must be a LinearLayout, since it is stored both as rootView and as main.
 */
package com.example.syvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.syvanix.R;

/**
 * Every field is set once in the constructor, and bind calls the constructor only after all
 * lookups succeed. So no field is null in an instance made by bind.
 */
public final class ActivityAccountSetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final ImageView backLog;

  @NonNull
  public final TextView check;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView fg;

  @NonNull
  public final TextView iv1;

  @NonNull
  public final TextView iv3;

  @NonNull
  public final TextView iv5;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv6;

  public ActivityAccountSetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout back,
      @NonNull ImageView backLog, @NonNull TextView check, @NonNull TextView delete,
      @NonNull TextView fg, @NonNull TextView iv1, @NonNull TextView iv3, @NonNull TextView iv5,
      @NonNull LinearLayout main, @NonNull TextView title, @NonNull TextView tv2,
      @NonNull TextView tv4, @NonNull TextView tv6) {
    this.rootView = rootView;
    this.back = back;
    this.backLog = backLog;
    this.check = check;
    this.delete = delete;
    this.fg = fg;
    this.iv1 = iv1;
    this.iv3 = iv3;
    this.iv5 = iv5;
    this.main = main;
    this.title = title;
    this.tv2 = tv2;
    this.tv4 = tv4;
    this.tv6 = tv6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns this layout's own root rather than the
    // parent. addView below then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSetBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id holding the missing id. The code after the block runs
    // only on that path.
    missingId: {
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_log;
      ImageView backLog = ViewBindings.findChildViewById(rootView, id);
      if (backLog == null) {
        break missingId;
      }

      id = R.id.check;
      TextView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.fg;
      TextView fg = ViewBindings.findChildViewById(rootView, id);
      if (fg == null) {
        break missingId;
      }

      id = R.id.iv1;
      TextView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv3;
      TextView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv5;
      TextView iv5 = ViewBindings.findChildViewById(rootView, id);
      if (iv5 == null) {
        break missingId;
      }

      // main is the root itself, which is why it is cast rather than looked up. A root that is not
      // a LinearLayout throws ClassCastException here, before title is checked.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      return new ActivityAccountSetBinding((LinearLayout) rootView, back, backLog, check, delete,
          fg, iv1, iv3, iv5, main, title, tv2, tv4, tv6);
    }
    // Example: with iv3 absent, id is R.id.iv3 at the break, so the error names iv3. iv5 through
    // tv6 are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
