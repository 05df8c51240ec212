/*
 * A single click listener serves many controls of the novel detail activity; the constructor's
 * mode picks the action. Modes 0 to 7 toggle the intro length, close the page, load ads, share
 * text, open the reader, show the chapter list, save or remove the record, and dismiss a dialog.
 * Any other mode plays a reward video and reports two events. The state lives in the activity's
 * fields, such as chapterList, lastRecord, playRecord and recordDao, which this class reads and
 * writes directly.
 */
package app.novel.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.syvanix.bean.SaveDao;
import com.example.syvanix.bean.SaveShortPlay;
import com.example.syvanix.bean.novel.NovelZjBean;
import com.example.syvanix.function.novel.NovelMsgActivity;
import com.example.syvanix.function.novel.NovelPlayActivity;
import com.shortbox.drama.R;

import kotlin.Pair;
import ads.reporting.AdEventReporter;
import app.novel.NovelPager;

public final class NovelMsgClickListener implements View.OnClickListener {

    public final NovelMsgActivity activity;
    public final int mode;

    public NovelMsgClickListener(NovelMsgActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

    switch (this.mode) {
    /**
     * Toggles the detail introduction between collapsed and expanded lines.
     * 功能：切换详情页简介区域的展开和收起状态。
     */
        case 0:

            // Any max above 6 counts as expanded. A max of 20 collapses to 6, and a max of 6 or
            // less expands to 20.
            if (activity.getBinding().introText.getMaxLines() > 6) {
                activity.getBinding().introText.setMaxLines(6);
            } else {
                activity.getBinding().introText.setMaxLines(20);
            }

            break;
    /**
     * Finishes the current activity when the page close button is clicked.
     * 功能：点击页面关闭按钮后结束当前页面。
     */
        case 1:

            activity.finish();
            break;
        case 2:

            // Mode 2 only delegates to the activity's loadAdData.
            activity.loadAdData();
            break;
    /**
     * Shares the app download link.
     * 功能：分享应用下载链接。
     */
        case 3:

            // This is a plain-text ACTION_SEND wrapped in a chooser, so the user picks the target
            // app.
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.TEXT", "来Micro Drama免费看小说和短剧，点链接下载：https://play.google.com/store/apps/details?id=com.shortbox.drama&hl=zh");
            activity.startActivity(Intent.createChooser(intent, "Micro Drama"));
            // Share text advertises the app for novel and short drama reading.
            break;
    /**
     * Opens novel chapters from the start and navigates to the latest record when chapter data is ready.
     * 功能：从头阅读和继续阅读都会先读取章节信息，准备好后再进入阅读页。
     */
        case 4:

            // The layout metrics come from the activity's view and are set on NovelPager before
            // the chapters are stored.
            NovelPager.INSTANCE.updateLayoutMetrics(activity.getSetMsView());
            NovelPager.INSTANCE.
                    setChapters(activity.chapterList  );
            SaveShortPlay saveShortPlay = activity.lastRecord;
            Object zjBean = null;
            // The resume index comes from the last record; with no record it starts at chapter 0.
            int size = saveShortPlay != null ? saveShortPlay.seeIndex  : 0;

            if (  NovelPager.INSTANCE.chapters.size() > 0) {
                // The index is range-checked. With 10 chapters and seeIndex 12 the lookup is
                // skipped, and the fallback below picks chapter 0.
                if (size < NovelPager.INSTANCE.chapters .size()) {

                    zjBean = NovelPager.INSTANCE.chapters.

                            get(size) ;
                }

            }
            if (zjBean == null) {
                if (  NovelPager.INSTANCE.chapters.size() > 0) {

                    zjBean = NovelPager.INSTANCE.chapters.

                            get(0) ;
                }
            }
            NovelZjBean zjBean2 = (NovelZjBean) zjBean;
            // With an empty chapter list no chapter is found and the reader does not start.
            if (zjBean2 != null) {
                // A null chapter id is passed as 0, and the page index is 0 when there is no last
                // record.
                NovelPlayActivity.Companion.
                        start(activity, activity.getBookid(),zjBean2.getChapterid() != null ? zjBean2.getChapterid() : 0, activity.lastRecord != null ? activity.lastRecord.seePagerIndex : 0);
            }

            break;
    /**
     * Shows the chapter list when novel chapters are loaded.
     * 功能：章节列表成功加载后展示章节列表。
     */
        case 5:

            // With no chapters loaded the tap does nothing.
            if (activity.chapterList.size() > 0) {
                activity.showZjListDialog();
            }

            break;
    /**
     * Saves or removes the current novel from the local records.
     * 功能：收藏或取消收藏小说，结果会同步保存到本地记录。
     */
        case 6:

            // Without details the tap is ignored. playRecord doubles as the saved flag: null means
            // not saved, so the tap adds a record, otherwise it deletes it.
            if (activity.detailsBean  != null) {
                if (activity.playRecord == null) {
                    activity.getBinding().saveButton.setBackgroundResource(R.mipmap.nv_save_ok);
                    activity.playRecord =
                            new SaveShortPlay(activity.detailsBean , 0, activity.chapterList.size(),  NovelPager.INSTANCE.currentIndex  , "2");
                    SaveDao saveDao = activity.recordDao;
                    // With a null recordDao the icon and playRecord still change, but nothing is
                    // written.
                    if (saveDao != null) {
                        saveDao.addData(activity.playRecord);
                    }
                    Toast.makeText(activity, activity.getResources().getString(R.string.nov_save_suc), Toast.LENGTH_SHORT).show();
                } else {
                    SaveDao saveDao2 = activity.recordDao;
                    if (saveDao2 != null) {
                        saveDao2.deleteData(activity.playRecord);
                    }
                    // Only saving shows a toast; removal just clears the record and resets the
                    // icon.
                    activity.playRecord = null;
                    activity.getBinding().saveButton.setBackgroundResource(R.mipmap.nv_save);
                }
            }

            break;
    /**
     * Dismisses the current dialog.
     * 功能：关闭当前弹窗。
     */
        case 7:

            // The null check makes the tap harmless when no dialog was created.
            if (activity.jsDialog != null) {
                activity.jsDialog.dismiss();
            }

            break;
    /**
     * Opens a reward video for chapter unlock and reports the tap.
     * 功能：章节解锁时播放激励广告，并上报点击事件。
     */
        default:
            // Every mode outside 0 to 7 ends up here. The video is requested first, then two
            // events are sent, the second with the book id as a string.
            activity.adUtils.getValue().showRewardVideo();
            AdEventReporter.INSTANCE.trackEvent("novels_ad_scene", new Pair[]{new Pair<>("position", "chapter_unlock")});
            long bookId = activity.getBookid();
            AdEventReporter.INSTANCE.trackEvent("novels_detail", new Pair[]{new Pair<>("action", "pop_unlock_click"), new Pair<>("novels_id", String.valueOf(bookId))});
            break;
    }
    }
}
