/*
 * Shows the books of one category in a three-column grid with pull-to-refresh and load-more,
 * filtered by type keyword, status and channel. The caller passes the category and a display name
 * as intent extras; onCreate wires the views, fetches the category's keywords into typeList and
 * runs a first loadData. Tapping a filter tab calls tabType, which fills the shared picker list
 * and highlights that tab; picking an entry stores key, code or sex and updates the tab label but
 * does not load. The confirm view then reloads page 1, and loadData turns the stored choices into
 * request parameters, sending null or an empty key where no filter applies.
 */
package com.example.syvanix.function.novel

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.adapter.BaseItemAdapter
import app.dialog2.LoadingDialogManager
import app.novel.ui.BookInfoProvider
import app.novel.ui.NovelByTypeBindingFactory
import app.novel.ui.NovelByTypeClickListener
import app.novel.ui.NovelByTypeClickListener2
import com.example.syvanix.http.novel.NovelGetDataUtis
import com.example.syvanix.http.novel.NovelUtils
import com.example.syvanix.utils.CacheData
import app.novel.ui.BookListHandler
import app.novel.ui.CheckTypeProvider
import ads.reporting.AdEventReporter
import ui.binding.RefreshListBinding
import com.example.syvanix.function.BaseActivity2
import com.scwang.smart.refresh.footer.BallPulseFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.shortbox.drama.R

class NovelByTypeActivity : com.example.syvanix.function.BaseActivity2() {

    /**
     * Read lazily, so the intent is consulted only on first use; a missing extra becomes an empty
     * string rather than null.
     */
    val category: String by lazy { intent.getStringExtra("category") ?: "" }
    val name: String by lazy { intent.getStringExtra("name") ?: "" }
    @JvmField val items = mutableListOf<Any>()
    /**
     * Keywords for the category, appended by the getTypeList callback; tabType(0) copies them
     * after the "all" entry.
     */
    private val typeList = mutableListOf<String>()
    val typeAdapter by lazy { CheckTypeProvider(this) }
    /**
     * Overwritten in onCreate with R.string.nov_all before any picker list is built, and loadData
     * compares key against it, so a picked "all" entry and this value must match.
     */
    var ALL = "全部"
    val adapter: BaseItemAdapter by lazy { BookInfoProvider(R.layout.item_novel_type_book_layout, 0) }
    /** The filter row being picked: 0 type, 1 status, 2 channel. */
    var types = 0

    /**
     * 0 and 1 are the two channels, 2 means all, 3 means nothing chosen yet; loadData sends no
     * channel filter for 2 or 3.
     */
    var sex: Int? = 3
    /**
     * Same scheme for status: 0 and 1 are specific states, 2 all, 3 unset; onCreate moves it to 2
     * before the first load.
     */
    var code: Int? = 3
    /**
     * Empty means no keyword was picked; changeUi then shows the generic type label.
     */
    var key: String = ""
    /**
     * Page number sent with a page size of 20; loadData(true) resets it to 1.
     */
    @JvmField var page = 1

    /**
     * Built on first access, which is setContentView in onCreate, so every later binding use sees
     * the same inflated views.
     */
    val binding: RefreshListBinding by lazy { NovelByTypeBindingFactory(this, 0).invoke() as RefreshListBinding }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Pads the root by the system bar insets so content stays clear of the status and
        // navigation bars; returning the insets passes them on unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        ALL = resources.getString(R.string.nov_all)
        binding.imageExtra.setImageResource(R.mipmap.novel_dialog_top_bg)
        binding.imageLeft.setImageResource(getBackIconId())
        // The side area, which only closes the picker, exists only in the non-Chinese layout.
        binding.sideLayout.visibility = if (!NovelUtils.isZh()) View.VISIBLE else View.GONE

        binding.textEighth.text = name
        binding.refreshLayout.setRefreshHeader(MaterialHeader(this))
        binding.refreshLayout.setRefreshFooter(BallPulseFooter(this).apply {
            setSpinnerStyle(SpinnerStyle.Scale)
        })
        // A refresh reloads page 1 in place of the list; the handler raises page after each full page.
        binding.refreshLayout.setOnRefreshListener(NovelByTypeClickListener(this, 1))
        binding.refreshLayout.setOnLoadMoreListener(NovelByTypeClickListener(this, 1))
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setEnableRefresh(true)
        // Three columns laid out vertically, top to bottom.
        var gsmlayoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        gsmlayoutManager.reverseLayout = false
        binding.secondList.setLayoutManager(gsmlayoutManager)
        binding.secondList.adapter = adapter
        // The empty view is installed once, so repeated setup cannot stack a second one.
        if (!adapter.hasEmptyView()) {
            adapter.setEmptyView(R.layout.no_data_novel_search_layout)
        }
        adapter.itemClickListener = NovelByTypeClickListener(this, 1)
        binding.actionBar.setOnClickListener(NovelByTypeClickListener2(this, 0))

        // The picker uses its own three-column manager; one manager instance cannot serve two
        // RecyclerViews.
        var gsmlayout2 = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        gsmlayout2.reverseLayout = false
        binding.firstList.setLayoutManager(gsmlayout2)
        binding.firstList.setAdapter(typeAdapter)
        // The confirm action: starts again from page 1 with the current filters and hides the
        // picker.
        binding.textFifth.setOnClickListener {
            page = 1
            loadData(true)
            binding.contentLayout.visibility = View.GONE
        }
        binding.topBar.setOnClickListener {
            types = 0
            tabType(0)
        }
        binding.footerLayout.setOnClickListener {
            types = 1
            tabType(1)
        }
        binding.bottomBar.setOnClickListener {
            types = 2
            tabType(2)
        }
        // Closes the picker without loading; it is visible only when !NovelUtils.isZh().
        binding.sideLayout.setOnClickListener {
            binding.contentLayout.visibility = View.GONE
        }
        typeAdapter.itemClickListener =
            CheckTypeProvider.CheckTypeItemClickListener { position: Int, it: String ->
                binding.contentLayout.visibility = View.GONE
                // types tells which tab opened the picker, so the same adapter serves all three
                // rows.
                when (types) {
                    0 -> {
                        binding.textSixth.text = it
                        key = it
                        binding.imageRight.setImageResource(R.mipmap.nove_t_down)
                    }

                    1 -> {
                        // For example, picking "1" in the status row shows the nov_over label and
                        // sets code to 1, which loadData sends as is; picking "2" sets code to 2,
                        // which is sent as null.
                        binding.textFirst.text = if (it == "0") {
                            resources.getString(R.string.nov_serialize)
                        } else if (it == "1") {
                            resources.getString(R.string.nov_over)
                        } else {
                            resources.getString(R.string.nov_all)
                        }
                        if (it == "0") {
                            code = 0
                        } else if (it == "1") {
                            code = 1
                        } else {
                            code = 2
                        }
                        binding.imageTop.setImageResource(R.mipmap.nove_t_down)
                    }

                    2 -> {
                        binding.textSeventh.text = if (it == "0") {
                            resources.getString(R.string.nov_man)
                        } else if (it == "1") {
                            resources.getString(R.string.nov_wman)
                        } else {
                            resources.getString(R.string.nov_all)
                        }
                        if (it == "0") {
                            sex = 0
                        } else if (it == "1") {
                            sex = 1
                        } else {
                            sex = 2
                        }
                        binding.imageBottom.setImageResource(R.mipmap.nove_t_down)
                    }
                }
            }

        // The Chinese layout uses the action bar row; other locales use the extra layout with the
        // tab filters instead.
        if (!NovelUtils.isZh()) {
            binding.actionBar.visibility = View.GONE
            binding.extraLayout.visibility = View.VISIBLE
        } else {
            binding.actionBar.visibility = View.VISIBLE
            binding.extraLayout.visibility = View.GONE
        }

        // textSecond, textThird and textFourth act as a radio group: each click selects one and
        // clears the other two, and sets code to 2, 1 or 0 without loading.
        binding.textSecond.isSelected = true
        code = 2
        binding.textSecond.setOnClickListener {
            binding.textSecond.isSelected = true
            binding.textThird.isSelected = false
            binding.textFourth.isSelected = false
            code = 2
        }
        binding.textThird.setOnClickListener {
            binding.textSecond.isSelected = false
            binding.textThird.isSelected = true
            binding.textFourth.isSelected = false
            code = 1
        }
        binding.textFourth.setOnClickListener {
            binding.textSecond.isSelected = false
            binding.textThird.isSelected = false
            binding.textFourth.isSelected = true
            code = 0
        }
        // The quiet loading dialog opens before the two requests below start.
        LoadingDialogManager.showQuietly(this)
        // The keyword request is asynchronous, so tabType(0) only sees the keywords already
        // appended when it runs; before that the picker holds just the "all" entry.
        NovelGetDataUtis.getTypeList(category) { it.data?.keyword?.let(typeList::addAll) }
        // Labels are drawn before the first load: with key empty, code 2 and sex 3 they read
        // nov_type, nov_all and nov_channel.
        changeUi()
        loadData(true)
    }

    /**
     * Resets all three tabs to the idle look and hides the picker, then derives each label from
     * key, code and sex, falling back to the generic tab names for unset values.
     */
    fun changeUi() {
        binding.contentLayout.visibility = View.GONE
        binding.textSixth.setTextColor(resources.getColor(R.color.fff_80))
        binding.textFirst.setTextColor(resources.getColor(R.color.fff_80))
        binding.textSeventh.setTextColor(resources.getColor(R.color.fff_80))
        binding.imageRight.setImageResource(R.mipmap.nove_t_down)
        binding.imageTop.setImageResource(R.mipmap.nove_t_down)
        binding.imageBottom.setImageResource(R.mipmap.nove_t_down)

        if (key.length == 0) {
            binding.textSixth.text = resources.getString(R.string.nov_type)
        } else {
            binding.textSixth.text = key
        }
        binding.textFirst.text = if (code == 0) {
            resources.getString(R.string.nov_serialize)
        } else if (code == 1) {
            resources.getString(R.string.nov_over)
        } else if (code == 2) {
            resources.getString(R.string.nov_all)
        } else {
            resources.getString(R.string.nov_code)
        }
        binding.textSeventh.text = if (sex == 0) {
            resources.getString(R.string.nov_man)
        } else if (sex == 1) {
            resources.getString(R.string.nov_wman)
        } else if (sex == 2) {
            resources.getString(R.string.nov_all)
        } else {
            resources.getString(R.string.nov_channel)
        }
    }

    /**
     * Opens the picker for one tab: highlights that tab's text in orange, flips its arrow up,
     * resets the other two and replaces the adapter items. An index outside 0 to 2 leaves an empty
     * picker shown with no tab highlighted.
     */
    fun tabType(index: Int) {
        binding.contentLayout.visibility = View.VISIBLE
        types = index

        val list = mutableListOf<String>()
        if (types == 0) {
            list.add(ALL)
            list.addAll(typeList)

            binding.textSixth.setTextColor(Color.parseColor("#FF7635"))
            binding.textFirst.setTextColor(resources.getColor(R.color.fff_80))
            binding.textSeventh.setTextColor(resources.getColor(R.color.fff_80))
            binding.imageRight.setImageResource(R.mipmap.nove_t_up)
            binding.imageTop.setImageResource(R.mipmap.nove_t_down)
            binding.imageBottom.setImageResource(R.mipmap.nove_t_down)
        } else if (types == 1) {
            // Status and channel rows list raw codes; the picker click handler maps "0", "1" and
            // anything else to the stored values 0, 1 and 2.
            list.add("0")
            list.add("1")
            list.add("2")

            binding.textSixth.setTextColor(resources.getColor(R.color.fff_80))
            binding.textFirst.setTextColor(Color.parseColor("#FF7635"))
            binding.textSeventh.setTextColor(resources.getColor(R.color.fff_80))
            binding.imageRight.setImageResource(R.mipmap.nove_t_down)
            binding.imageTop.setImageResource(R.mipmap.nove_t_up)
            binding.imageBottom.setImageResource(R.mipmap.nove_t_down)
        } else if (types == 2) {
            list.add("0")
            list.add("1")
            list.add("2")

            binding.textSixth.setTextColor(resources.getColor(R.color.fff_80))
            binding.textFirst.setTextColor(resources.getColor(R.color.fff_80))
            binding.textSeventh.setTextColor(Color.parseColor("#FF7635"))
            binding.imageRight.setImageResource(R.mipmap.nove_t_down)
            binding.imageTop.setImageResource(R.mipmap.nove_t_down)
            binding.imageBottom.setImageResource(R.mipmap.nove_t_up)
        }

        typeAdapter.setItems(list)
    }

    /**
     * isFirst restarts at page 1 and is handed to BookListHandler along with this activity.
     */
    fun loadData(isFirst: Boolean = false) {
        if (isFirst) {
            page = 1
        }
        // 2 (all) and 3 (not chosen yet) send no filter
        val sex2 = if (sex == 2 || sex == 3) null else sex
        val code2 = if (code == 2 || code == 3) null else code
        // A picked "all" keyword is sent as an empty key, the same as no keyword.
        val key2 = if (key == ALL) "" else key
        val callback = BookListHandler(0, this, isFirst)
        NovelGetDataUtis.getBookListByType(category, sex2, code2, key2, page, 20, callback)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first show, so each return to the screen records the
        // event again with the category as mould_name.
        CacheData.end_event = "mould_detail"
        AdEventReporter.trackEvent("mould_detail", Pair("show", "show"), Pair("mould_name", category))
    }

    companion object {
        /** The list queries category; name is the title shown. */
        fun startActivity(ac: Activity, category: String, name: String) {
            val intent = Intent(ac, NovelByTypeActivity::class.java)
            intent.putExtra("category", category)
            intent.putExtra("name", name)
            ac.startActivity(intent)
        }
    }
}
