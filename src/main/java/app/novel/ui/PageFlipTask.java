/*
 * Turns a page from inside a reading fragment when the base task runs it: case 0 calls toOld on
 * the hosting NovelPlayActivity, and any other case calls toNext.
 */
package app.novel.ui;

import androidx.fragment.app.FragmentActivity;

import com.example.syvanix.function.novel.NovelPlayActivity;

import app.ui.carousel.EpisodeTaskBase;

public final class PageFlipTask extends EpisodeTaskBase {
    public final NovelAdFragment fragment;
    public final int caseIndex;

    public PageFlipTask(NovelAdFragment novelAdFragment, int i) {
        // The 500L is passed unchanged to EpisodeTaskBase; this class does nothing else with it.
        super(500L);
        this.caseIndex = i;
        this.fragment = novelAdFragment;
    }

    @Override // app.ui.carousel.EpisodeTaskBase
    public final void runTask() {
        NovelAdFragment novelAdFragment = this.fragment;
        switch (this.caseIndex) {
            case 0:
                FragmentActivity activity = novelAdFragment.getActivity();
                // If the fragment has no activity, for example after detaching, the task does
                // nothing; a host of another type would fail the cast.
                if (activity != null) {
                    ((NovelPlayActivity) activity).toOld();
                    return;
                }
                return;
            default:
                FragmentActivity activity2 = novelAdFragment.getActivity();
                if (activity2 != null) {
                    ((NovelPlayActivity) activity2).toNext();
                    return;
                }
                return;
        }
    }
}
