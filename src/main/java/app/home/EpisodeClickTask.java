/*
 * Handles an episode click for a drama feed fragment. When a short play is loaded, it records a
 * click event, sets the static play source from the feed type and opens the standalone player.
 * Mode 0 starts at the fragment's start episode, and any other mode starts at episode 1.
 */
package app.home;

import app.ui.carousel.EpisodeTaskBase;
import com.example.syvanix.function.video.AlonePlayActivity;

public final class EpisodeClickTask extends EpisodeTaskBase {
    public final int mode;
    public final DramaFeedFragment fragment;

    public EpisodeClickTask(DramaFeedFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void runTask() {
        switch (this.mode) {
            case 0 -> {
                DramaFeedFragment frag = this.fragment;
                if (frag.shortPlay != null) {
                    frag.trackShowEvent("click_ep");

                    // The source is set before openAlonePlay is called; feedType must be non-null
                    // because equals is called on it.
                    if (frag.feedType.equals("feed_recommend")) {
                        AlonePlayActivity.fromSource = "feed_recommend_click";
                    } else {
                        AlonePlayActivity.fromSource = "complex_discover_click";
                    }

                    frag.openAlonePlay(frag.startEpisode, true);
                }
            }
            default -> {
                DramaFeedFragment frag = this.fragment;
                if (frag.shortPlay != null) {
                    frag.trackShowEvent("click_ep");

                    if (frag.feedType.equals("feed_recommend")) {
                        AlonePlayActivity.fromSource = "feed_recommend_click";
                    } else {
                        AlonePlayActivity.fromSource = "complex_discover_click";
                    }

                    // Fixed episode 1, unlike mode 0, which passes startEpisode.
                    frag.openAlonePlay(1, true);
                }
            }
        }
    }
}
