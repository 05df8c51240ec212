/*
 * Click handler bound to a DramaFeedFragment, with the type code choosing the button's action.
 * Types 0 and 1 both open the full drama at startEpisode and log watch_full_drama_click. Type 2
 * toggles playback, type 3 toggles the favourite, and any other code shares the play's title. The
 * pause and play paths act on detailFragment and localPlayFragment, each only when it is non-null,
 * so either player may be absent.
 */
package app.home;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.bytedance.sdk.shortplay.api.ShortPlayFragment;
import com.example.syvanix.bean.OtherUtils;
import com.example.syvanix.bean.SaveDao;
import com.example.syvanix.bean.SaveShortPlay;
import com.shortbox.drama.R;

import app.config.AppEvaluateManager;
import app.player.VideoPlayerFragment;

public final class ShortPlayClickListener implements View.OnClickListener {

    public final int type;
    public final DramaFeedFragment fragment;

    public ShortPlayClickListener(DramaFeedFragment dramaFeedFragment, int type) {
        this.type = type;
        this.fragment = dramaFeedFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeViewModel newGvdHolderVersion;
        ShortPlay shortPlay;
        int action = this.type;
        DramaFeedFragment dramaFeedFragment = this.fragment;
        switch (action) {
            case 0:
                dramaFeedFragment.openAlonePlay(dramaFeedFragment.startEpisode, false);
                dramaFeedFragment.trackShowEvent("watch_full_drama_click");
                break;
            case 1:
                dramaFeedFragment.openAlonePlay(dramaFeedFragment.startEpisode, false);
                dramaFeedFragment.trackShowEvent("watch_full_drama_click");
                break;
            case 2:
                // allowAlonePlay is read as the current state. True means both players are paused
                // and the flag is cleared; false means both are started or resumed and the flag is
                // set.
                boolean playing = dramaFeedFragment.allowAlonePlay;
                if (playing) {
                    dramaFeedFragment.allowAlonePlay = false;
                    ShortPlayFragment shortPlayFragment = dramaFeedFragment.detailFragment;
                    if (shortPlayFragment != null) {
                        shortPlayFragment.pausePlay();
                    }
                    VideoPlayerFragment videoPlayerFragment = dramaFeedFragment.localPlayFragment;
                    if (videoPlayerFragment != null) {
                        videoPlayerFragment.pausePlayer();
                    }
                } else {
                    dramaFeedFragment.allowAlonePlay = true;
                    ShortPlayFragment shortPlayFragment2 = dramaFeedFragment.detailFragment;
                    if (shortPlayFragment2 != null) {
                        shortPlayFragment2.startPlay();
                    }
                    VideoPlayerFragment videoPlayerFragment2 = dramaFeedFragment.localPlayFragment;
                    if (videoPlayerFragment2 != null) {
                        videoPlayerFragment2.resumePlayer();
                    }
                }
                break;
            case 3:
                // isSaved is flipped first, so the branch below and the icon at the end both
                // follow the new value.
                boolean saved = !dramaFeedFragment.isSaved;
                dramaFeedFragment.isSaved = saved;
                Long playId = null;
                if (saved) {
                    // playerViewModelLazy is resolved on first use and cast to AppEvaluateManager.
                    AppEvaluateManager appEvaluateManager = (AppEvaluateManager) dramaFeedFragment.playerViewModelLazy.getValue();
                    Context context = dramaFeedFragment.getContext();
                    ShortPlay shortPlay2 = dramaFeedFragment.shortPlay;
                    // When showEvaluateIfEligible returns true, both players are paused. The id
                    // passed is null when shortPlay is null. The favourite is stored either way.
                    if (appEvaluateManager.showEvaluateIfEligible(context, shortPlay2 != null ? Long.valueOf(shortPlay2.id) : null)) {
                        ShortPlayFragment shortPlayFragment3 = dramaFeedFragment.detailFragment;
                        if (shortPlayFragment3 != null) {
                            shortPlayFragment3.pausePlay();
                        }
                        VideoPlayerFragment videoPlayerFragment3 = dramaFeedFragment.localPlayFragment;
                        if (videoPlayerFragment3 != null) {
                            videoPlayerFragment3.pausePlayer();
                        }
                    }
                    dramaFeedFragment.trackShowEvent("click_favorite");
                    newGvdHolderVersion = (HomeViewModel) dramaFeedFragment.viewModelLazy.getValue();
                    // saved entries of type "2" make up the favourites list
                    SaveShortPlay saveShortPlay = new SaveShortPlay(dramaFeedFragment.shortPlay, "2", dramaFeedFragment.startEpisode);
                    SaveDao saveDao = newGvdHolderVersion.saveDao;
                    // The entry keeps the startEpisode current at the time of the click.
                    saveDao.addData(saveShortPlay);
                } else {
                    dramaFeedFragment.trackShowEvent("close_favorite");
                    newGvdHolderVersion = (HomeViewModel) dramaFeedFragment.viewModelLazy.getValue();
                    shortPlay = dramaFeedFragment.shortPlay;
                    if (shortPlay != null) {
                        playId = Long.valueOf(shortPlay.id);
                    }
                    SaveDao saveDao2 = newGvdHolderVersion.saveDao;
                    // Removal looks up the type "2" entry by play id, which is null when shortPlay
                    // is null, and deletes whatever getDataByIdAndType returns.
                    saveDao2.deleteData(saveDao2.getDataByIdAndType("2", playId));
                }
                // The icon follows isSaved whatever the DAO calls did. The inner break statements
                // end the case the same way as the final one.
                if (dramaFeedFragment.isSaved) {
                    View view2 = dramaFeedFragment.saveIconView;
                    if (view2 != null) {
                        view2.setBackgroundResource(R.mipmap.log_save);
                        break;
                    }
                } else {
                    View view3 = dramaFeedFragment.saveIconView;
                    if (view3 != null) {
                        view3.setBackgroundResource(R.mipmap.log_save_no);
                        break;
                    }
                }
                break;
            default:
                dramaFeedFragment.trackShowEvent("share_click");
                OtherUtils otherUtils = OtherUtils.INSTANCE;
                Context context2 = dramaFeedFragment.getContext();
                shortPlay = dramaFeedFragment.shortPlay;
                String title = null;
                if (shortPlay != null) {
                    title = shortPlay.title;
                }
                // A missing play or title is shared as an empty string rather than null.
                String shareTitle = title == null ? "" : title;
                otherUtils.shareUrl(context2, shareTitle);
                break;
        }
    }
}
