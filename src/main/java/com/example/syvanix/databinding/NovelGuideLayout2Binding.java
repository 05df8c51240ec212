/*
 * Wraps the inflated novel_guide_layout2 tree, whose root LinearLayout is held twice, as rootView
 * and as guideMainLayout, which are the same object. Both inflate overloads end in bind, and bind
 * can also take a root that was inflated elsewhere.
 */
package com.example.syvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.syvanix.R;

public final class NovelGuideLayout2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout guideMainLayout;

  public NovelGuideLayout2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout guideMainLayout) {
    this.rootView = rootView;
    this.guideMainLayout = guideMainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NovelGuideLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NovelGuideLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then adding the view by hand keeps root as the inflated layout rather than
    // the parent, while parent still supplies layout params; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.novel_guide_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NovelGuideLayout2Binding bind(@NonNull View rootView) {
    // No child lookup runs here that could fail, so this check alone stops a null root from
    // producing a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout guideMainLayout = (LinearLayout) rootView;

    return new NovelGuideLayout2Binding((LinearLayout) rootView, guideMainLayout);
  }
}
