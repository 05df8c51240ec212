package com.example.syvanix.function.novel

import android.content.Intent
import android.view.View
import com.example.syvanix.function.MyApplication

/** Opens a book picked in the novel search. */
object BookRepositoryFactory {
    /**
     * Opens [book]'s detail screen, from "search". A book id that is not a number opens nothing, as
     * the older search screen drops such a click. [statusVisibility] is GONE for a completed book.
     */
    fun assembleBook(book: NovelSearchResult, statusVisibility: Int = View.VISIBLE) {
        val id = book.book_id?.toLongOrNull() ?: return
        NovelMsgActivity.from = "search"
        val context = MyApplication.instacn
        context.startActivity(
            Intent(context, NovelMsgActivity::class.java)
                .putExtra("bookid", id)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
