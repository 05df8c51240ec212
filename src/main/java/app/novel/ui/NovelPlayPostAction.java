/*
 * Kotlin callback that, when invoked, queues a NovelPlayRunnable carrying the stored book id and
 * activity onto the binding's textFour view, then returns Unit.
 */
package app.novel.ui;

import com.example.syvanix.function.novel.NovelPlayActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import dispatch.NovelPlayRunnable;

public final class NovelPlayPostAction implements Function0<Unit> {
    private final NovelPlayActivity activity;
    private final long bookId;

    public NovelPlayPostAction(long bookId, NovelPlayActivity activity) {
        this.activity = activity;
        this.bookId = bookId;
    }

    @Override public Unit invoke() {
        NovelPlayActivity.Companion companion = NovelPlayActivity.Companion;
        NovelPlayActivity activity = this.activity;
        // post returns at once; the runnable runs later on the main thread, not inside invoke.
        activity.getBinding().textFour.post(new NovelPlayRunnable(bookId, activity));
        return Unit.INSTANCE;
    }
}
