/*
 * Either applies one page of book-list results to a category list screen or encodes one byte into
 * a URL-style string, chosen by caseIndex. Case 0 advances paging, appends or replaces the shown
 * items, and closes the loading and refresh UI. The other case appends the byte as itself, as '+'
 * or percent-encoded.
 */
package app.novel.ui;

import com.example.syvanix.bean.novel.BookListRes;
import com.example.syvanix.function.novel.NovelByTypeActivity;

import java.util.Collection;
import java.util.List;

import codecs.StringUtil;
import app.dialog2.LoadingDialogManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BookListHandler implements Function1<Object, Unit> {
    public final int caseIndex;
    /**
     * A NovelByTypeActivity in case 0 and the StringBuilder being filled otherwise; a wrong type
     * fails with ClassCastException.
     */
    public final Object target;
    /**
     * In case 0 it clears the list before appending; in the other case it writes a space byte as
     * '+'.
     */
    public final boolean reset;

    public BookListHandler(int caseIndex, Object target, boolean reset) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.reset = reset;
    }

    @Override
    public final Unit invoke(Object p) {

        boolean reset = this.reset;
        Object target = this.target;

        switch (this.caseIndex) {
            case 0:
            BookListRes it = (BookListRes) p;

            NovelByTypeActivity.Companion novelByTypeCompanion = NovelByTypeActivity.Companion;
            NovelByTypeActivity novelByTypeActivity = (NovelByTypeActivity) target;
            Integer code;
            // Success needs a non-null response, code 0 and non-null data; anything else takes the
            // failure branch.
            if (it != null && (code = it.getCode()) != null && code.intValue() == 0 && it.getData() != null) {
                BookListRes.BookList data = it.getData();
                List<BookListRes.BookInfo> books;
                int size;
                if (data != null && (books = data.getBooks()) != null) {
                    size = books.size();
                } else {
                    size = 0;
                }
                // A full page is 20 books: 20 or more advances page and keeps load-more on, while
                // 19 or a missing list turns it off.
                if (size < 20) {
                    novelByTypeActivity.getBinding().refreshLayout.setEnableLoadMore(false);
                } else {
                    novelByTypeActivity.page++;
                    novelByTypeActivity.getBinding().refreshLayout.setEnableLoadMore(true);
                }
                BookListRes.BookList data2 = it.getData();
                if (data2 != null) {
                    List<BookListRes.BookInfo> books2 = data2.getBooks();
                    if (books2 != null) {
                        // The clear only runs once a book list has arrived, so a failed refresh
                        // leaves the old items shown.
                        if (reset) {
                            novelByTypeActivity.items.clear();
                        }
                        novelByTypeActivity.items.addAll((Collection) books2);
                        novelByTypeActivity.getAdapter().setItems(novelByTypeActivity.items);
                    }
                }
            } else {
                novelByTypeActivity.getBinding().refreshLayout.setEnableLoadMore(false);
            }
            // This runs on both branches, so the dialog and both refresh indicators stop even
            // after a failed response.
            LoadingDialogManager.INSTANCE.getClass();
            LoadingDialogManager.release();
            novelByTypeActivity.getBinding().refreshLayout.finishRefresh();
            novelByTypeActivity.getBinding().refreshLayout.finishLoadMore();
            return Unit.INSTANCE;

            default:
            Byte b = (Byte) p;

            byte octet = b;
            StringBuilder buffer = (StringBuilder) target;
            // Set membership is tested first, so a byte in either set is kept as itself even when
            // reset is true.
            if (StringUtil.unreserved.contains(b) || StringUtil.extraSafe.contains(b)) {
                buffer.append((char) octet);
            } else if (reset && octet == ' ') {
                buffer.append('+');
            } else {
                buffer.append(StringUtil.percentEncode(octet));
            }
            return Unit.INSTANCE;
        }
    }
}
