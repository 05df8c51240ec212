/*
 * Click listener whose index, fixed at construction, picks the action: 0 starts the activity's
 * search, and any other value finishes the activity. The clicked view argument is ignored, so one
 * instance behaves the same on any view.
 */
package app.novel.ui;

import android.view.View;

import com.example.syvanix.function.novel.NovelSearchActivity;

/**
 * 2 种点击处理
 *   case 0 — 开始搜索
 *   其他   — 关闭页面
 */
public final class NovelSearchClickListener implements View.OnClickListener {
    private final NovelSearchActivity activity;
    private final int index;

    public NovelSearchClickListener(NovelSearchActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override public void onClick(View view) {
        NovelSearchActivity activity = this.activity;
        // Only 0 is special; 1, -1 or any other int closes the page.
        switch (index) {
            case 0: {
                NovelSearchActivity.Companion companion = NovelSearchActivity.Companion;
                activity.startSearch();
                break;
            }
            default: {
                NovelSearchActivity.Companion companion2 = NovelSearchActivity.Companion;
                activity.finish();
                break;
            }
        }
    }
}
