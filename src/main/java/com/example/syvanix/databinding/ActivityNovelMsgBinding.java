/*
 * Wraps the activity_novel_msg layout in an object whose final fields reference its root and the
 * views found in it by id, so callers reach each view directly. Either inflate overload inflates
 * the layout and hands the root to bind. bind runs twenty-four lookups in a fixed order, then
 * passes the results to the constructor. The root is also stored a second time, as main. Each
 * field is assigned once in the constructor and never changed, and a missing id ends bind with an
 * exception that names it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.syvanix.R;

/**
 * A binding obtained from bind or inflate has every field non-null; the public constructor itself
 * checks nothing.
 */
public final class ActivityNovelMsgBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView author;

  /**
   * Here back is a TextView, so code that also works with a binding where back is a LinearLayout
   * cannot treat the two fields as the same type.
   */
  @NonNull
  public final TextView back;

  @NonNull
  public final TextView code;

  @NonNull
  public final RelativeLayout errLayout;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView jjMore;

  @NonNull
  public final TextView key;

  /**
   * Not looked up: bind sets it to the same root object it stores in rootView.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView play;

  @NonNull
  public final RecyclerView rc;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout toMore;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView zwTv14;

  @NonNull
  public final TextView zwTv16;

  @NonNull
  public final TextView zwTv18;

  @NonNull
  public final TextView zwTv20;

  @NonNull
  public final TextView zwTv22;

  @NonNull
  public final TextView zwTv24;

  @NonNull
  public final TextView zwTv26;

  /**
   * Argument order must match the field list exactly. Since most arguments are TextView, swapping
   * two of them still compiles but binds views to the wrong fields.
   */
  public ActivityNovelMsgBinding(@NonNull RelativeLayout rootView, @NonNull TextView author,
      @NonNull TextView back, @NonNull TextView code, @NonNull RelativeLayout errLayout,
      @NonNull ImageView iv, @NonNull TextView jjMore, @NonNull TextView key,
      @NonNull RelativeLayout main, @NonNull TextView msg, @NonNull TextView num,
      @NonNull TextView play, @NonNull RecyclerView rc, @NonNull TextView save,
      @NonNull TextView share, @NonNull TextView title, @NonNull LinearLayout toMore,
      @NonNull LinearLayout topLayout, @NonNull TextView type, @NonNull TextView zwTv14,
      @NonNull TextView zwTv16, @NonNull TextView zwTv18, @NonNull TextView zwTv20,
      @NonNull TextView zwTv22, @NonNull TextView zwTv24, @NonNull TextView zwTv26) {
    this.rootView = rootView;
    this.author = author;
    this.back = back;
    this.code = code;
    this.errLayout = errLayout;
    this.iv = iv;
    this.jjMore = jjMore;
    this.key = key;
    this.main = main;
    this.msg = msg;
    this.num = num;
    this.play = play;
    this.rc = rc;
    this.save = save;
    this.share = share;
    this.title = title;
    this.toMore = toMore;
    this.topLayout = topLayout;
    this.type = type;
    this.zwTv14 = zwTv14;
    this.zwTv16 = zwTv16;
    this.zwTv18 = zwTv18;
    this.zwTv20 = zwTv20;
    this.zwTv22 = zwTv22;
    this.zwTv24 = zwTv24;
    this.zwTv26 = zwTv26;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNovelMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNovelMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated tree stays detached until the check below. That check calls addView on parent,
    // so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_novel_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNovelMsgBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block, skips the return and reaches the error path, with id still
    // holding the id whose lookup failed.
    missingId: {
      id = R.id.author;
      // The TextView type of the local decides the cast of the lookup result. A view found under
      // this id but of another class raises ClassCastException instead of taking the error path.
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.err_layout;
      RelativeLayout errLayout = ViewBindings.findChildViewById(rootView, id);
      if (errLayout == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.jj_more;
      TextView jjMore = ViewBindings.findChildViewById(rootView, id);
      if (jjMore == null) {
        break missingId;
      }

      id = R.id.key;
      TextView key = ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      // Cast instead of looked up. The root must be a RelativeLayout, or this throws
      // ClassCastException after the seven lookups above have succeeded.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.play;
      TextView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.rc;
      RecyclerView rc = ViewBindings.findChildViewById(rootView, id);
      if (rc == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.to_more;
      LinearLayout toMore = ViewBindings.findChildViewById(rootView, id);
      if (toMore == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The seven zw_tv ids are looked up one by one in ascending order, and the first missing one
      // is the one reported.
      id = R.id.zw_tv14;
      TextView zwTv14 = ViewBindings.findChildViewById(rootView, id);
      if (zwTv14 == null) {
        break missingId;
      }

      id = R.id.zw_tv16;
      TextView zwTv16 = ViewBindings.findChildViewById(rootView, id);
      if (zwTv16 == null) {
        break missingId;
      }

      id = R.id.zw_tv18;
      TextView zwTv18 = ViewBindings.findChildViewById(rootView, id);
      if (zwTv18 == null) {
        break missingId;
      }

      id = R.id.zw_tv20;
      TextView zwTv20 = ViewBindings.findChildViewById(rootView, id);
      if (zwTv20 == null) {
        break missingId;
      }

      id = R.id.zw_tv22;
      TextView zwTv22 = ViewBindings.findChildViewById(rootView, id);
      if (zwTv22 == null) {
        break missingId;
      }

      id = R.id.zw_tv24;
      TextView zwTv24 = ViewBindings.findChildViewById(rootView, id);
      if (zwTv24 == null) {
        break missingId;
      }

      id = R.id.zw_tv26;
      TextView zwTv26 = ViewBindings.findChildViewById(rootView, id);
      if (zwTv26 == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned views; main and the first argument are
      // the same object.
      return new ActivityNovelMsgBinding((RelativeLayout) rootView, author, back, code, errLayout,
          iv, jjMore, key, main, msg, num, play, rc, save, share, title, toMore, topLayout, type,
          zwTv14, zwTv16, zwTv18, zwTv20, zwTv22, zwTv24, zwTv26);
    }
    // Example: if err_layout were missing, the lookups for author, back and code succeed. id then
    // holds the err_layout id, and the message ends with a name of the form package:id/err_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
