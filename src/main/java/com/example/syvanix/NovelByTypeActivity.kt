/*
 * Shows a three-column grid of books for the category passed in the launch intent, filtered by a
 * keyword, a state code and a sex value chosen from a drop-down panel. The three filter headers
 * open one shared panel (checkLayout), whose four-column list showCheck rebuilds for the header
 * tapped. chekType records which filter the panel is showing, so typeAdapter labels and highlights
 * the right items and its click handler writes the right field. Any pick closes the panel through
 * closeCheck, which writes the chosen values into the headers, then reloads page one through
 * getDate. getDate pages through results 20 at a time, appending to showList, while getKeyList
 * fills the keyword choices once at start.
 */
package com.example.syvanix

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.syvanix.bean.BookListRes
import com.example.syvanix.databinding.ActivityNovelByTypeBinding
import com.example.syvanix.utils.AnalysisShorft
import com.example.syvanix.utils.CacheData
import com.example.syvanix.utils.NovelGetDataUtis
import com.example.syvanix.view.MyLoadingDialog
import com.scwang.smart.refresh.footer.BallPulseFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

class NovelByTypeActivity : BaseActivity2() {
    //0的key 1的 code 2的sex
    var chekType = 0
    /**
     * Offered as the first keyword choice; getDate sends it as an empty keyword, the same value
     * key holds before any pick.
     */
    val ALL = "全部"
    private val mybinding: ActivityNovelByTypeBinding by lazy { ActivityNovelByTypeBinding.inflate(layoutInflater) }
    /**
     * 3 is the start value for both sex and code; it matches none of the panel items 0 to 2, so no
     * item shows as selected, closeCheck shows the placeholder header text, and getDate sends it
     * as null, the same as 2.
     */
    var sex: Int? = 3
    var code: Int? = 3
    var key = ""

    /**
     * Next page to request; reset to 1 on refresh and advanced only when a full page of 20 comes
     * back.
     */
    private var getPager = 1
    /**
     * Every book loaded so far across pages; cleared only when a refresh gets a book list back.
     */
    private var showList = mutableListOf<BookListRes.BookInfo>()
    /**
     * Keyword choices from getKeyList; stays empty until that reply arrives, so a panel opened
     * earlier lists only ALL.
     */
    private var keyList = mutableListOf<String>()
    val adapter: BaseQuickAdapter<BookListRes.BookInfo, BaseViewHolder> by lazy {
        object :
            BaseQuickAdapter<BookListRes.BookInfo, BaseViewHolder>(R.layout.item_novel_type_book_layout) {
            /**
             * Shows the name, or blank when it is null, and loads the cover with Glide, showing
             * the placeholder image until the cover is ready.
             */
            override fun convert(holder: BaseViewHolder, item: BookListRes.BookInfo) {
                holder.setText(R.id.name, item.name ?: "")
                val v = holder.getView<ImageView>(R.id.iv)
                Glide.with(context)
                    .load(item.cover)
                    .placeholder(R.mipmap.img)
                    .into(v)
            }
        }
    }

    private val typeAdapter by lazy {
        object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_check_type_layout) {
            override fun convert(holder: BaseViewHolder, item: String) {
                val v = holder.getView<TextView>(R.id.tv)
                // The branch for the filter the panel shows both sets the label and yields the
                // current value as a string, and an item is marked selected when it equals that
                // value; e.g. with chekType 1 and code 1, item "1" is selected while "0" and "2"
                // are not.
                val check = if (chekType == 0) {
                    v.setText(item)
                    key
                } else if (chekType == 1) {
                    // Items 0, 1 and 2 come from showCheck; any other item falls through to the
                    // ALL label.
                    if (item == "0") {
                        v.setText("连载")
                    } else if (item == "1") {
                        v.setText("完结")
                    } else {
                        v.setText("全部")
                    }
                    code.toString()
                } else {
                    if (item == "0") {
                        v.setText("男频")
                    } else if (item == "1") {
                        v.setText("女频")
                    } else {
                        v.setText("全部")
                    }
                    sex.toString()
                }
                if (check == item) {
                    v.isSelected = true
                } else {
                    v.isSelected = false
                }
            }
        }
    }

    private val netUtls by lazy { NovelGetDataUtis() }

    //分类
    val category by lazy { intent.getStringExtra("category") ?: "" }

    companion object {
        /**
         * The extra is read lazily as category and used as the title, the request category and the
         * analytics name.
         */
        fun startActivity(ac: Activity, category: String) {
            var intent = Intent(ac, NovelByTypeActivity::class.java)
            intent.putExtra("category", category)
            ac.startActivity(intent)
        }
    }

    /**
     * Hides the panel, returns all three headers to the unhighlighted color and down arrow, then
     * writes the current key, code and sex into the header texts; values outside 0 to 2, such as
     * the start value 3, show the placeholder text instead.
     */
    private fun closeCheck() {
        mybinding.checkLayout.visibility = View.GONE
        mybinding.keyTv.setTextColor(Color.parseColor("#ccffffff"))
        mybinding.codeTv.setTextColor(Color.parseColor("#ccffffff"))
        mybinding.sexTv.setTextColor(Color.parseColor("#ccffffff"))
        mybinding.keyIv.setImageResource(R.mipmap.nove_t_down)
        mybinding.codeIv.setImageResource(R.mipmap.nove_t_down)
        mybinding.sexIv.setImageResource(R.mipmap.nove_t_down)
        //赋值
        if (key.length == 0) {
            mybinding.keyTv.setText("类型")
        } else {
            mybinding.keyTv.setText(key)
        }
        val s = if (code == 0) {
            "连载"
        } else if (code == 1) {
            "完结"
        } else if (code == 2) {
            "全部"
        } else {
            "状态"
        }
        mybinding.codeTv.setText(s)
        val s2 = if (sex == 0) {
            "男频"
        } else if (sex == 1) {
            "女频"
        } else if (sex == 2) {
            "全部"
        } else {
            "频道"
        }
        mybinding.sexTv.setText(s2)
    }

    /**
     * A refresh requests page 1 and replaces the list, while load more requests getPager and
     * appends to it. Sex and code values of 2 (the ALL choice) and 3 (never picked) are both sent
     * as null.
     */
    private fun getDate(refresh: Boolean) {
        if (refresh) {
            getPager = 1
        }
        var s = sex
        if (s == 2 || s == 3) {
            s = null
        }
        var c = code
        if (c == 2 || c == 3) {
            c = null
        }
        netUtls.getBookListByType(
            category,
            s,
            c,
            if (key == ALL) "" else key,
            getPager,
            20
        ) {
            // A failed or non-zero reply turns load more off but keeps the list already shown; the
            // loading dialog and both spinners are closed in every case.
            if (it != null && it.code != null && it.code == 0 && it.data != null) {
                // A full page means more may follow: e.g. page 1 returning 20 books moves getPager
                // to 2, while a reply of 7 books turns load more off.
                if ((it.data != null && it.data?.books != null && it.data?.books?.size ?: 0 >= 20)) {
                    getPager++
                    mybinding.smartref.setEnableLoadMore(true)
                } else {
                    mybinding.smartref.setEnableLoadMore(false)
                }
                if (it.data != null && it.data?.books != null) {
                    // Clearing here, and not before the request, keeps the old list on screen if a
                    // refresh fails.
                    if (refresh) {
                        showList.clear()
                    }
                    showList.addAll(it.data.books!!)
                    adapter.setList(showList)
                }
            } else {
                mybinding.smartref.setEnableLoadMore(false)
            }

            MyLoadingDialog.close()
            mybinding.smartref.finishRefresh()
            mybinding.smartref.finishLoadMore()
        }
    }

    /**
     * Replaces keyList only on a successful reply that carries keywords; otherwise the earlier
     * list stays.
     */
    private fun getKeyList() {
        netUtls.getTypeList {
            if (it != null && it.code != null && it.code == 0) {
                if (it.data != null && it.data?.keyword != null) {
                    keyList.clear()
                    keyList.addAll(it.data.keyword!!)
                }
            }
        }
    }

    private fun initView() {
        mybinding.title.setText(category)

        mybinding.smartref.setRefreshHeader(MaterialHeader(this))
        mybinding.smartref.setRefreshFooter(BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale))
        mybinding.smartref.setOnRefreshListener {
            getDate(true)
        }
        mybinding.smartref.setOnLoadMoreListener {
            getDate(false)
        }
        mybinding.smartref.setEnableLoadMore(true)
        mybinding.smartref.setEnableRefresh(true)

        // Three columns for books; the filter panel below uses four.
        val layoutManager = StaggeredGridLayoutManager(
            3,
            StaggeredGridLayoutManager.VERTICAL
        )
        layoutManager.reverseLayout = false
        mybinding.moreRc.layoutManager = layoutManager
        mybinding.moreRc.adapter = adapter
        // The guard keeps a second empty view from being set.
        if (!adapter.hasEmptyView()) {
            adapter.setEmptyView(R.layout.no_data_novel_search_layout)
        }
        // The analytics call sends the header texts as they are shown, so filters never picked
        // report their placeholder text. A null book_id becomes "0"; an id that is not a number
        // makes toLong throw, and the catch drops the click without opening the detail screen.
        adapter.setOnItemClickListener { _, _, position ->
            try {
                AnalysisShorft.sendPointShort(
                    "mould_detail",
                    "mould_click", "click",
                    "novels_id", adapter.getItem(position).book_id ?: "0",
                    "label", mybinding.keyTv.text.toString(),
                    "channel", mybinding.sexTv.text.toString(),
                    "state", mybinding.codeTv.text.toString()
                )
                NovelMsgActivity.startActivity(
                    this,
                    (adapter.getItem(position).book_id ?: "0").toLong(),
                    "mould_detail"
                )
            } catch (e: Exception) {
            }
        }

        val layoutManager2 = StaggeredGridLayoutManager(
            4,
            StaggeredGridLayoutManager.VERTICAL
        )
        layoutManager2.reverseLayout = false
        mybinding.checkRc.layoutManager = layoutManager2
        mybinding.checkRc.adapter = typeAdapter

        // Tapping the fg view closes the panel without changing any filter.
        mybinding.fg.setOnClickListener {
            closeCheck()
        }

        mybinding.back.setOnClickListener {
            finish()
        }
        //切换
        mybinding.keyLayout.setOnClickListener {

            // Tapping the header whose list is already open closes the panel; tapping any other
            // header reopens the panel with that header's list.
            if (mybinding.checkLayout.visibility == View.VISIBLE && chekType == 0) {
                closeCheck()
            } else {
                showCheck(0)
            }
        }
        mybinding.codeLayout.setOnClickListener {

            if (mybinding.checkLayout.visibility == View.VISIBLE && chekType == 1) {
                closeCheck()
            } else {
                showCheck(1)

            }
        }
        mybinding.sexLayout.setOnClickListener {
            if (mybinding.checkLayout.visibility == View.VISIBLE && chekType == 2) {
                closeCheck()
            } else {

                showCheck(2)
            }
        }
        //切换适配器
        typeAdapter.setOnItemClickListener { adapter, view, position ->
            //点击切换选中
            //刷新
            val item = typeAdapter.getItem(position)
            // Writes the picked item into the field for the filter the panel shows; code and sex
            // items are always 0, 1 or 2 from showCheck, so toInt does not fail for them.
            when (chekType) {
                0 -> {
                    key = item
                }

                1 -> {
                    try {
                        code = item.toInt()
                    } catch (e: Exception) {
                    }
                }

                2 -> {

                    try {
                        sex = item.toInt()
                    } catch (e: Exception) {
                    }
                }
            }
            // closeCheck runs after the field is set, so the header shows the new choice before
            // the reload starts.
            closeCheck()
            MyLoadingDialog.showNor2(this)
            getDate(true)
        }
    }

    /**
     * The parameter shadows the field, so this.chekType is set before typeAdapter redraws with the
     * new list, and convert reads that field to choose labels. Each branch highlights its own
     * header with the accent color and up arrow and resets the other two.
     */
    private fun showCheck(chekType: Int) {
        mybinding.checkLayout.visibility = View.VISIBLE
        this.chekType = chekType
        val chekList = mutableListOf<String>()
        when (this.chekType) {
            0 -> {
                //分类
                chekList.add(ALL)
                chekList.addAll(keyList)
                mybinding.keyTv.setTextColor(Color.parseColor("#FF7635"))
                mybinding.codeTv.setTextColor(Color.parseColor("#ccffffff"))
                mybinding.sexTv.setTextColor(Color.parseColor("#ccffffff"))
                mybinding.keyIv.setImageResource(R.mipmap.nove_t_up)
                mybinding.codeIv.setImageResource(R.mipmap.nove_t_down)
                mybinding.sexIv.setImageResource(R.mipmap.nove_t_down)
            }

            1 -> {
                //状态
                chekList.add("0")
                chekList.add("1")
                chekList.add("2")
                mybinding.keyTv.setTextColor(Color.parseColor("#ccffffff"))
                mybinding.codeTv.setTextColor(Color.parseColor("#FF7635"))
                mybinding.sexTv.setTextColor(Color.parseColor("#ccffffff"))
                mybinding.keyIv.setImageResource(R.mipmap.nove_t_down)
                mybinding.codeIv.setImageResource(R.mipmap.nove_t_up)
                mybinding.sexIv.setImageResource(R.mipmap.nove_t_down)
            }

            2 -> {
                //频道
                chekList.add("0")
                chekList.add("1")
                chekList.add("2")
                mybinding.keyTv.setTextColor(Color.parseColor("#ccffffff"))
                mybinding.codeTv.setTextColor(Color.parseColor("#ccffffff"))
                mybinding.sexTv.setTextColor(Color.parseColor("#FF7635"))
                mybinding.keyIv.setImageResource(R.mipmap.nove_t_down)
                mybinding.codeIv.setImageResource(R.mipmap.nove_t_down)
                mybinding.sexIv.setImageResource(R.mipmap.nove_t_up)
            }
        }
        typeAdapter.setList(chekList)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(mybinding.root)
        // Pads the root for the side and bottom system bars but leaves the top padding at zero.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom)
            insets
        }
        // initView wires the listeners before the first load. getKeyList runs alongside it, and
        // closeCheck sets the starting header texts.
        initView()
        MyLoadingDialog.showNor2(this)
        getKeyList()
        closeCheck()
        getDate(true)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the show event is sent each time the screen returns, not only
        // once.
        CacheData.end_event = "mould_detail"
        AnalysisShorft.sendPointShort(
            "mould_detail", "show", "show",
            "mould_name", category
        )
    }
}
