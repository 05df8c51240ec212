/*
 * Gives typed access to the two tab TextViews of the history layout. inflate builds the layout and
 * passes its root to bind, which finds novel and then video before constructing the binding; a
 * missing view throws a NullPointerException naming its id.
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

/**
 * Binding for R.layout.activity_history: the novel and video tabs of the history screen.
 */
public final class ActivityHistoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView novel;

  @NonNull
  public final TextView video;

  public ActivityHistoryBinding(@NonNull RelativeLayout rootView, @NonNull TextView novel,
      @NonNull TextView video) {
    this.rootView = rootView;
    this.novel = novel;
    this.video = video;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout params and leaves the attaching to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    // id holds the id just searched, so a miss names that view in the message.
    int id;
    // novel is looked up before video, so when both are missing the error names novel.
    missingId: {
      id = R.id.novel;
      TextView novel = ViewBindings.findChildViewById(rootView, id);
      if (novel == null) {
        break missingId;
      }

      id = R.id.video;
      TextView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout.
      return new ActivityHistoryBinding((RelativeLayout) rootView, novel, video);
    }
    // Reached only by a break, with id holding the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
