/*
 * A task for the reader activity whose mode picks one of three actions: mode 0 raises the text
 * size by one step, mode 1 lowers it, and mode 2 loads data. A size change updates the seek bar,
 * the settings bean, the stored preferences and the size label together. The one-argument
 * constructor sets mode 2 and uses the base class's no-argument constructor; the two-argument one
 * passes 300L to it.
 */
package app.novel.ui;

import com.example.syvanix.bean.novel.NovelSetBean;
import com.example.syvanix.function.novel.NovelPlayActivity;

import app.config.AppPrefs;
import app.ui.carousel.EpisodeTaskBase;

public final class NovelTextSizeTask extends EpisodeTaskBase {
      public final int mode;
    public final NovelPlayActivity activity;

    @Override
    public final void runTask() {
      switch (this.mode) {
        case 0: {
            // Seek bar steps 0..6 map to text sizes 14..26.
            int progress = activity.getBinding().seekBar.getProgress() + 1;
            // The step is capped at 6. Progress 5 becomes 6, giving size 6*2+14=26; at progress 6
            // the computed 7 fails the check and nothing changes.
            if (progress <= 6) {
                NovelSetBean novelSetBean2 = activity.settings;
                if (novelSetBean2 != null) {
                    novelSetBean2.setTextSize(progress * 2 + 14);
                }

                activity.getBinding().seekBar.setProgress(progress);
                NovelSetBean novelSetBean3 = activity.settings;
                if (novelSetBean3 != null) {
                     // The preferences and the label change only when settings exist, but the seek
                     // bar moves either way.
                     AppPrefs.INSTANCE.setNovelSet(novelSetBean3);
                    String valueOf = String.valueOf(progress * 2 + 14);
                    activity.getBinding().textSix.setText(valueOf);
                }
            }

            break;
        }
        case 1: {
            int progress = activity.getBinding().seekBar.getProgress() - 1;
            // Progress 0 gives -1 and is rejected, so the size stops at 14. Progress 3 becomes 2,
            // giving size 18.
            if (progress >= 0) {
                NovelSetBean novelSetBean = activity.settings;
                if (novelSetBean != null) {
                    novelSetBean.setTextSize(progress * 2 + 14);
                }

                activity.getBinding().seekBar.setProgress(progress);
                NovelSetBean novelSetBean1 = activity.settings;
                if (novelSetBean1 != null) {
                    AppPrefs.INSTANCE.setNovelSet(novelSetBean1);
                    String valueOf = String.valueOf(progress * 2 + 14);
                    activity.getBinding().textSix.setText(valueOf);
                }
            }

            break;
        }
        default:
            // detailPending chooses between loading only the current chapter and fetching all
            // network data.
            if (activity.detailPending) {
                activity.loadCurrentChapter();
            } else {
                activity.getAllNetData();
            }
            break;
      }
    }

    public NovelTextSizeTask(NovelPlayActivity activity) {
      super();
        this.mode = 2;
        this.activity = activity;
    }

    public NovelTextSizeTask(NovelPlayActivity activity, int mode) {
      super(300L);
        this.mode = mode;
        this.activity = activity;
    }
}
