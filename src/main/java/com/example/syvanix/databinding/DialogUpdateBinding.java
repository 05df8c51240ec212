/*
 * Turns the dialog_update resource into typed references to its RelativeLayout root, one
 * ImageView, iIcon, and five TextViews: tC, tExit, tHint, tTitle and tUpdate. inflate builds the
 * tree and passes the root to bind, which looks up the six children by ID in that order. It calls
 * the constructor only once all six are found.
 */
package com.example.syvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.syvanix.R;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView iIcon;

  @NonNull
  public final TextView tC;

  @NonNull
  public final TextView tExit;

  @NonNull
  public final TextView tHint;

  @NonNull
  public final TextView tTitle;

  @NonNull
  public final TextView tUpdate;

  /**
   * Stores the views as given. The fields are final, so a binding keeps pointing at these same
   * views for its whole life.
   */
  public DialogUpdateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iIcon,
      @NonNull TextView tC, @NonNull TextView tExit, @NonNull TextView tHint,
      @NonNull TextView tTitle, @NonNull TextView tUpdate) {
    this.rootView = rootView;
    this.iIcon = iIcon;
    this.tC = tC;
    this.tExit = tExit;
    this.tHint = tHint;
    this.tTitle = tTitle;
    this.tUpdate = tUpdate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout parameters for the root. Attaching happens below when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iIcon;
      // The ImageView is looked up with the same call as the TextViews. A view with this ID of
      // another type fails the cast instead of breaking out.
      ImageView iIcon = ViewBindings.findChildViewById(rootView, id);
      if (iIcon == null) {
        break missingId;
      }

      id = R.id.tC;
      TextView tC = ViewBindings.findChildViewById(rootView, id);
      if (tC == null) {
        break missingId;
      }

      id = R.id.tExit;
      TextView tExit = ViewBindings.findChildViewById(rootView, id);
      if (tExit == null) {
        break missingId;
      }

      id = R.id.tHint;
      TextView tHint = ViewBindings.findChildViewById(rootView, id);
      if (tHint == null) {
        break missingId;
      }

      id = R.id.tTitle;
      TextView tTitle = ViewBindings.findChildViewById(rootView, id);
      if (tTitle == null) {
        break missingId;
      }

      id = R.id.tUpdate;
      TextView tUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tUpdate == null) {
        break missingId;
      }

      return new DialogUpdateBinding((RelativeLayout) rootView, iIcon, tC, tExit, tHint, tTitle,
          tUpdate);
    }
    // On failure, id holds the first missing ID in the order iIcon, tC, tExit, tHint, tTitle,
    // tUpdate, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
