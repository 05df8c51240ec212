/*
 * Long-press handler whose type code picks the target. Type 0 starts sped-up playback on a
 * DramaFeedFragment. Any other code forwards to BrowserActivity.onPageLongClick with the pressed
 * view. In the type 0 path, MainActivity's static speed_open decides whether the speed-up happens,
 * and ratioFactor sets the rate.
 */
package app.home;

import android.view.View;

import com.bytedance.sdk.shortplay.api.ShortPlayFragment;
import com.example.syvanix.function.home.MainActivity;
import com.shortbox.drama.R;

import net.pubnative.lite.sdk.utils.browser.BrowserActivity;

import app.config.AppPrefs;
import app.player.VideoPlayerFragment;

public final class SpeedLongClickListener implements View.OnLongClickListener {

    public final int type;
    public final Object target;

    public SpeedLongClickListener(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        int action = this.type;
        Object obj = this.target;
        switch (action) {
            case 0:
                boolean speedEnabled = MainActivity.speed_open;
                DramaFeedFragment dramaFeedFragment = (DramaFeedFragment) obj;
                // With speed_open false nothing changes, yet true is still returned, so the long
                // press is consumed either way.
                if (speedEnabled) {
                    // Paging in the parent ShortPlayFeedFragment is turned off only when this
                    // fragment is added and that is its parent type.
                    if (dramaFeedFragment.isAdded() && (dramaFeedFragment.getParentFragment() instanceof ShortPlayFeedFragment)) {
                        ShortPlayFeedFragment shortPlayFeedFragment = (ShortPlayFeedFragment) dramaFeedFragment.getParentFragment();
                        if (shortPlayFeedFragment != null && shortPlayFeedFragment.isAdded()) {
                            shortPlayFeedFragment.viewPager.setUserInputEnabled(false);
                        }
                    }
                    // Playback is started or resumed on both players first, and the speed is
                    // applied to them at the end.
                    dramaFeedFragment.allowAlonePlay = true;
                    ShortPlayFragment shortPlayFragment2 = dramaFeedFragment.detailFragment;
                    if (shortPlayFragment2 != null) {
                        shortPlayFragment2.startPlay();
                    }
                    VideoPlayerFragment videoPlayerFragment = dramaFeedFragment.localPlayFragment;
                    if (videoPlayerFragment != null) {
                        videoPlayerFragment.resumePlayer();
                    }
                    dramaFeedFragment.speedResetPending = true;
                    // 0 is View.VISIBLE. The label is filled only when a context exists, because
                    // getResources needs an attached fragment. Its text is ratioFactor's string
                    // form, then "x", then the speed_ts2 string.
                    dramaFeedFragment.getBinding().speedMsgLayout.setVisibility(0);
                    if (dramaFeedFragment.getContext() != null) {
                        dramaFeedFragment.getBinding().speedMsg.setText(MainActivity.ratioFactor + "x" + dramaFeedFragment.getResources().getString(R.string.speed_ts2));
                    }
                    AppPrefs.setGuideShown();
                    ShortPlayFragment shortPlayFragment3 = dramaFeedFragment.detailFragment;
                    if (shortPlayFragment3 != null) {
                        shortPlayFragment3.setVideoSpeed(MainActivity.ratioFactor);
                    }
                    VideoPlayerFragment videoPlayerFragment2 = dramaFeedFragment.localPlayFragment;
                    if (videoPlayerFragment2 != null) {
                        videoPlayerFragment2.setVideoSpeed(MainActivity.ratioFactor);
                    }
                }
                return true;
            default:
                return BrowserActivity.onPageLongClick((BrowserActivity) obj, view);
        }
    }
}
