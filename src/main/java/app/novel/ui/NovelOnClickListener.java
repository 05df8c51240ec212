/*
 * A click listener whose mode chooses between swallowing the click (mode 0), dismissing every
 * loading dialog (mode 1) or returning without effect.
 */
package app.novel.ui;

import android.view.View;

import app.dialog2.LoadingDialog;
import com.example.syvanix.function.novel.NovelPlayActivity;

public final class NovelOnClickListener implements View.OnClickListener {
    public final int mode;

     public NovelOnClickListener(int mode) {
        this.mode = mode;
    }

    private final void consumeClick(View view) {}

    @Override
    public final void onClick(View view) {
    switch (this.mode) {
    /**
     * Consumes the click without any further action.
     * 功能：仅消费点击事件，不做其他处理。
     */
        case 0:

            // Only the Companion is read, so the click is consumed with no visible action.
            NovelPlayActivity.Companion companion = NovelPlayActivity.Companion;
            break;
    /**
     * Dismisses the loading dialog.
     * 功能：关闭加载弹窗。
     */
        case 1:

            LoadingDialog.INSTANCE.dismissAll();

            break;
        // Any other mode returns at once.
        default:

            return;
    }
	}
}
