/*
 * Builds and holds the first-language screen's view references. inflate inflates the layout
 * detached, may add it to a parent, and passes the root to bind. bind looks up thirteen child
 * views in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names its id. So bind reaches the constructor only when every view was
 * found.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shortbox.drama.R;

/**
 * Binding for R.layout.activity_fisrt_language as the first-language screen uses it: the language
 * list, the six tag buttons and the labels. The constructor takes the views in the order that
 * app.dispatch4.LanguageBindingFactory looks them up.
 */
public final class ActivityFirstLanguageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView personalizeText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView skipText;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView languageTitle;

  @NonNull
  public final TextView pickTitle;

  @NonNull
  public final TextView maleText;

  @NonNull
  public final TextView femaleText;

  @NonNull
  public final TextView urbanText;

  @NonNull
  public final TextView ancientText;

  @NonNull
  public final TextView thirdGenderText;

  @NonNull
  public final TextView nonBinaryText;

  /**
   * Stores each view as given, with no lookups or checks; the non-null marks hold only as far as
   * the caller ensures them, as bind does.
   */
  public ActivityFirstLanguageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView personalizeText, @NonNull RecyclerView recyclerView,
      @NonNull TextView skipText, @NonNull TextView confirmButton, @NonNull TextView subtitle,
      @NonNull TextView languageTitle, @NonNull TextView pickTitle, @NonNull TextView maleText,
      @NonNull TextView femaleText, @NonNull TextView urbanText, @NonNull TextView ancientText,
      @NonNull TextView thirdGenderText, @NonNull TextView nonBinaryText) {
    this.rootView = rootView;
    this.personalizeText = personalizeText;
    this.recyclerView = recyclerView;
    this.skipText = skipText;
    this.confirmButton = confirmButton;
    this.subtitle = subtitle;
    this.languageTitle = languageTitle;
    this.pickTitle = pickTitle;
    this.maleText = maleText;
    this.femaleText = femaleText;
    this.urbanText = urbanText;
    this.ancientText = ancientText;
    this.thirdGenderText = thirdGenderText;
    this.nonBinaryText = nonBinaryText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false skip the addView branch, so the caller gets a detached view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the parent only supplies layout params and
    // inflate returns the layout's own root rather than the parent; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_fisrt_language, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstLanguageBinding bind(@NonNull View rootView) {
    // id holds the id just searched, so a miss names that view in the message.
    int id;
    // Each lookup either falls through to the next or breaks out of this labelled block. Only a
    // full run reaches the return inside it, and any break lands on the throw after it.
    missingId: {
      id = R.id.iv;
      // The lookup searches below the root, not the root itself, and gives null on a miss instead
      // of throwing.
      TextView personalizeText = ViewBindings.findChildViewById(rootView, id);
      if (personalizeText == null) {
        break missingId;
      }

      id = R.id.langRc;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skipText = ViewBindings.findChildViewById(rootView, id);
      if (skipText == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView languageTitle = ViewBindings.findChildViewById(rootView, id);
      if (languageTitle == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView pickTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickTitle == null) {
        break missingId;
      }

      id = R.id.type1;
      TextView maleText = ViewBindings.findChildViewById(rootView, id);
      if (maleText == null) {
        break missingId;
      }

      id = R.id.type2;
      TextView femaleText = ViewBindings.findChildViewById(rootView, id);
      if (femaleText == null) {
        break missingId;
      }

      id = R.id.type3;
      TextView urbanText = ViewBindings.findChildViewById(rootView, id);
      if (urbanText == null) {
        break missingId;
      }

      id = R.id.type4;
      TextView ancientText = ViewBindings.findChildViewById(rootView, id);
      if (ancientText == null) {
        break missingId;
      }

      id = R.id.type5;
      TextView thirdGenderText = ViewBindings.findChildViewById(rootView, id);
      if (thirdGenderText == null) {
        break missingId;
      }

      id = R.id.type6;
      TextView nonBinaryText = ViewBindings.findChildViewById(rootView, id);
      if (nonBinaryText == null) {
        break missingId;
      }

      // The root is cast, not searched, so a layout whose root is not a RelativeLayout throws
      // ClassCastException even when all thirteen views were found.
      return new ActivityFirstLanguageBinding((RelativeLayout) rootView, personalizeText,
          recyclerView, skipText, confirmButton, subtitle, languageTitle, pickTitle, maleText,
          femaleText, urbanText, ancientText, thirdGenderText, nonBinaryText);
    }
    // Reached only through a break, so id still holds the view that was missing. For example, if
    // R.id.sure is absent, the lookups of iv, langRc and skip succeed and the message names sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
