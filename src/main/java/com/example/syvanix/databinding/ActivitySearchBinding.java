/*
 * Inflates or wraps the activity_search layout and exposes its views as final fields. Both inflate
 * overloads end in bind, which looks up each child by id in a fixed order and then either builds
 * the binding or throws, naming the id it could not find. The root is cast to RelativeLayout and
 * stored twice, as rootView and as main. After construction the object holds only these
 * references, and getRoot returns the same root that bind received.
 */
package com.example.syvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.syvanix.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView clear;

  @NonNull
  public final TextView clearHist;

  @NonNull
  public final EditText et;

  @NonNull
  public final ConstraintLayout histLayout;

  @NonNull
  public final RecyclerView histRc;

  /**
   * Holds the child bound from R.id.layout, which arrives through the constructor parameter named
   * layout.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final TextView log;

  /**
   * When built through bind, this is the same object as rootView, not a separate child.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView search;

  @NonNull
  public final RecyclerView serRc;

  @NonNull
  public final LinearLayout tjLayout;

  @NonNull
  public final RecyclerView tjRc;

  @NonNull
  public final TextView top;

  @NonNull
  public final TextView tv;

  /**
   * Stores the references as given and checks nothing, so non-null fields depend on the caller,
   * normally bind, having found every view first.
   */
  public ActivitySearchBinding(@NonNull RelativeLayout rootView, @NonNull TextView back,
      @NonNull TextView clear, @NonNull TextView clearHist, @NonNull EditText et,
      @NonNull ConstraintLayout histLayout, @NonNull RecyclerView histRc,
      @NonNull RelativeLayout layout, @NonNull TextView log, @NonNull RelativeLayout main,
      @NonNull TextView search, @NonNull RecyclerView serRc, @NonNull LinearLayout tjLayout,
      @NonNull RecyclerView tjRc, @NonNull TextView top, @NonNull TextView tv) {
    this.rootView = rootView;
    this.back = back;
    this.clear = clear;
    this.clearHist = clearHist;
    this.et = et;
    this.histLayout = histLayout;
    this.histRc = histRc;
    this.layout_2 = layout;
    this.log = log;
    this.main = main;
    this.search = search;
    this.serRc = serRc;
    this.tjLayout = tjLayout;
    this.tjRc = tjRc;
    this.top = top;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the returned View the layout's own root rather than parent, so bind
    // receives the inflated tree; parent is still used to build layout params. Calling this with
    // attachToParent true and a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried,
    // skipping the return and reaching the throw below. Later ids are never tried, so only the
    // first missing view is reported even when several are absent.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.clear;
      TextView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.clearHist;
      TextView clearHist = ViewBindings.findChildViewById(rootView, id);
      if (clearHist == null) {
        break missingId;
      }

      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.histLayout;
      ConstraintLayout histLayout = ViewBindings.findChildViewById(rootView, id);
      if (histLayout == null) {
        break missingId;
      }

      id = R.id.histRc;
      RecyclerView histRc = ViewBindings.findChildViewById(rootView, id);
      if (histRc == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.log;
      TextView log = ViewBindings.findChildViewById(rootView, id);
      if (log == null) {
        break missingId;
      }

      // main is not looked up: it is the root itself. The cast throws ClassCastException if the
      // root is not a RelativeLayout, but because it comes after the log lookup, a missing earlier
      // child is reported first.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.ser_rc;
      RecyclerView serRc = ViewBindings.findChildViewById(rootView, id);
      if (serRc == null) {
        break missingId;
      }

      id = R.id.tj_layout;
      LinearLayout tjLayout = ViewBindings.findChildViewById(rootView, id);
      if (tjLayout == null) {
        break missingId;
      }

      id = R.id.tj_rc;
      RecyclerView tjRc = ViewBindings.findChildViewById(rootView, id);
      if (tjRc == null) {
        break missingId;
      }

      id = R.id.top;
      TextView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The arguments must follow the
      // constructor's parameter order exactly, since neighbouring parameters often share a type
      // and a swap would still compile.
      return new ActivitySearchBinding((RelativeLayout) rootView, back, clear, clearHist, et,
          histLayout, histRc, layout, log, main, search, serRc, tjLayout, tjRc, top, tv);
    }
    // getResourceName yields the qualified name, for example "com.example.syvanix:id/back" when
    // back is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
