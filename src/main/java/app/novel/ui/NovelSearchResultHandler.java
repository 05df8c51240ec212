/*
 * Handles a search response for NovelSearchActivity, with the branch chosen by an index fixed at
 * construction. Both branches act only on a non-null response whose code is 0 and whose data and
 * books are non-null. Whatever the outcome, both then release the LoadingDialogManager dialog and
 * return Unit. Branch 0 passes the books list itself to the adapter and sets isLoading; other
 * indexes copy the books into searchItems and pass that list instead. Only branch 0 shows an error
 * toast.
 */
package app.novel.ui;

import android.widget.Toast;

import com.example.syvanix.bean.novel.BookListRes;
import com.example.syvanix.function.novel.NovelSearchActivity;
import com.shortbox.drama.R;

import callbacks.ContentLambda;
import common.UnitValue;
import app.dialog2.LoadingDialogManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 处理 BookListRes 结果，两种分支
 *   case 0 — 成功时写入 adapter，失败时提示错误
 *   其他   — 成功时替换 {@code searchItems} 并写入 adapter
 */
public final class NovelSearchResultHandler implements ContentLambda {
    private final NovelSearchActivity activity;
    private final int index;

    public NovelSearchResultHandler(NovelSearchActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override public Object invoke(Object obj) {
        NovelSearchActivity activity = this.activity;
        switch (index) {
            case 0: {
                NovelSearchCompanion companion = NovelSearchActivity.Companion;
                if (obj != null) {
                    BookListRes bookListRes = (BookListRes) obj;
                    Integer code = bookListRes.getCode();
                    // A null code is handled like a non-zero one, so code 1 or null shows the
                    // toast. Code 0 with null data or null books does nothing.
                    if (code != null && code.intValue() == 0) {
                        BookListRes.BookList data = bookListRes.getData();
                        if (data != null) {
                            List<BookListRes.BookInfo> books = data.getBooks();
                            if (books != null) {
                                activity.isLoading = true;
                                activity.getAdapter().setData(books);
                            }
                        }
                    } else {
                        // Any exception from showing the toast is swallowed, so the dialog release
                        // below still runs.
                        try {
                            Toast.makeText(activity, activity.getResources().getString(R.string.nov_search_err), Toast.LENGTH_SHORT).show();
                        } catch (Exception unused) {
                        }
                    }
                }
                LoadingDialogManager.INSTANCE.getClass();
                LoadingDialogManager.release();
                return UnitValue.INSTANCE;
            }
            default: {
                NovelSearchCompanion companion2 = NovelSearchActivity.Companion;
                if (obj != null) {
                    BookListRes bookListRes2 = (BookListRes) obj;
                    Integer code2 = bookListRes2.getCode();
                    // Here a failed code shows nothing, and the list keeps its old contents.
                    if (code2 != null && code2.intValue() == 0) {
                        BookListRes.BookList data2 = bookListRes2.getData();
                        if (data2 != null) {
                            List<BookListRes.BookInfo> books2 = data2.getBooks();
                            if (books2 != null) {
                                // Clearing first replaces the list rather than appending to it: 5
                                // old items plus 3 results leave 3.
                                activity.searchItems.clear();
                                ArrayList<BookListRes.BookInfo> arrayList = activity.searchItems;
                                arrayList.addAll(books2);
                                activity.getAdapter().setData(arrayList);
                            }
                        }
                    }
                }
                LoadingDialogManager.INSTANCE.getClass();
                LoadingDialogManager.release();
                return UnitValue.INSTANCE;
            }
        }
    }
}
