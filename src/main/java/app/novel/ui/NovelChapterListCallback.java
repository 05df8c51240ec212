/*
 * Handles the two network responses of the reader's opening load; the mode given at construction
 * picks which one invoke expects. Any mode other than 0 reads a book-details response, stores the
 * first book's details on the activity, then fetches chapters with a new mode-0 instance of this
 * class. Mode 0 puts the chapter list into the shared NovelPager and calls the activity's
 * loadLockData. Any failure step releases the loading dialog and shows the lock bar, which ends
 * the chain there.
 */
package app.novel.ui;

import com.example.syvanix.bean.novel.BookListRes;
import com.example.syvanix.bean.novel.NovelDetailsBean;
import com.example.syvanix.bean.novel.NovelResponse;
import com.example.syvanix.function.novel.NovelPlayActivity;

import java.util.List;

import kotlin.Unit;
import app.callbacks.Callbacks;
import app.dialog2.LoadingDialogManager;
import app.novel.NovelChapterLoader;
import app.novel.NovelPager;

/**
 * The mode must match the response type passed to invoke, because each branch casts its argument
 * with no type check.
 */
public final class NovelChapterListCallback implements Callbacks.ContentLambda {
    public final NovelPlayActivity activity;
    public final int mode;

    public NovelChapterListCallback(NovelPlayActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // app.callbacks.Callbacks.ContentLambda
    public final Object invoke(Object invoke) {
    switch (this.mode) {
    /**
     * Stores the loaded novel chapter list and triggers the next loading step.
     * 功能：保存加载到的小说章节列表并触发下一步加载。
     */
        case 0:

            NovelResponse.NovelZjListRes novelZjListRes = (NovelResponse.NovelZjListRes) invoke;
            NovelPlayActivity.Companion companion = NovelPlayActivity.Companion;
            Integer code;
            // The check short-circuits, so a null response, a missing code and any code other than
            // 0 all count as failure.
            if (novelZjListRes == null || (code = novelZjListRes.getCode()) == null || code.intValue() != 0) {

                // On failure the chain stops here: the loading dialog is released and the lock bar
                // shown.
                LoadingDialogManager loadingDialogManager =
                        LoadingDialogManager.INSTANCE;
                loadingDialogManager.release();
                this.activity.setLockBarVisible(true);
                break;

            } else {

                // The chapters are stored in NovelPager before loadLockData is called, so the list
                // is already in place when the activity takes its next step.
                NovelPager.INSTANCE.setChapters(novelZjListRes.getData());
                activity.loadLockData();
                break;

            }
    /**
     * Handles the loaded novel book data and requests its chapter list.
     * 功能：处理加载到的小说详情数据，并请求章节列表。
     */
        default:

            BookListRes novelbookres = (BookListRes) invoke;
            NovelPlayActivity.Companion companion2 = NovelPlayActivity.Companion;
            Integer code2;
            // Success needs a non-null response, code 0 and non-null data. Anything else goes to
            // the final else branch.
            if (novelbookres != null && (code2 = novelbookres.getCode()) != null && code2.intValue() == 0 && novelbookres.getData() != null) {

                BookListRes.BookList data;
                List<BookListRes.BookInfo> arrayList;
                if ((data = novelbookres.getData()) == null) {
                    arrayList = null;
                } else {
                    arrayList = data.getBooks();
                }
                // An empty or missing book list ends the chain the same way a failed response
                // does.
                if (arrayList == null || arrayList.isEmpty()) {

                    LoadingDialogManager loadingDialogManager2 =
                            LoadingDialogManager.INSTANCE;
                    loadingDialogManager2.release();
                    activity.setLockBarVisible(true);
                    break;

                } else {

                    // Only the first book is used. For books [A, B], the details and source come
                    // from A.
                    BookListRes.BookList bookList = novelbookres.getData();
                    List<BookListRes.BookInfo> books = bookList != null ? bookList.getBooks() : null;
                    BookListRes.BookInfo info = books != null ? books.get(0) : null;
                    NovelDetailsBean bean = info != null ? info.getNovelDetailsBean() : null;

                    // The details are stored on the activity even when null.
                    activity.novelDetails = bean;

                    String source;
                    // The fixed source string is used when the details or their source are
                    // missing.
                    if (bean == null || (source = bean.getSource()) == null) {
                        source = "wtzw";
                    }
                    // The new instance is built in mode 0, so the chapter-list response returns to
                    // the first branch of this class.
                    NovelChapterLoader.INSTANCE
                            .fetchBook(activity.bookId,
                                    source,
                                    new NovelChapterListCallback(activity, 0));
                    break;
                }

            } else {

                LoadingDialogManager loadingDialogManager3 =
                        LoadingDialogManager.INSTANCE;
                loadingDialogManager3.release();
                activity.setLockBarVisible(true);
                break;

            }
    }
        // Every branch breaks out to here, so invoke always returns Kotlin's Unit.
        return Unit.INSTANCE;
	}
}
