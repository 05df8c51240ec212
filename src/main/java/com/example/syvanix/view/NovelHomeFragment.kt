/*
 * Builds a novel home screen with two tabs: a recommended tab with an auto-advancing banner,
 * reading history and titled horizontal book rows, and a category tab with a two-column grid. The
 * stored config bean supplies the ID lists that drive the network loads in getVpData, getListData
 * and getTypeList. Each loader fills its backing list and pushes it to its adapter inside a
 * callback, guarded by a boolean flag so overlapping requests are skipped. onResume reloads
 * history from the local database and starts only the loads whose lists are still empty, and a
 * shared Timer advances the banner while isRun is true.
 */
package com.example.syvanix.view

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.syvanix.NovelByTypeActivity
import com.example.syvanix.NovelMoreListActivity
import com.example.syvanix.NovelMsgActivity
import com.example.syvanix.NovelSearchActivity
import com.example.syvanix.R
import com.example.syvanix.bean.BookListRes
import com.example.syvanix.bean.ConfigBean
import com.example.syvanix.bean.NovelTypeListRes
import com.example.syvanix.bean.SaveDao
import com.example.syvanix.bean.SaveDatabase
import com.example.syvanix.bean.SaveShortPlay
import com.example.syvanix.databinding.FragmentNovelBinding
import com.example.syvanix.utils.AnalysisShorft
import com.example.syvanix.utils.CacheData
import com.example.syvanix.utils.MySpUtils
import com.example.syvanix.utils.NovelGetDataUtis

import java.util.Timer
import java.util.TimerTask

class NovelHomeFragment : Fragment() {//小说首页


    /**
     * Inflated once per fragment instance on first access, so every onCreateView returns the same
     * root view and the lists and adapters built so far.
     */
    private val mybinding by lazy {
        FragmentNovelBinding.inflate(LayoutInflater.from(requireContext()))
    }
    /**
     * 0 selects the recommended tab and 1 selects the category tab; setTypeView, the search button
     * and the onResume analytics all branch on this value.
     */
    private var showType = 0
    /**
     * Banner books, filled by getVpData; the timer also uses its size to decide when to wrap back
     * to the first page.
     */
    private val vpList = mutableListOf<BookListRes.BookInfo>()
    /**
     * Titled rows for the main list; getListData rebuilds it from one combined ID request.
     */
    private val bookList = mutableListOf<BookListRes.BookList>()
    private val typeList = mutableListOf<NovelTypeListRes.TypeInfo>()

    private val netUtls by lazy {
        NovelGetDataUtis()
    }

    /**
     * Read once from MySpUtils on first access, so any config saved after that, including by
     * testData, is not seen by this fragment instance.
     */
    private val configBean: ConfigBean? by lazy {
        MySpUtils.cOnfigBean
    }

    private val listAdapter by lazy {
        BookListAdapter(this, R.layout.item_book_list_layout)
    }

    private val histAdpter by lazy {
        HistAdapter(R.layout.item_book_list_item_layout)
    }

    /**
     * Reassigned in both onCreateView and onResume from the current context; stays null while no
     * context is available, and history is then left unloaded.
     */
    private var saveDao: SaveDao? = null


    private val vpAdapter by lazy {
        VpAdapter(R.layout.item_novel_vp_layout)
    }

    private val typeAdapter by lazy {
        TypeAdapter(R.layout.item_nove_type_layout2)
    }


    /**
     * Only one timer runs at a time, because startTimer cancels the previous one before scheduling
     * a new one; onDestroy cancels it.
     */
    private var timer: Timer? = null
    /**
     * Index of the banner page currently shown, kept up to date by the page change callback so the
     * timer can step to the next page.
     */
    private var vpCheckindex = 0

    /**
     * Set false in onPause and true in onResume, so the banner only auto-advances while the
     * fragment is resumed.
     */
    private var isRun = false


    /**
     * Writes a fixed set of banner IDs, titled ID lists and type covers into the stored config
     * bean and saves it; nothing is written when no config bean is stored.
     */
    fun testData() {//假数据
        val mySpUtils = MySpUtils
        val bean = mySpUtils.cOnfigBean
        val banner_id_list = listOf("1111", "101349", "222", "333", "444", "小说ID-1", "小说ID-2")
        val book_list = listOf<ConfigBean.BookIDInfo>(
            ConfigBean.BookIDInfo(
                name = "推荐分类111",
                id_list = banner_id_list
            ),
            ConfigBean.BookIDInfo(
                name = "推荐分类222",
                id_list = listOf("444", "555", "666", "777")
            ),
            ConfigBean.BookIDInfo(
                name = "分类333",
                id_list = listOf("666", "888", "999", "000")
            ),
        )
        val typeImgList = listOf<ConfigBean.TypeInfo>(
            ConfigBean.TypeInfo(name = "1111", cover = "1111-cc"),
            ConfigBean.TypeInfo(name = "222", cover = "222-cc"),
            ConfigBean.TypeInfo(name = "3333", cover = "3333-cc"),
            ConfigBean.TypeInfo(name = "444", cover = "444-cc"),
        )
        bean?.recommend_novel_data =
            ConfigBean.NovelDateConfig(banner_id_list, book_list, typeImgList, banner_id_list)
        if (bean != null) {
            mySpUtils.putCOnfigBean(bean)
        }
    }


    /**
     * Prevents a second category request while one is pending; it is cleared in the callback
     * whether the request succeeded or not.
     */
    private var typeGeting = false
    private fun getTypeList() {
        if (typeGeting) return
        typeGeting = true
        netUtls.getTypeList {
            it?.let {
                if (it.code == 0) {
                    it.data?.let {
                        it.category?.let {
                            typeList.clear()
                            typeList.addAll(it)

                            // Copies a cover image onto each category whose name matches a
                            // configured type entry; the inner break keeps only the first match,
                            // so duplicate names later in the config are ignored.
                            configBean?.let {
                                it.recommend_novel_data?.let {
                                    it.typeImgList?.let {
                                        for (itita in typeList) {
                                            for (itema in it) {
                                                if (itita.category ?: "" == itema.name) {
                                                    itita.cover = itema.cover
                                                    break
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // The adapter gets the same list instance that this fragment keeps, so
                            // later clear and addAll calls also change the data the adapter holds.
                            typeAdapter.setList(typeList)
                        }
                    }
                }
            }
            typeGeting = false
        }

    }

    private var vpDateGeting = false
    /**
     * Requests the banner books by the configured banner ID list, page 1 with size 10; with no IDs
     * configured, no request is sent and the flag is left unset.
     */
    private fun getVpData() {
        if (vpDateGeting) return

        val idArray = mutableListOf<String>()
        configBean?.let {
            it.recommend_novel_data?.let {
                it.banner_id_list?.let {
                    for (id in it) {
                        idArray.add(id)
                    }
                }
            }
        }
        if (idArray.size > 0) {
            vpDateGeting = true
            netUtls.getBookListByIds(idArray.toTypedArray(), 1, 10) {
                it?.let {
                    if (it.code == 0) {
                        it.data?.let {
                            it.books?.let {
                                vpList.clear()
                                vpList.addAll(it)
                                vpAdapter.setList(vpList)
                            }
                        }
                    }
                }

                // Runs even when the response failed, so the banner stays visible if an earlier
                // load had filled vpList and is hidden only while vpList is empty.
                if (vpList.size > 0) {
                    mybinding.vpLayout.visibility = View.VISIBLE
                } else {
                    mybinding.vpLayout.visibility = View.GONE
                }
                vpDateGeting = false
            }


        }


    }


    private var listGeting = false
    /**
     * Sends a single request for all IDs from every configured row, then splits the returned books
     * back into rows by checking each book's ID against each row's ID list.
     */
    private fun getListData() {
        if (listGeting) return
        val idMap = mutableMapOf<String, MutableList<String>>()
        val allIdList = mutableListOf<String>()
        configBean?.let {
            it.recommend_novel_data?.let {
                it.list?.let {
                    for (item in it) {
                        // A null row name becomes an empty key, and rows with the same name
                        // overwrite each other in idMap; their IDs still go into allIdList and so
                        // are still requested.
                        val name = item.name ?: ""
                        val ids = mutableListOf<String>()
                        item.id_list?.let {
                            for (id in it) {
                                allIdList.add(id)
                                ids.add(id)
                            }
                        }
                        idMap[name] = ids
                    }
                    // The flag and loading dialog are only set when the config has a row list;
                    // with no list, nothing is requested and no dialog appears.
                    listGeting = true
                    context?.also {
                        MyLoadingDialog.showNor2(it)
                    }
                    // Page size 150 limits how many books come back for the combined ID list, so
                    // rows whose books fall outside that page end up shorter or are dropped.
                    netUtls.getBookListByIds(allIdList.toTypedArray(), 1, 150) {
                        it?.let {
                            if (it.code == 0) {
                                it.data?.let {
                                    it.books?.let {
                                        bookList.clear()
                                        // idMap keeps insertion order, so rows appear in config
                                        // order; a book listed under two rows is added to both.
                                        // Example: rows A with IDs 1 and 2 and B with 2 and 3 give
                                        // A with books 1 and 2 and B with books 2 and 3.
                                        for (item in idMap) {
                                            val ids = mutableListOf<BookListRes.BookInfo>()
                                            for (book in it) {
                                                if (item.value.contains(book.book_id)) {
                                                    ids.add(book)
                                                }
                                            }
                                            // Rows with no matching returned book are left out
                                            // instead of being shown as empty rows.
                                            if (ids.size > 0) {
                                                bookList.add(BookListRes.BookList(item.key, ids))
                                            }
                                        }

                                        listAdapter.setList(bookList)
                                    }
                                }
                            }
                        }
                        // Closed on every callback, success or failure, so the dialog opened above
                        // does not stay on screen.
                        MyLoadingDialog.close()
                        listGeting = false
                    }
                }
            }
        }
    }


    /**
     * Each row binds a title and a nested horizontal list; it holds the fragment so that a book
     * click can start an activity from it.
     */
    class BookListAdapter(
        private val fragment: NovelHomeFragment,
        layoutResId: Int
    ) : BaseQuickAdapter<BookListRes.BookList, BaseViewHolder>(layoutResId) {

        override fun convert(holder: BaseViewHolder, item: BookListRes.BookList) {
            holder.setText(R.id.name, item.naem)
            holder.getView<RecyclerView>(R.id.rc).apply {
                // A new layout manager and inner adapter are created on every bind, so a recycled
                // row never shows books left over from another row.
                layoutManager = LinearLayoutManager(this@BookListAdapter.context, RecyclerView.HORIZONTAL, false)
                val bookAdapter = BookInfoAdapter(R.layout.item_book_list_item_layout)
                adapter = bookAdapter
                // Shows at most 8 books per row; for example, a row with 12 books shows items 0 to
                // 7, and the full row can be opened through its more button.
                if ((item.books?.size ?: 0) > 8) {
                    val lsit = mutableListOf<BookListRes.BookInfo>()
                    for (i in 0 until 8) {
                        item.books?.get(i)?.let {
                            lsit.add(it)
                        }
                    }
                    bookAdapter.setList(lsit)
                } else {
                    bookAdapter.setList(item.books)
                }
                bookAdapter.setOnItemClickListener { adapter, view, position ->
                    try {
                        AnalysisShorft.sendPointShort(
                            "novels",
                            "for_you",
                            "content_novels_click",
                            "novels_id",
                            bookAdapter.getItem(position).book_id ?: ""
                        )
                        NovelMsgActivity.startActivity(
                            fragment.requireActivity(),
                            (bookAdapter.getItem(position).book_id ?: "").toLong(),
                            "content"
                        )
                    } catch (_: Exception) {
                    }
                }

            }
        }
    }

    class BookInfoAdapter(layoutResId: Int) :
        BaseQuickAdapter<BookListRes.BookInfo, BaseViewHolder>(layoutResId) {

        override fun convert(holder: BaseViewHolder, item: BookListRes.BookInfo) {
            // The placeholder image shows until the cover loads.
            Glide.with(context).load(item.cover).placeholder(R.mipmap.img).into(holder.getView<ImageView>(R.id.iv))
            holder.setText(R.id.name, item.name ?: "-")
            holder.setText(
                R.id.msg,
                item.keyword.toString().replace("[", "").replace("]", "")
            )
        }
    }

    /**
     * Binds history records from the local database, showing the stored title and category text,
     * with a dash when either is null.
     */
    class HistAdapter(layoutResId: Int) :
        BaseQuickAdapter<SaveShortPlay, BaseViewHolder>(layoutResId) {

        override fun convert(holder: BaseViewHolder, item: SaveShortPlay) {
            Glide.with(context)
                .load(item.coverImage)
                .placeholder(R.mipmap.img)
                .into(holder.getView<ImageView>(R.id.iv))
            holder.setText(R.id.name, item.title ?: "-")
            holder.setText(R.id.msg, item.categoriesJson ?: "-")
        }
    }

    /**
     * Banner page binding: cover, name, info, author and the keyword text with its brackets
     * removed.
     */
    class VpAdapter(layoutResId: Int) :
        BaseQuickAdapter<BookListRes.BookInfo, BaseViewHolder>(layoutResId) {

        override fun convert(holder: BaseViewHolder, item: BookListRes.BookInfo) {
            Glide.with(context)
                .load(item.cover)
                .placeholder(R.mipmap.img)
                .into(holder.getView<ImageView>(R.id.iv))

            holder.setText(R.id.name, item.name ?: "-")
            holder.setText(R.id.msg, item?.info ?: "-")
            holder.setText(R.id.author, item?.author ?: "-")
            holder.setText(
                R.id.key,
                item.keyword.toString().replace("[", "").replace("]", "")
            )

        }
    }


    class TypeAdapter(layoutResId: Int) :
        BaseQuickAdapter<NovelTypeListRes.TypeInfo, BaseViewHolder>(layoutResId) {

        override fun convert(holder: BaseViewHolder, item: NovelTypeListRes.TypeInfo) {
            Glide.with(context)
                .load(item.cover)
                .placeholder(R.mipmap.img)
                .into(holder.getView<ImageView>(R.id.iv))
            holder.setText(R.id.name, item.category ?: "-")
            // A null count is shown as 0, followed by the 部 unit.
            holder.setText(R.id.num, "${item.count ?: 0} 部")
        }
    }


    private fun initView() {
        // Applies the current tab before any listeners exist, so the layout matches showType from
        // the start.
        setTypeView()
        startTimer()

        mybinding.apply {
            tj.setOnClickListener {
                showType = 0
                // Each tab switch records the tab's end event and sends a show event before
                // updating the view.
                CacheData.end_event = "novels_for_you"
                AnalysisShorft.sendPointShort("novels", "for_you", "show");
                setTypeView()
            }

            fl.setOnClickListener {
                showType = 1
                CacheData.end_event = "novels_mould"
                AnalysisShorft.sendPointShort("novels", "mould", "show");
                setTypeView()
            }
            vp.setAdapter(vpAdapter)
            // Keeps two pages on each side of the current one attached, so the timed page changes
            // do not rebuild neighbouring banner pages.
            vp.offscreenPageLimit = 2
            vpAdapter.setOnItemClickListener { adapter, view, position ->
                try {
                    AnalysisShorft.sendPointShort(
                        "novels",
                        "for_you",
                        "content_novels_click",
                        "novels_id",
                        vpAdapter.getItem(position).book_id ?: ""
                    )
                    NovelMsgActivity.startActivity(
                        this@NovelHomeFragment.requireActivity(),
                        (vpAdapter.getItem(position).book_id ?: "").toLong(),
                        "banner"
                    )
                } catch (_: Exception) {
                }
            }

            vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Only the selected position is tracked; it covers both swipes and timer-driven
                // changes, so the next step goes on from where the user left off.
                override fun onPageSelected(position: Int) {
                    vpCheckindex = position
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
            list.layoutManager = LinearLayoutManager(context)
            list.adapter = listAdapter
            // Only the more view in each row reports child clicks; clicking it opens the full list
            // for that row.
            listAdapter.addChildClickViewIds(R.id.t0_more)
            listAdapter.setOnItemChildClickListener { adapter, view, position ->
                toMoreAc(1, listAdapter.getItem(position))
            }
            hist.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            hist.adapter = histAdpter
            histAdpter.setOnItemClickListener { adapter, view, position ->
                try {
                    activity?.let {
                        // Uses the record's id directly, unlike the book adapters, which convert a
                        // string book_id.
                        NovelMsgActivity.startActivity(
                            it, histAdpter.getItem(position).id, "content"
                        )

                    }
                    AnalysisShorft.sendPointShort(
                        "novels",
                        "for_you",
                        "content_novels_click",
                        "novels_id",
                        histAdpter.getItem(position).id.toString()
                    )
                } catch (_: Exception) {
                }
            }
            histMore.setOnClickListener {
                toMoreAc(0, null)
            }

            // Two-column vertical staggered grid, so category tiles of different heights pack
            // together.
            typeList.layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
            typeList.adapter = typeAdapter

            typeAdapter.setOnItemClickListener { adapter, view, position ->
                try {
                    AnalysisShorft.sendPointShort(
                        "novels",
                        "mould",
                        "mould_click",
                        "mould_name",
                        typeAdapter.getItem(position).category ?: ""
                    )
                    activity?.also {
                        NovelByTypeActivity.startActivity(
                            it, typeAdapter.getItem(position).category ?: ""
                        )
                    }
                } catch (_: Exception) {
                }

            }
            serc.setOnClickListener {
                try {
                    activity?.also {
                        // The search screen is told which tab it was opened from before it starts.
                        if (showType == 0) {
                            NovelSearchActivity.setFrom("for_you")
                        } else {
                            NovelSearchActivity.setFrom("mould")
                        }
                        startActivity(
                            Intent(
                                it,
                                NovelSearchActivity::class.java,
                            )
                        )
                    }
                } catch (_: Exception) {
                }
            }
        }
    }

    /**
     * The selected tab label is shown brighter and at 20 sp, the other one dimmer at 16 sp, and
     * only the matching content layout is visible.
     */
    private fun setTypeView() {
        if (showType == 0) {
            mybinding.also {
                it.tj.setTextColor(Color.parseColor("#ffffffff"))
                it.tj.textSize = 20F
                it.fl.setTextColor(Color.parseColor("#B3FFFFFF"))
                it.fl.textSize = 16F
                it.mainLayout.visibility = View.VISIBLE
                it.typeLayout.visibility = View.GONE
            }
        } else {
            mybinding.also {
                it.tj.setTextColor(Color.parseColor("#B3FFFFFF"))
                it.tj.textSize = 16F
                it.fl.setTextColor(Color.parseColor("#ffffffff"))
                it.fl.textSize = 20F
                it.mainLayout.visibility = View.GONE
                it.typeLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Fires every 8000 ms after a first delay of 8000 ms on a timer thread; the page change is
     * posted to the ViewPager so it runs on the main thread.
     */
    private fun startTimer() {
        timer?.cancel()
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                if (isRun) {
                    mybinding.vp.post {
                        var sindex = vpCheckindex + 1
                        // Wraps to page 0 after the last page. Example: with 3 banner books on
                        // page 2, the next step goes to 0; with an empty list, the target is 0.
                        if (vpCheckindex + 1 >= vpList.size) {
                            sindex = 0
                        }
                        // Checked inside the posted block, because the fragment can be detached
                        // between the timer firing and the block running.
                        if (isAdded) {
                            mybinding.vp.setCurrentItem(
                                sindex
                            )
                        }

                    }
                }
            }

        }, 8000, 8000)
    }

    /**
     * Type 0 opens the history list with no row data; any other type opens the given row and logs
     * its name, or an empty name if the row is null.
     */
    private fun toMoreAc(type: Int, data: BookListRes.BookList?) {
        activity?.let {
            if (type == 0) {
                AnalysisShorft.sendPointShort(
                    "novels",
                    "for_you",
                    "content_more_click",
                    "content_name",
                    "历史记录"
                )
                NovelMoreListActivity.startActivity(it, 0, null)
            } else {
                AnalysisShorft.sendPointShort(
                    "novels",
                    "for_you",
                    "content_more_click",
                    "content_name",
                    data?.naem ?: ""
                )
                NovelMoreListActivity.startActivity(it, 1, data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Stops the timer so its thread does not keep posting page changes after the fragment is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        timer = null
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        context?.also {
            saveDao = SaveDatabase.getDataBase(it).getRecordDao()
        }
        // Runs on every view creation, restarting the timer and setting the listeners again on the
        // same reused binding.
        initView()
        return mybinding.root
    }

    override fun onPause() {
        super.onPause()
        isRun = false
    }

    override fun onResume() {
        super.onResume()
        // The empty view is added only once; its button starts all three loads again, and each
        // load's own flag skips it if it is already running.
        if (!listAdapter.hasEmptyView() && activity != null) {
            try {
                val empty =  LayoutInflater.from(activity).inflate(R.layout.nvoel_home_no_data_layout, null, false);
                val get = empty.findViewById<TextView>(R.id.get)
                get.setOnClickListener {
                    getListData()
                    getVpData()
                    getTypeList()
                }
                listAdapter.setEmptyView(empty)
            } catch (_: Exception) {
            }
        }



        context?.also {
            saveDao = SaveDatabase.getDataBase(it).getRecordDao()
        }
        saveDao?.let {
            // Records of type 1 are read on every resume, so history opened on other screens shows
            // up on return.
            histAdpter.setList(it.getAllNovelDataByType("1"))
        }
        // The history row and its header are hidden together whenever no records were found.
        if (histAdpter.data.isEmpty()) {
            mybinding.histLayout.visibility = View.GONE
            mybinding.histTop.visibility = View.GONE
        } else {
            mybinding.histLayout.visibility = View.VISIBLE
            mybinding.histTop.visibility = View.VISIBLE
        }
        // Set before the loads start, so the banner resumes advancing even while data is still
        // loading.
        isRun = true
        // Each load starts only while its list is empty, so coming back to the screen does not
        // refetch data that already loaded.
        if (vpList.size == 0) {
            getVpData()
        }
        if (bookList.size == 0) {
            getListData()
        }

        if (typeList.size == 0) {
            getTypeList()
        }

        // Sends a show event for the tab that is visible on every resume, matching the events sent
        // on tab clicks.
        if (showType == 0) {
            CacheData.end_event = "novels_for_you"
            AnalysisShorft.sendPointShort("novels", "for_you", "show");
        } else {
            CacheData.end_event = "novels_mould"
            AnalysisShorft.sendPointShort("novels", "mould", "show");
        }
    }


}
