/*
 * Receives a chapter-content response, lays the text out into pages through NovelPager and
 * refreshes the reader pages in the activity. Both branches run the same code, so mode does not
 * change behaviour. The chapter and volume names come from the chapter bean that NovelPager
 * already holds for chapterId, with empty strings when it is missing. For every response, null
 * included, it may release the loading dialog and then clears the activity's isLoadingChapters
 * flag.
 */
package app.novel.ui;

import com.example.syvanix.bean.novel.NovelResponse;
import com.example.syvanix.bean.novel.NovelZjBean;
import com.example.syvanix.bean.novel.NovelZjContentBean;
import com.example.syvanix.function.novel.NovelPlayActivity;

import kotlin.Unit;
import app.callbacks.Callbacks;
import app.dialog2.LoadingDialogManager;
import app.novel.NovelPager;

public final class NovelContentLoadCallback implements Callbacks.ContentLambda {
    /**
     * chapterId is used both to look up the chapter bean and to tag the pages that paginateChapter
     * builds.
     */
    public final long chapterId;
    public final NovelPlayActivity activity;
    /**
     * When false, this callback leaves the loading dialog open.
     */
    public final boolean dismissLoading;
    public final int mode;

    public NovelContentLoadCallback(long chapterId, NovelPlayActivity activity, boolean dismissLoading, int mode) {
        this.mode = mode;
        this.chapterId = chapterId;
        this.activity = activity;
        this.dismissLoading = dismissLoading;
    }

    @Override // app.callbacks.Callbacks.ContentLambda
    public final Object invoke(Object invoke) {
    switch (this.mode) {
    /**
     * Paginates the loaded chapter content for display and refreshes the reader pages.
     * 功能：对加载到的章节内容分页排版，并刷新阅读页面。
     */
        case 0:

            NovelResponse.NovelZjContentBeanRes novelZjContentBeanRes = (NovelResponse.NovelZjContentBeanRes) invoke;
            NovelPlayActivity.Companion companion = NovelPlayActivity.Companion;
            if (novelZjContentBeanRes != null) {
                // The long is boxed once, and the same Long is passed to getChapterBean and
                // paginateChapter.
                Long chapterIdObj = this.chapterId;
                Integer code = novelZjContentBeanRes.getCode();
                // Only code 0 lays out and refreshes the pages. A missing or nonzero code skips
                // both but still runs the cleanup below.
                if (code != null && code.intValue() == 0) {
                    NovelZjBean zjBean = NovelPager.INSTANCE.getChapterBean(chapterIdObj);
                    NovelZjContentBean data = novelZjContentBeanRes.getData();
                    // content stays null when the response has no data, and it is passed to
                    // paginateChapter as is.
                    String content = data != null ? data.getContent() : null;
                    String chapterName;
                    // A missing bean or a null name becomes "", so paginateChapter always gets
                    // non-null chapter and volume names.
                    if (zjBean == null || (chapterName = zjBean.getChaptername()) == null) {
                        chapterName = "";
                    }
                    String volumeName;
                    if (zjBean == null || (volumeName = zjBean.getVolumename()) == null) {
                        volumeName = "";
                    }
                    NovelPager.INSTANCE.paginateChapter(content, chapterName, volumeName, chapterIdObj);
                    // The refresh comes after pagination, so the pager reads the pages just built.
                    activity.refPagerData(true);
                }
            }
            // This cleanup runs for null, failed and successful responses alike.
            if (this.dismissLoading) {
                LoadingDialogManager loadingDialogManager =
                        LoadingDialogManager.INSTANCE;
                loadingDialogManager.release();
            }
            // The flag is cleared in every outcome, and only after the optional dialog release.
            activity.isLoadingChapters = false;
            break;
    /**
     * Handles the loaded chapter content the same way as mode 0.
     * 功能：与模式 0 相同地处理加载到的章节内容。
     */
        default:
            NovelResponse.NovelZjContentBeanRes novelZjContentBeanRes2 = (NovelResponse.NovelZjContentBeanRes) invoke;
            NovelPlayActivity.Companion companion2 = NovelPlayActivity.Companion;
            if (novelZjContentBeanRes2 != null) {
                Long chapterIdObj2 = this.chapterId;
                Integer code2 = novelZjContentBeanRes2.getCode();
                if (code2 != null && code2.intValue() == 0) {
                    NovelZjBean zjBean2 = NovelPager.INSTANCE.getChapterBean(chapterIdObj2);
                    NovelZjContentBean data2 = novelZjContentBeanRes2.getData();
                    String content2 = data2 != null ? data2.getContent() : null;
                    String chapterName2;
                    if (zjBean2 == null || (chapterName2 = zjBean2.getChaptername()) == null) {
                        chapterName2 = "";
                    }
                    String volumeName2;
                    if (zjBean2 == null || (volumeName2 = zjBean2.getVolumename()) == null) {
                        volumeName2 = "";
                    }
                    NovelPager.INSTANCE.paginateChapter(content2, chapterName2, volumeName2, chapterIdObj2);
                    activity.refPagerData(true);
                }
            }
            // Same order as mode 0: the optional dialog release first, then the flag reset.
            if (this.dismissLoading) {
                LoadingDialogManager loadingDialogManager2 =
                        LoadingDialogManager.INSTANCE;
                loadingDialogManager2.release();
            }
            activity.isLoadingChapters = false;
            break;
    }
        // Both branches end here and return Kotlin's Unit.
        return Unit.INSTANCE;
	}
}
