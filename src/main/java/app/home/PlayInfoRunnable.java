package app.home;

import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.bytedance.sdk.shortplay.api.ShortPlayFragment;
import com.shortbox.drama.R;

import app.config.ImageHelper;
import app.home2.FeedManager;
import app.player.VideoPlayerFragment;

/**
 * Work run for a PlayPreviewFragment. Type 0 fills the cover, title and description, and any other
 * type attaches a player fragment.
 */
public final class PlayInfoRunnable implements Runnable {

    public final int type;
    public final PlayPreviewFragment fragment;

    public PlayInfoRunnable(PlayPreviewFragment playPreviewFragment, int type) {
        this.type = type;
        this.fragment = playPreviewFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int action = this.type;
        PlayPreviewFragment previewFragment = this.fragment;
        switch (action) {
            case 0:
                Context context = previewFragment.getContext();
                // Does nothing when the fragment has no context.
                if (context != null) {
                    ShortPlay play = previewFragment.shortPlay;
                    Long playId = play != null ? Long.valueOf(play.id) : null;
                    ShortPlay play1 = previewFragment.shortPlay;
                    String coverImage = play1 != null ? play1.coverImage : null;
                    // The cover URL is built from the play id and cover image, and either may be
                    // null when shortPlay is unset.
                    String coverUrl = FeedManager.getCoverUrl(playId, coverImage);
                    ((RequestBuilder) Glide.IIIIIHI(context).IIIIIHI(context)
                            .HIHIHIHHIIHIH(coverUrl).HIHIHIHHIIHIH(R.mipmap.img)).HIIHIIIHIIH(previewFragment.getBinding().coverView);
                    TextView titleView = previewFragment.getBinding().titleView;
                    ShortPlay play2 = previewFragment.shortPlay;
                    String descText = "";
                    String title;
                    if (play2 == null || (title = play2.title) == null) {
                        title = "";
                    }
                    titleView.setText(title);
                    TextView descView = previewFragment.getBinding().descView;
                    ShortPlay play3 = previewFragment.shortPlay;
                    if (play3 != null) {
                        String desc = play3.desc;
                        if (desc != null) {
                            descText = desc;
                        }
                    }
                    descView.setText(descText);
                    // The same cover URL is loaded a second time through ImageHelper with 5.0F,
                    // and the result goes to CoverLoadCallback.
                    CoverLoadCallback coverLoadCallback = new CoverLoadCallback(0, coverUrl, previewFragment);
                    ImageHelper.loadImage(coverUrl, 5.0F, coverLoadCallback);
                }
                return;
            default:
                // Runs only while the fragment is attached, since it works through the child
                // fragment manager.
                if (previewFragment.isAdded()) {
                    FragmentManager childFragmentManager = previewFragment.getChildFragmentManager();
                    BackStackRecord transaction = new BackStackRecord(childFragmentManager);
                    Fragment localFragment = previewFragment.getChildFragmentManager().findFragmentByTag("locaPlayFragment");
                    Fragment playFragment = previewFragment.getChildFragmentManager().findFragmentByTag("frag");
                    // Only one existing player gets the first transaction, and "frag" is preferred
                    // over "locaPlayFragment".
                    if (playFragment != null) {
                        if (playFragment.isAdded()) {
                            transaction.IHII(playFragment);
                            transaction.commitInternal(false);
                        }
                    } else if (localFragment != null && localFragment.isAdded()) {
                        transaction.IHII(localFragment);
                        transaction.commitInternal(false);
                    }
                    FragmentManager childFragmentManager1 = previewFragment.getChildFragmentManager();
                    BackStackRecord transaction1 = new BackStackRecord(childFragmentManager1);
                    ShortPlayFragment shortPlayFragment = previewFragment.detailFragment;
                    // detailFragment takes precedence, and the local player is added only when it
                    // is null. These tags must match the lookups above.
                    if (shortPlayFragment != null) {
                        transaction1.doAddOp(R.id.content_layout, shortPlayFragment, "frag", 1);
                    } else {
                        VideoPlayerFragment videoPlayerFragment = previewFragment.localPlayFragment;
                        if (videoPlayerFragment != null) {
                            transaction1.doAddOp(R.id.content_layout, videoPlayerFragment, "locaPlayFragment", 1);
                        }
                    }
                    // Any exception from this commit is swallowed, and playerAdded is still set to
                    // true.
                    try {
                        transaction1.commitInternal(false);
                    } catch (Exception e) {
                    }
                    previewFragment.playerAdded = true;
                }
                return;
        }
    }
}
