/*
 * Shows a novel search screen that puts either recommended books or the results of a name search
 * into one RecyclerView through a single adapter. The isSearch flag decides which row layout the
 * adapter binds, so it is set before each new list is handed to the adapter. onCreate wires the
 * views and loads the recommended list. The start button calls startSearch, which runs a name
 * search when the text field has text and falls back to the recommended list when it is empty.
 * Item clicks send an analytics event and open the book detail screen.
 */
package com.example.syvanix

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.syvanix.bean.BookListRes
import com.example.syvanix.bean.ConfigBean
import com.example.syvanix.databinding.ActivityNovelSearchBinding
import com.example.syvanix.utils.AnalysisShorft
import com.example.syvanix.utils.CacheData
import com.example.syvanix.utils.MySpUtils
import com.example.syvanix.utils.NovelGetDataUtis
import com.example.syvanix.view.MyLoadingDialog

class NovelSearchActivity : BaseActivity2() {
    private val mybinding by lazy { ActivityNovelSearchBinding.inflate(layoutInflater) }
    /**
     * Read by convert and by the click listener. Set to true only after a search returns a list,
     * and reset to false by getTjListDate.
     */
    var isSearch = false
    private val netUtls by lazy { NovelGetDataUtis() }
    /**
     * Holds the recommended books after the first successful fetch, so clearing the search later
     * reuses them without another network call.
     */
    private val tjList = mutableListOf<BookListRes.BookInfo>()
    private val otherAdapter by lazy {
        object : BaseQuickAdapter<BookListRes.BookInfo, BaseViewHolder>(
            R.layout.item_novel_search_layout,
            null
        ) {
            override fun convert(
                holder: BaseViewHolder,
                item: BookListRes.BookInfo
            ) {
                // Search results all use the large layout1 card, with the rank badge hidden.
                if (isSearch) {
                    holder.setGone(R.id.layout1, false)
                    holder.setGone(R.id.layout2, true)
                    holder.setGone(R.id.num1, true)
                    holder.setText(R.id.title, item.name ?: "-")
                    holder.setText(R.id.msg, item.info ?: "-")
                    // Square brackets are stripped from the keyword's string form, so a value that
                    // prints as "[a, b]" is shown as "a, b".
                    holder.setText(R.id.key, "${item.keyword}".replace("[","").replace("]", ""))
                    Glide.with(this@NovelSearchActivity).load(item.cover)
                        .placeholder(R.mipmap.img).into(holder.getView<ImageView>(R.id.iv))
                    holder.setText(
                        R.id.author,
                        "${item.author} | ${if (item.end == 0) "连载" else "已完结"}"
                    )

                } else {
                    // p is the item's index in the adapter data. Indices 0 to 2 get the large card
                    // with a badge, and from index 3 on rows use the compact layout2 with a plain
                    // number; p = 3 shows "4".
                    val p = getItemPosition(item)
                    if (p > 2) {
                        holder.setGone(R.id.layout1, true)
                        holder.setGone(R.id.layout2, false)
                        holder.setText(R.id.num, "${p + 1}")
                        holder.setText(R.id.title2, item.name ?: "-")
                        holder.setText(R.id.key2, "${item.keyword}".replace("[","").replace("]", ""))
                        holder.setText(
                            R.id.author2,
                            "${item.author} | ${if (item.end == 0) "连载" else "已完结"}"
                        )
                    } else {
                        holder.setGone(R.id.layout1, false)
                        holder.setGone(R.id.layout2, true)
                        holder.setGone(R.id.num1, false)
                        // Index 0 and index 1 get their own badge backgrounds, and the else branch
                        // covers the third badge.
                        when (p) {
                            0 -> {
                                holder.setBackgroundResource(R.id.num1, R.mipmap.ser_nv_num_bg_1)
                            }

                            1 -> {
                                holder.setBackgroundResource(R.id.num1, R.mipmap.ser_nv_num_bg_2)
                            }

                            else -> {
                                holder.setBackgroundResource(R.id.num1, R.mipmap.ser_nv_num_bg_3)
                            }
                        }
                        holder.setText(R.id.num1, "${p + 1}")
                        holder.setText(R.id.title, item.name ?: "-")
                        holder.setText(R.id.msg, item.info ?: "-")
                        holder.setText(R.id.key, "${item.keyword}".replace("[","").replace("]", ""))
                        Glide.with(this@NovelSearchActivity).load(item.cover)
                            .placeholder(R.mipmap.img).into(holder.getView<ImageView>(R.id.iv))
                        holder.setText(
                            R.id.author,
                            "${item.author} | ${if (item.end == 0) "连载" else "已完结"}"
                        )
                    }
                }
            }

        }
    }
    /**
     * Loaded from preferences once, on first use. When it is null, no recommended ids are
     * collected.
     */
    private val config: ConfigBean? by lazy { MySpUtils.getCOnfigBean() }

    companion object {
        /**
         * Sent as the from value of the show event in onResume. It stays empty until something
         * assigns it.
         */
        var from = ""
    }

    private fun getSearchData() {
        MyLoadingDialog.showNor2(this)
        // Searches page 1 with up to 100 books. A null response or a null book list leaves the
        // current list and isSearch unchanged, but the dialog is still closed.
        netUtls.getBookListByName(mybinding.et.text.toString(), 1, 100) {
            if (it != null) {
                if (it.code == 0) {
                    val list = it.data?.books
                    if (list != null) {
                        isSearch = true
                        otherAdapter.setList(list)
                    }
                } else {
                    try {
                        // A duration of 0 is Toast.LENGTH_SHORT. Any exception from showing the
                        // toast is swallowed.
                        Toast.makeText(this@NovelSearchActivity, "查询失败", 0).show()
                    } catch (_: Exception) {
                    }
                }
            }
            MyLoadingDialog.close()
        }
    }

    fun startSearch() {
        // Any non-empty text hides the header views and searches. Empty text restores them and the
        // recommended list.
        if (mybinding.et.text.toString().length > 0) {
            mybinding.ll.visibility = View.GONE
            mybinding.topIv.visibility = View.GONE
            getSearchData()
        } else {
            mybinding.ll.visibility = View.VISIBLE
            mybinding.topIv.visibility = View.VISIBLE
            getTjListDate()
        }
    }

    private fun getTjListDate() {
        // Reset before setList so that rows rebind in ranked mode rather than search mode.
        isSearch = false
        if (tjList.size > 0) {
            otherAdapter.setList(tjList)
        } else {
            MyLoadingDialog.showNor2(this)
            val ids = mutableListOf<String>()
            config?.recommend_novel_data?.search_id_list?.forEach {
                ids.add(it)
            }
            // With no configured ids, the dialog is closed at once and the list keeps whatever it
            // held. If the list is empty, the empty view shows.
            if (ids.size > 0) {
                // Requests page 1 with up to 50 books for the configured ids.
                netUtls.getBookListByIds(ids.toTypedArray(), 1, 50) {
                    if (it != null) {
                        if (it.code == 0) {
                            val newList = it.data?.books
                            if (newList != null) {
                                // Clearing before addAll keeps a repeated fetch from duplicating
                                // entries.
                                tjList.clear()
                                tjList.addAll(newList)
                                otherAdapter.setList(tjList)
                            }
                        }
                    }
                    MyLoadingDialog.close()
                }
            } else {
                MyLoadingDialog.close()
            }

        }
    }

    private fun initView() {
        mybinding.tjRc.layoutManager = LinearLayoutManager(this)
        mybinding.tjRc.adapter = otherAdapter
        otherAdapter.setOnItemClickListener { adapter, view, position ->
            try {
                val item = otherAdapter.getItem(position)
                // A missing book_id falls back to "0". If toLong throws on a non-numeric id, the
                // empty catch means the click simply does nothing.
                val id = item.book_id ?: "0"
                // The same type string goes both to the analytics event and to the detail screen.
                val type = if (isSearch) "search" else "hot"
                AnalysisShorft.sendPointShort(
                    "novels_search",
                    "novels_search_click",
                    "click",
                    "novels_id",
                    id,
                    "click_type",
                    type
                )
                NovelMsgActivity.startActivity(this, id.toLong(), type)
            } catch (e: Exception) {

            }

        }
        // This empty layout shows whenever the adapter list is empty, for example after a search
        // that finds nothing.
        if (!otherAdapter.hasEmptyView()) otherAdapter.setEmptyView(R.layout.no_data_novel_search_layout)
        mybinding.start.setOnClickListener {
            startSearch()
        }
        mybinding.back.setOnClickListener {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(mybinding.root)
        // Because edge-to-edge drawing puts content under the system bars, the root view is padded
        // by the system bar insets.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        initView()
        // Starts on the recommended list, since the search field is empty when the screen opens.
        getTjListDate()
    }

    override fun onResume() {
        super.onResume()
        // Records the end event and a show event each time the screen resumes, including when the
        // user returns from the detail screen.
        CacheData.setEnd_event("novels_search")
        AnalysisShorft.sendPointShort("novels_search", "show", "show", "from", from)
    }
}
