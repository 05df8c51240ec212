package app.novel.ui;

import com.example.syvanix.function.novel.NovelPlayActivity;

import callbacks.NoArgLambda;
import common.UnitValue;
import dispatch.NovelPlayRunnable;

public final class NovelPlayPostAction implements NoArgLambda {
    private final NovelPlayActivity activity;
    private final long bookId;

    public NovelPlayPostAction(long bookId, NovelPlayActivity activity) {
        this.activity = activity;
        this.bookId = bookId;
    }

    @Override public Object invoke() {
        NovelPlayCompanion companion = NovelPlayActivity.Companion;
        NovelPlayActivity activity = this.activity;
        // Posting through contentView queues NovelPlayRunnable for the UI thread, so it runs later
        // rather than inside this call.
        activity.getBinding().contentView.post(new NovelPlayRunnable(bookId, activity));
        return UnitValue.INSTANCE;
    }
}
