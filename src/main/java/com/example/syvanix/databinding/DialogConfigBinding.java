/*
 * Binds the dialog_config view tree, which has a LinearLayout root and one RadioGroup child found
 * by id. The inflate overloads create the tree and route it through bind, which throws a
 * NullPointerException naming the id when the RadioGroup is absent. Reading or changing the
 * checked button is done through the exposed field, not in this class.
 */
package com.example.syvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.syvanix.R;

public final class DialogConfigBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioGroup languageList;

  public DialogConfigBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup languageList) {
    this.rootView = rootView;
    this.languageList = languageList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only supplies layout parameters; attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfigBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.language_list;
      RadioGroup languageList = ViewBindings.findChildViewById(rootView, id);
      if (languageList == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogConfigBinding((LinearLayout) rootView, languageList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
