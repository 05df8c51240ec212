/*
 * Builds and holds the player fragment's view references. inflate inflates
 * fragment_local_video_play detached, may add it to a parent, and passes the root to bind. bind
 * looks up ten child views in a fixed order and ends at the first one absent with a
 * NullPointerException naming its id. Otherwise it casts the root to RelativeLayout and passes all
 * eleven views to the constructor.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import com.shortbox.drama.R;

/**
 * Binding for R.layout.fragment_local_video_play as the video player fragment uses it: the
 * texture the video renders into, its seek bar, cover, play and retry controls and overlays.
 */
public final class VideoPlayerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView bottomBar;

  @NonNull
  public final LinearLayout noNetView;

  @NonNull
  public final TextView retryButton;

  @NonNull
  public final TextView playButton;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView loadingView;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final RelativeLayout topCover;

  /**
   * Assigns the views as given, without lookups; the non-null marks hold only as far as the caller
   * ensures them, as bind does.
   */
  public VideoPlayerBinding(@NonNull RelativeLayout rootView, @NonNull TextView bottomBar,
      @NonNull LinearLayout noNetView, @NonNull TextView retryButton, @NonNull TextView playButton,
      @NonNull ImageView coverImage, @NonNull LottieAnimationView lottieView,
      @NonNull TextView loadingView, @NonNull TextureView textureView, @NonNull SeekBar seekBar,
      @NonNull RelativeLayout topCover) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.noNetView = noNetView;
    this.retryButton = retryButton;
    this.playButton = playButton;
    this.coverImage = coverImage;
    this.lottieView = lottieView;
    this.loadingView = loadingView;
    this.textureView = textureView;
    this.seekBar = seekBar;
    this.topCover = topCover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent and false means the attach branch is never taken here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent lend layout params while inflate still
    // returns this layout's root, which bind needs; attaching follows by hand.
    View root = inflater.inflate(R.layout.fragment_local_video_play, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerBinding bind(@NonNull View rootView) {
    // id holds the id just searched, so a miss names that view in the message.
    int id;
    // A miss breaks out of this block to the throw below; only the path where all ten views are
    // found reaches the return.
    missingId: {
      id = R.id.btm_zw;
      TextView bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.err_layout;
      // The lookup is generic, so the local's declared type sets the cast, and a view of another
      // class under this id throws ClassCastException.
      LinearLayout noNetView = ViewBindings.findChildViewById(rootView, id);
      if (noNetView == null) {
        break missingId;
      }

      id = R.id.err_btn;
      TextView retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.fg_view;
      TextView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.imsg;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.play_tv;
      TextView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.play_view;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.set_layout;
      RelativeLayout topCover = ViewBindings.findChildViewById(rootView, id);
      if (topCover == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new VideoPlayerBinding((RelativeLayout) rootView, bottomBar, noNetView, retryButton,
          playButton, coverImage, lottieView, loadingView, textureView, seekBar, topCover);
    }
    // id still holds the last id tried. For example, if loading_view is absent after btm_zw
    // through imsg were found, the message names loading_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
