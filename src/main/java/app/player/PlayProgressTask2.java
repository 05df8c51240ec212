/*
 * Runs one periodic tick for ShortPlayDetailFragment2 on a Timer thread, reading and updating its
 * counters and sending view work to the UI thread through View.post. While playAllowed is true,
 * each tick advances progressCount and fires one-off actions at set counts: 3 for a guide step, 10
 * for a subscription check and 12 for tracking. When play is not allowed, the count resets to 0.
 */
package app.player;

import android.view.View;

import com.example.syvanix.function.home.MainActivity;
import com.example.syvanix.function.video.AlonePlayActivity;

import app.billing2.VipBillingManager;
import app.config.AppPrefs;
import app.novel.NovelListCallback;

import java.util.TimerTask;

public final class PlayProgressTask2 extends TimerTask {
    public final ShortPlayDetailFragment2 playState;
    public final AlonePlayListFragment playBread;

    public PlayProgressTask2(ShortPlayDetailFragment2 playState, AlonePlayListFragment playBread) {
        this.playState = playState;
        this.playBread = playBread;
    }

    @Override
    public final void run() {
        ShortPlayDetailFragment2 state = this.playState;
        if (state.playAllowed) {
            AlonePlayListFragment listFragment = this.playBread;
            int current;
            if (listFragment != null) {
                current = listFragment.index;
            } else {
                // With no list fragment the current index defaults to 1, so the match below needs
                // episodeIndex 2.
                current = 1;
            }

            if (current + 1 == state.episodeIndex) {
                int count = state.hideCount + 1;
                state.hideCount = count;
                // Only the fifth and sixth matching ticks post the guide step; counts 5 and 6
                // pass, while 7 and above do not.
                if (5 <= count && count < 7) {
                    View kjLayout = state.kjLayout;
                    if (kjLayout != null) {
                        kjLayout.post(new GuideStepTask(state, 3));
                    }
                }
            }
        }

        if (state.playAllowed) {
            VideoPlayerFragment playerFragment = state.localPlayFragment;
            if (playerFragment != null && playerFragment.isAdded() && playerFragment.loadState > 1) {
                playerFragment.getBinding().textureView.post(new PlayProgressTask(playerFragment, 0));
            }

            state.progressCount++;
            // adPlayCount is cleared before the billing work, so it must reach 5 again for a later
            // trigger; if billing is not ready, a connection is started with the callback instead
            // of refreshing directly.
            if (AlonePlayActivity.adPlayCount >= 5 && state.progressCount == 10) {
                AlonePlayActivity.adPlayCount = 0;
                if (VipBillingManager.billingReady) {
                    VipBillingManager.refreshSubscriptionState(false, new FragmentResultCallback(state, 2));
                } else {
                    FragmentResultCallback callback = new FragmentResultCallback(state, 3);
                    NovelListCallback listener = new NovelListCallback(callback);
                    VipBillingManager.billingClient.startConnection(listener);
                }
            }

            if (state.progressCount == 12) {
                state.trackAction("show");
            }

            int target = state.episodeIndex;
            // The guide is posted only on the third tick, only when guideEnabled is set and the
            // stored setGuideShow flag is still false.
            if (target >= MainActivity.countThree && state.progressCount == 3 && MainActivity.guideEnabled) {
                if (!AppPrefs.getPrefs().getBoolean("setGuideShow", false)) {
                    state.getBinding().getRoot().post(new GuideStepTask(state, 2));
                }
            }
        } else {
            state.progressCount = 0;
        }

    }
}
