/*
 * Runnable that works on one HomePlayFragment, switched on type. The info path reads the
 * fragment's shortPlay to fill the view binding. It then starts a compressed reload of the same
 * cover URL. The player path swaps the child fragment in content_layout. It removes whichever
 * player is tagged "frag" or "locaPlayFragment", adds the fragment's ShortPlayFragment or
 * VideoPlayerFragment, and marks the intro as shown.
 */
package app.home;

import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.bytedance.sdk.shortplay.api.ShortPlayFragment;
import com.shortbox.drama.R;

import app.config.GlobalState;
import app.home2.FeedManager;
import app.player.VideoPlayerFragment;

/**
 * Work run for a home preview (HomePlayFragment). Type 0 fills the cover, title and description, and any other
 * type attaches a player fragment.
 */
public final class PlayInfoRunnable implements Runnable {

    public final int type;
    public final HomePlayFragment fragment;

    public PlayInfoRunnable(HomePlayFragment playPreviewFragment, int type) {
        this.type = type;
        this.fragment = playPreviewFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int action = this.type;
        HomePlayFragment previewFragment = this.fragment;
        switch (action) {
            case 0:
                Context context = previewFragment.getContext();
                // Without a context, nothing is loaded or set.
                if (context != null) {
                    ShortPlay play = previewFragment.shortPlay;
                    Long playId = play != null ? Long.valueOf(play.id) : null;
                    ShortPlay play1 = previewFragment.shortPlay;
                    String coverImage = play1 != null ? play1.coverImage : null;
                    // playId and coverImage are null when shortPlay is null. FeedManager picks one
                    // URL, which is used for both the Glide load and the compressed reload.
                    String coverUrl = FeedManager.INSTANCE.getPosterOrDefault(playId, coverImage);
                    // R.mipmap.img is shown in iv until the cover loads.
                    Glide.with(context).load(coverUrl).placeholder(R.mipmap.img).into(previewFragment.getBinding().iv);
                    TextView titleView = previewFragment.getBinding().title;
                    ShortPlay play2 = previewFragment.shortPlay;
                    String descText = "";
                    String title;
                    // A missing play or title leaves the title empty rather than null. The
                    // description follows the same rule below.
                    if (play2 == null || (title = play2.title) == null) {
                        title = "";
                    }
                    titleView.setText(title);
                    TextView descView = previewFragment.getBinding().msg;
                    ShortPlay play3 = previewFragment.shortPlay;
                    if (play3 != null) {
                        String desc = play3.desc;
                        if (desc != null) {
                            descText = desc;
                        }
                    }
                    descView.setText(descText);
                    // The same cover URL is loaded a second time, shrunk by 5, and the result goes
                    // to CoverLoadCallback.
                    CoverLoadCallback coverLoadCallback = new CoverLoadCallback(0, coverUrl, previewFragment);
                    GlobalState.loadCompressedImage(coverUrl, 5.0F, coverLoadCallback);
                }
                return;
            default:
                // getChildFragmentManager throws when the fragment is not attached, so a fragment
                // that is not added does nothing.
                if (previewFragment.isAdded()) {
                    FragmentManager childFragmentManager = previewFragment.getChildFragmentManager();
                    FragmentTransaction transaction = childFragmentManager.beginTransaction();
                    Fragment localFragment = previewFragment.getChildFragmentManager().findFragmentByTag("locaPlayFragment");
                    Fragment playFragment = previewFragment.getChildFragmentManager().findFragmentByTag("frag");
                    // Only one old player is removed, and "frag" wins. If "frag" exists but is not
                    // added, the local player is left in place. Each removal commits its own
                    // transaction before the add below.
                    if (playFragment != null) {
                        if (playFragment.isAdded()) {
                            transaction.remove(playFragment);
                            transaction.commit();
                        }
                    } else if (localFragment != null && localFragment.isAdded()) {
                        transaction.remove(localFragment);
                        transaction.commit();
                    }
                    FragmentManager childFragmentManager1 = previewFragment.getChildFragmentManager();
                    FragmentTransaction transaction1 = childFragmentManager1.beginTransaction();
                    ShortPlayFragment shortPlayFragment = previewFragment.getShortPlayFragment();
                    // shortPlayFragment takes precedence, and the local player is added only when it
                    // is null. These tags must match the lookups above.
                    if (shortPlayFragment != null) {
                        transaction1.add(R.id.content_layout, shortPlayFragment, "frag");
                    } else {
                        // When both getters return null, an empty transaction is committed and
                        // introShown is still set.
                        VideoPlayerFragment videoPlayerFragment = previewFragment.getPlayerController();
                        if (videoPlayerFragment != null) {
                            transaction1.add(R.id.content_layout, videoPlayerFragment, "locaPlayFragment");
                        }
                    }
                    // Any exception from this commit is swallowed, and introShown is still set to
                    // true.
                    try {
                        transaction1.commit();
                    } catch (Exception e) {
                    }
                    previewFragment.setIntroShown(true);
                }
                return;
        }
    }
}
