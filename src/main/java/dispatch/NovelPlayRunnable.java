package dispatch;

import app.novel.NovelPager;

import com.example.syvanix.function.novel.NovelPlayActivity;

/** Shows chapter chapterId, once its pages are loaded, in the reader from its current page. */
public final class NovelPlayRunnable implements Runnable {
    private final long chapterId;
    private final NovelPlayActivity activity;

    public NovelPlayRunnable(long chapterId, NovelPlayActivity activity) {
        this.chapterId = chapterId;
        this.activity = activity;
    }

    @Override
    public void run() {
        NovelPager.currentChapterId = chapterId;
        activity.showEpisodes(NovelPager.INSTANCE.getCurrentIndex(), false);
    }
}
