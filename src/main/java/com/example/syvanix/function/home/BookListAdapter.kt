/*
 * Renders one titled section per BookListRes.BookList, each with its own horizontal RecyclerView
 * backed by a new BookItemAdapter. A section shows at most its first ten books. Tapping a book
 * sends a click event carrying the section name, then opens NovelMsgActivity through the owning
 * fragment's activity.
 */
package com.example.syvanix.function.home

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.syvanix.R
import com.example.syvanix.bean.novel.BookListRes
import com.example.syvanix.function.WelcomeActivity2
import com.example.syvanix.function.novel.NovelMsgActivity
import app.novel.ui.launch
import com.example.syvanix.http.AnalysisShorft

class BookListAdapter(private val fragment: NovelHomeFragment,layoutResId: Int) :
    BaseQuickAdapter<BookListRes.BookList, BaseViewHolder>(layoutResId) {

    override fun convert(
        helper: BaseViewHolder,
        item: BookListRes.BookList
    ) {

        helper.setText(R.id.name,item.naem)
        val rc = helper.getView<RecyclerView>(R.id.rc)
        // The arrow icon's background follows the global WelcomeActivity2.isArabic flag.
        if (WelcomeActivity2.isArabic){
            helper.setBackgroundResource(R.id.toIcon,R.mipmap.set_left_log_r)
        }
        else{
            helper.setBackgroundResource(R.id.toIcon,R.mipmap.set_left_log)
        }
        // The layout manager, adapter and click listener are rebuilt on every bind, so a recycled
        // row never keeps the previous section's books.
        rc.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false)
        val adapter = BookItemAdapter(R.layout.item_book_list_item_layout)
        rc.adapter = adapter
        // Only lists longer than ten are cut: 14 books gives indices 0 to 9. A list of ten or
        // fewer, or a null list, is passed unchanged.
        if (item.books != null && item.books!!.size>10){
            val list = mutableListOf<BookListRes.BookInfo>()
            for (i in 0 until  10){
                item.books?.get(i)?.let {
                    list.add(it)
                }
            }
            adapter.setList(list)
        }
        else{
            adapter.setList(item.books)
        }


        // Captured here so the click listener reports this row's section name.
        val name = item.naem ?: ""
        adapter.setOnItemClickListener { _, _, position ->
            AnalysisShorft.sendPointShort("novels", "for_you" to "content_novels_click", "novels_id" to (adapter.getItem(position).book_id ?: ""), "content_name" to name)
            // The event is sent first. If the id is empty or not numeric, the listener then
            // returns without opening the screen.
            NovelMsgActivity.launch(fragment.requireActivity(),(adapter.getItem(position).book_id ?: "").toLongOrNull() ?: return@setOnItemClickListener,"content", name)
        }



    }

}
