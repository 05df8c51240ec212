/*
 * Lists novels in one of two modes chosen by an integer type. Type 0 shows reading-history records
 * from a local save database, newest first. Any other type shows the books of a book list passed
 * in the launching intent as JSON. startActivity packs the type and the list into the intent.
 * onCreate restores the list, sets the title, and fills the matching lazily built adapter and its
 * item click listener. onResume reports a show event named after the same title.
 */
package com.example.syvanix.function.novel;


import ads.mediation.LazyFactory;

import app.listener.ClickListenerAdapter;

import androidx.core.view.ViewCompat;

import ui.binding.ImageListBinding;

import app.novel.ui.NovelMoreAdapter;
import app.novel.ui.EmptyHolder;
import app.novel.ui.NovelBookAdapter;
import app.novel.ui.NovelMoreClickListener;
import app.novel.ui.NovelMoreListProvider;

import app.config.NoOpHolder;
import app.config.GlobalState;

import app.adapter.BaseItemAdapter;

import kotlin.Lazy;
import kotlin.Pair;

import ads.reporting.AdEventReporter;

import app.main.AppCallbacks;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.syvanix.bean.SaveDao;
import com.example.syvanix.bean.SaveDatabase;
import com.example.syvanix.bean.SaveShortPlay;
import com.example.syvanix.bean.novel.BookListRes;
import com.example.syvanix.function.BaseActivity2;
import com.google.gson.Gson;
import com.shortbox.drama.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NovelMoreListActivity extends BaseActivity2 {
    @NotNull
    public static final EmptyHolder Companion = new EmptyHolder();

    public BookListRes.BookList bookList;

    /** Type 0 lists the reading history; any other type lists the books of data. */
    public static void startActivity(@NotNull Activity activity, int type, @Nullable BookListRes.BookList data) {
        Intent intent = new Intent(activity, NovelMoreListActivity.class);
        intent.putExtra("type", type);
        // Gson writes a null list as the JSON literal null, which reads back as null in onCreate.
        // Book mode then shows the title "-" and hands null to the adapter.
        intent.putExtra("data", new Gson().toJson(data));
        activity.startActivity(intent);
    }
    public SaveDao saveDao;
    public final Lazy bindingLazy = LazyFactory.create(new NovelMoreListProvider(this, 0));
    /**
     * Read through getType, which unboxes the lazily supplied Number. A value of 0 selects history
     * mode in both onCreate and onResume.
     */
    public final Lazy typeLazy = LazyFactory.create(new NovelMoreListProvider(this, 1));
    public final Lazy historyAdapterLazy = LazyFactory.create(new NovelMoreListProvider(this, 2));
    public final Lazy bookAdapterLazy = LazyFactory.create(new NovelMoreListProvider(this, 3));

    public final ImageListBinding getBinding() {
        return (ImageListBinding) bindingLazy.getValue();
    }

    @Nullable
    public final BookListRes.BookList getData() {
        return bookList;
    }

    public final int getType() {
        return ((Number) typeLazy.getValue()).intValue();
    }

    public final void setData(@Nullable BookListRes.BookList bookList) {
        this.bookList = bookList;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        Lazy bookLazy = bookAdapterLazy;
        Lazy historyLazy = historyAdapterLazy;
        super.onCreate(bundle);
        setContentView(getBinding().getRoot());
        View mainView = findViewById(R.id.main);
        AppCallbacks appCallbacks = new AppCallbacks(7);
        int i = View.OVER_SCROLL_ALWAYS;
        ViewCompat.setOnApplyWindowInsetsListener(mainView, appCallbacks);
        try {
            // An absent or empty extra leaves bookList as it was. A JSON parse error is swallowed
            // and has the same result.
            String stringExtra = getIntent().getStringExtra("data");
            if (stringExtra != null && stringExtra.length() != 0) {
                this.bookList = new Gson().fromJson(stringExtra, BookListRes.BookList.class);
            }
        } catch (Exception ignored) {
        }
        // Fetched before the list setup. The history branch still checks it for null and passes
        // null data to the adapter when it is missing.
        this.saveDao = SaveDatabase.getDataBase(this).getRecordDao();
        NoOpHolder.INSTANCE.getClass();
        getBinding().imageFirst.setImageResource(getBackIconId());
        getBinding().imageSecond.setImageResource(R.mipmap.novel_dialog_top_bg);
        getBinding().contentLayout.setOnClickListener(new ClickListenerAdapter(this, 10));
        // Any exception in the list setup ends the remaining steps silently, leaving the screen
        // partly filled.
        try {
            getBinding().listView.setLayoutManager(new LinearLayoutManager(this));
            if (getType() == 0) {
                String string = getResources().getString(R.string.nov_history);
                getBinding().textView.setText(string);
                getBinding().listView.setAdapter((NovelMoreAdapter) historyLazy.getValue());
                ((NovelMoreAdapter) historyLazy.getValue()).setItemClickListener(new NovelMoreClickListener(this, 0));
                SaveDao saveDao = this.saveDao;
                // Records are requested with the type string "1". Without a DAO the list stays
                // null, and the sort below is skipped.
                List<SaveShortPlay> allNovelDataByType = saveDao != null ? saveDao.getAllNovelDataByType("1") : null;
                if (allNovelDataByType != null) {
                    // Sorts newest first: records saved at times 300, 100 and 200 end up in the
                    // order 300, 200, 100. Long.compare avoids the overflow that subtracting two
                    // longs could give.
                    java.util.Collections.sort(allNovelDataByType, (a, b) -> Long.compare(b.saveTime, a.saveTime));
                }
                ((NovelMoreAdapter) historyLazy.getValue()).setData(allNovelDataByType);
            } else {
                getBinding().listView.setAdapter((NovelBookAdapter) bookLazy.getValue());
                TextView titleView = getBinding().textView;
                BookListRes.BookList bookList = this.bookList;
                String naem;
                // The title falls back to "-" when either the list or its name is null.
                if (bookList == null || (naem = bookList.getNaem()) == null) {
                    naem = "-";
                }
                titleView.setText(naem);
                ((NovelBookAdapter) bookLazy.getValue()).setItemClickListener(new NovelMoreClickListener(this, 1));
                BaseItemAdapter bookAdapter = (NovelBookAdapter) bookLazy.getValue();
                BookListRes.BookList books = this.bookList;
                // A null list, or a list without books, passes null to the adapter.
                bookAdapter.setData(books != null ? books.getBooks() : null);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        NoOpHolder.INSTANCE.getClass();
        GlobalState.INSTANCE.getClass();
        // Set on every resume, not only the first one.
        com.example.syvanix.utils.CacheData.INSTANCE.setEnd_event("content_more");
        String naem;
        // The title is rebuilt by the same rules as in onCreate, so the show event carries the
        // same name as the heading.
        if (getType() == 0) {
            naem = getResources().getString(R.string.nov_history);
        } else {
            BookListRes.BookList bookList = this.bookList;
            if (bookList == null || (naem = bookList.getNaem()) == null) {
                naem = "-";
            }
        }
        AdEventReporter.INSTANCE.trackEvent("content_more", new Pair[]{new Pair<>("show", "show"), new Pair<>("content_name", naem)});
    }
}
