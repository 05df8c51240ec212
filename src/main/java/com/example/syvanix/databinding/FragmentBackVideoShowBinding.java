/*
 * Gives typed access to the fragment_back_video_show layout: a root RelativeLayout with an
 * ImageView, a CardView, a FrameLayout and a TextView. Both inflate overloads end in bind, which
 * checks the four ids in order. It throws with the first missing id's resource name instead of
 * returning a partial binding.
 */
package com.example.syvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.syvanix.R;

public final class FragmentBackVideoShowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  /**
   * An AndroidX CardView bound from the layout id iv_card.
   */
  @NonNull
  public final CardView ivCard;

  @NonNull
  public final FrameLayout videoContent;

  @NonNull
  public final TextView zw;

  public FragmentBackVideoShowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull CardView ivCard, @NonNull FrameLayout videoContent, @NonNull TextView zw) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivCard = ivCard;
    this.videoContent = videoContent;
    this.zw = zw;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackVideoShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackVideoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself even when attaching, which is the view bind
    // needs to cast to RelativeLayout; attaching happens below.
    View root = inflater.inflate(R.layout.fragment_back_video_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackVideoShowBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.iv;
      // R.id.iv also names a TextView in dilaog_err_msg; here the result is assigned to ImageView,
      // so a view of another type with this id throws ClassCastException.
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_card;
      CardView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.video_content;
      FrameLayout videoContent = ViewBindings.findChildViewById(rootView, id);
      if (videoContent == null) {
        break missingId;
      }

      id = R.id.zw;
      TextView zw = ViewBindings.findChildViewById(rootView, id);
      if (zw == null) {
        break missingId;
      }

      return new FragmentBackVideoShowBinding((RelativeLayout) rootView, iv, ivCard, videoContent,
          zw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If iv and iv_card are found but video_content is not, the message names video_content and zw
    // is never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
