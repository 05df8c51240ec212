package app.home;

import androidx.fragment.app.Fragment;

import com.example.syvanix.function.home.MainActivity;

/**
 * A Runnable run after a delay. Kind 0 resumes autoplay on the host activity; any other kind hides
 * ydLayout.
 */
public final class DelayedFragmentAction implements Runnable {
    public final int kind;
    public final ShortPlayFeedFragment fragment;

    public DelayedFragmentAction(ShortPlayFeedFragment shortPlayFeedFragment, int i9) {
        this.kind = i9;
        this.fragment = shortPlayFeedFragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Fragment host = this.fragment;
                // The fragment may have been detached by the time this runs, so nothing happens
                // unless it is added and has an activity.
                if (host.isAdded() && host.getActivity() != null) {
                    MainActivity activity = (MainActivity) host.getActivity();
                    if (activity != null) {
                        activity.autoPlay(true);
                    }
                }
                return;
            default:
                ShortPlayFeedFragment feedFragment = this.fragment;
                if (feedFragment.isAdded()) {
                    // 8 is View.GONE.
                    feedFragment.getYdLayout().setVisibility(8);
                }
                return;
        }
    }
}
