/*
 * Keeps the pager slots on either side of the current one in step with the reader, or, in its
 * other mode, ends a chapter-loading pass. Case 0 finds the slots one before and one after
 * pagerPosition modulo 7, wrapping at the list ends. It gives each slot a mode one above or below
 * NovelPager.pageMarker and asks the activity to fetch that slot's chapter when it differs from
 * NovelPager.currentChapterId.
 */
package app.novel.ui;

import com.example.syvanix.function.novel.NovelPlayActivity;

import java.util.ArrayList;

import app.dialog2.LoadingDialogManager;
import app.novel.NovelPager;

public final class AutoPageRunnable implements Runnable {
    /**
     * Host activity; its fragments, pager position and flags are read and written on each run.
     */
    public final NovelPlayActivity activity;
    /**
     * In case 0, true updates both adjacent slots; in the other case, true also releases the
     * loading dialog.
     */
    public final boolean flag;
    public final int caseIndex;

    public AutoPageRunnable(NovelPlayActivity novelPlayActivity, boolean z, int i) {
        this.caseIndex = i;
        this.activity = novelPlayActivity;
        this.flag = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean z = this.flag;
        NovelPlayActivity novelPlayActivity = this.activity;
        switch (this.caseIndex) {
            case 0:
                // An empty list leaves no valid slot for the index arithmetic below, so nothing is
                // updated.
                if (novelPlayActivity.getFragments().size() == 0) {
                    return;
                }
                ArrayList arrayList = (ArrayList) novelPlayActivity.getFragments();
                try {
                    if (z) {
                        // The next slot wraps to 0 past the end: pagerPosition 13 gives 13 % 7 =
                        // 6, then 7, which becomes 0 when the list holds 7 fragments.
                        int i = novelPlayActivity.pagerPosition % 7;
                        int i2 = i + 1;
                        if (i2 >= arrayList.size()) {
                            i2 = 0;
                        }
                        NovelAdFragment novelAdFragment = (NovelAdFragment) arrayList.get(i2);
                        NovelPager.INSTANCE.getClass();
                        novelAdFragment.setPlayMode(NovelPager.pageMarker + 1);
                        // There is no return here, so when both adjacent slots hold other
                        // chapters, two fetches are made.
                        if (NovelPager.currentChapterId != ((NovelAdFragment) arrayList.get(i2)).getChapterId()) {
                            novelPlayActivity.getNetData(false, ((NovelAdFragment) arrayList.get(i2)).getChapterId());
                        }
                        // The previous slot wraps to the last index: pagerPosition 14 gives 0 - 1
                        // = -1, so size - 1 is used.
                        int i3 = (novelPlayActivity.pagerPosition % 7) - 1;
                        if (i3 < 0) {
                            i3 = arrayList.size() - 1;
                        }
                        ((NovelAdFragment) arrayList.get(i3)).setPlayMode(NovelPager.pageMarker - 1);
                        if (NovelPager.currentChapterId != ((NovelAdFragment) arrayList.get(i3)).getChapterId()) {
                            novelPlayActivity.getNetData(false, ((NovelAdFragment) arrayList.get(i3)).getChapterId());
                            return;
                        }
                        return;
                    }
                    // With the flag off, only one side is updated: the next slot while
                    // lockBarVisible is set, the previous one otherwise.
                    if (novelPlayActivity.lockBarVisible) {
                        int i4 = novelPlayActivity.pagerPosition % 7;
                        int i5 = i4 + 1;
                        if (i5 >= arrayList.size()) {
                            i5 = 0;
                        }
                        NovelAdFragment novelAdFragment2 = (NovelAdFragment) arrayList.get(i5);
                        NovelPager.INSTANCE.getClass();
                        novelAdFragment2.setPlayMode(NovelPager.pageMarker + 1);
                        if (NovelPager.currentChapterId != ((NovelAdFragment) arrayList.get(i5)).getChapterId()) {
                            novelPlayActivity.getNetData(false, ((NovelAdFragment) arrayList.get(i5)).getChapterId());
                            return;
                        }
                        return;
                    }
                    int i6 = novelPlayActivity.pagerPosition % 7;
                    int i7 = i6 - 1;
                    if (i7 < 0) {
                        i7 = arrayList.size() - 1;
                    }
                    NovelAdFragment novelAdFragment3 = (NovelAdFragment) arrayList.get(i7);
                    NovelPager.INSTANCE.getClass();
                    novelAdFragment3.setPlayMode(NovelPager.pageMarker - 1);
                    if (NovelPager.currentChapterId != ((NovelAdFragment) arrayList.get(i7)).getChapterId()) {
                        novelPlayActivity.getNetData(false, ((NovelAdFragment) arrayList.get(i7)).getChapterId());
                        return;
                    }
                    return;
                } catch (Exception unused) {
                    return;
                }
            default:
                novelPlayActivity.isLoadingChapters = false;
                // The flag only decides whether the dialog is released; isLoadingChapters is
                // cleared either way.
                if (z) {
                    LoadingDialogManager.INSTANCE.getClass();
                    LoadingDialogManager.release();
                    return;
                }
                return;
        }
    }
}
