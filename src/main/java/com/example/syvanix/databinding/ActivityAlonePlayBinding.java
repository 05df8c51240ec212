/*
 * Binds the activity_alone_play layout, whose RelativeLayout root contains a FrameLayout and a
 * PinClickImageView, to typed final fields. The inflate methods inflate without attaching and pass
 * the tree to bind. bind checks the two child ids and throws, naming the first one missing.
 */
package com.example.syvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.syvanix.R;
import com.example.syvanix.view.PinClickImageView;

public final class ActivityAlonePlayBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final PinClickImageView videoState;

  public ActivityAlonePlayBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull RelativeLayout mainLayout,
      @NonNull PinClickImageView videoState) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.mainLayout = mainLayout;
    this.videoState = videoState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlonePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlonePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent here, and attaching is left to addView below. So
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_alone_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlonePlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // mainLayout is the same object as rootView. A root of another type fails this cast before
      // video_state is looked up.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.video_state;
      PinClickImageView videoState = ViewBindings.findChildViewById(rootView, id);
      if (videoState == null) {
        break missingId;
      }

      return new ActivityAlonePlayBinding((RelativeLayout) rootView, contentLayout, mainLayout,
          videoState);
    }
    // This line is reached only by a break, so id is the id whose lookup returned null. For
    // example, it is R.id.video_state when only contentLayout was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
