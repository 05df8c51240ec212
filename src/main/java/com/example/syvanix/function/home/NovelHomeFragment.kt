/*
 * Drives a novel home screen with two tabs: a main layout (banner pager, reading history row,
 * configured book sections) and a category grid. onResume reloads history from the local database
 * and starts each of the three network loads only while its list is still empty. Each load has a
 * busy flag that drops overlapping calls. Section and banner ids come from the lazily read config
 * bean, chosen per language. A Timer advances the banner while isRun is set, which is from
 * onResume until onPause.
 */
package com.example.syvanix.function.home

import com.example.syvanix.function.novel.TypeAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.example.syvanix.R
import com.example.syvanix.bean.SaveDao
import com.example.syvanix.bean.SaveDatabase
import com.example.syvanix.bean.novel.BookListRes
import com.example.syvanix.bean.novel.NovelTypeListRes
import com.example.syvanix.databinding.FragmentNovelBinding
import com.example.syvanix.function.novel.NovelByTypeActivity
import com.example.syvanix.function.novel.NovelMoreListActivity
import com.example.syvanix.function.novel.NovelMsgActivity
import app.novel.ui.launch
import com.example.syvanix.function.novel.NovelSearchActivity
import com.example.syvanix.http.AnalysisShorft
import com.example.syvanix.http.novel.NovelGetDataUtis
import com.example.syvanix.http.novel.NovelUtils
import com.example.syvanix.utils.CacheData
import com.example.syvanix.utils.MySpUtils
import com.example.syvanix.utils.WindowUiUtils
import com.example.syvanix.view.dialog.MyLoadingDialog
import java.util.Timer

class NovelHomeFragment : Fragment() {

    /**
     * The binding is created on first use and reused, so onCreateView always returns the same
     * root; first access needs an attached context.
     */
    val mybinding by lazy {
        FragmentNovelBinding.inflate(LayoutInflater.from(requireContext()))
    }

    /**
     * Runs once from onViewCreated. It applies the current tab, starts the banner timer and wires
     * the adapters and listeners for the pager and all three lists.
     */
    private fun initView() {

        if (WindowUiUtils.getIsLightErr(context) == 1) {
            mybinding.serc.setImageResource(R.mipmap.to_ser_log_l)
            mybinding.top.visibility = View.VISIBLE
        } else {
            mybinding.serc.setImageResource(R.mipmap.to_ser_log)
            mybinding.top.visibility = View.GONE
        }

        setTypeView()

        startTimer()

        // 切换
        mybinding.tj.setOnClickListener {
            // showType must change before setTypeView reads it.
            showType = 0
            CacheData.end_event = "novels_for_you"
            AnalysisShorft.sendPointShort("novels", "for_you" to "show")
            setTypeView()
        }
        mybinding.fl.setOnClickListener {
            showType = 1
            CacheData.end_event = "novels_mould"
            AnalysisShorft.sendPointShort("novels", "mould" to "show")
            setTypeView()
        }

        // vp
        mybinding.vp.adapter = vpAdapter
        // Keeps two pages on each side of the visible banner alive.
        mybinding.vp.offscreenPageLimit = 2
        vpAdapter.setOnItemClickListener { _, _, i ->
            AnalysisShorft.sendPointShort("novels", "for_you" to "content_novels_click", "novels_id" to (vpAdapter.getItem(i).book_id ?: ""))
            // The event is always sent; a missing or non-numeric id ends the listener before the
            // launch.
            NovelMsgActivity.launch(requireActivity(), (vpAdapter.getItem(i).book_id ?: "").toLongOrNull() ?: return@setOnItemClickListener, "banner")
        }
        mybinding.vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Recording the selected page lets the timer advance from a page the user swiped
                // to, not from its own last one.
                vpCheckindex = position
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        // 推荐
        mybinding.list.layoutManager = LinearLayoutManager(context)

        mybinding.list.adapter = listAdapter
        // Only the t0_more child is registered, so this listener fires just for a section's "more"
        // view and opens that section's full list.
        listAdapter.addChildClickViewIds(R.id.t0_more)
        listAdapter.setOnItemChildClickListener { adapter, view, position ->
            toMoreAc(1, listAdapter.getItem(position))
        }

        // 历史
        mybinding.hist.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        mybinding.hist.adapter = histAdpter
        // History items open by their stored id with "history" as the source; the event is sent
        // after the launch.
        histAdpter.setOnItemClickListener { adapter, view, position ->
            activity?.let { cact ->
                NovelMsgActivity.launch(
                    cact,
                    histAdpter.getItem(position).id,
                    "history"
                )
            }
            AnalysisShorft.sendPointShort(
                "novels",
                "for_you" to "content_novels_click",
                "novels_id" to histAdpter.getItem(position).id.toString()
            )
        }
        mybinding.histMore.setOnClickListener {
            toMoreAc(0, null)
        }

        // 类型
        mybinding.typeList.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

        mybinding.typeList.adapter = typeAdapter
        typeAdapter.setOnItemClickListener { adapter, view, position ->
            val name = typeAdapter.getItem(position).category ?: ""
            AnalysisShorft.sendPointShort(
                "novels",
                "mould" to "mould_click",
                "mould_name" to name
            )
            // A name containing "other" shows the localized nov_other title and passes
            // otherCategory, the comma-joined names of the merged small categories. Any other name
            // is passed for both arguments.
            val category = if (name.contains("other")){
                resources.getString(R.string.nov_other)
            }
            else{
                name
            }
            activity?.let { cact ->
                NovelByTypeActivity.startActivity(
                    cact,
                    if (name.contains("other")){
                        otherCategory
                    }
                    else{
                        name
                    },
                    category
                )
            }
        }

        // 搜索
        mybinding.serc.setOnClickListener {
            activity?.let { cact ->
                if (showType == 0) {
                    // This static field is set just before the search screen starts, so it
                    // reflects the tab that was active at the tap.
                    NovelSearchActivity.from = "for_you"
                } else {
                    NovelSearchActivity.from = "mould"
                }
                startActivity(Intent(cact, NovelSearchActivity::class.java))
            }
        }
    }

    /**
     * Type 0 opens the history list without data; any other type opens list type 1 for the given
     * section. It does nothing when the fragment has no activity.
     */
    fun toMoreAc(type: Int, data: BookListRes.BookList?) {
        activity?.let {
            if (type == 0) {
                AnalysisShorft.sendPointShort("novels", "for_you" to "content_more_click", "content_name" to "历史记录")
                NovelMoreListActivity.startActivity(it,0,null)
            }
            else{
                AnalysisShorft.sendPointShort("novels", "for_you" to "content_more_click", "content_name" to (data?.naem ?: ""))
                NovelMoreListActivity.startActivity(it,1,data)

            }
        }
    }

    private var showType = 0      // 0->推荐  1->类型

    /**
     * The active tab gets fff_100 and 20sp text, the other fff_80 and 16sp, and exactly one of
     * mainLayout and typeLayout is visible. Without a context only the colours are skipped.
     */
    private fun setTypeView() {
        if (showType == 0) {
            context?.let {
                mybinding.tj.setTextColor(it.resources.getColor(R.color.fff_100))
                mybinding.fl.setTextColor(it.resources.getColor(R.color.fff_80))
            }
            mybinding.tj.textSize = 20f
            mybinding.fl.textSize = 16f
            mybinding.mainLayout.visibility = View.VISIBLE
            mybinding.typeLayout.visibility = View.GONE
        } else {
            context?.let {
                mybinding.tj.setTextColor(it.resources.getColor(R.color.fff_80))
                mybinding.fl.setTextColor(it.resources.getColor(R.color.fff_100))
            }
            mybinding.tj.textSize = 16f
            mybinding.fl.textSize = 20f
            mybinding.mainLayout.visibility = View.GONE
            mybinding.typeLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Written by the page callback and read in the posted runnable, both on the main thread.
     */
    private var vpCheckindex = 0
    private var isRun = false
    private var timer: Timer? = null
    /**
     * The task fires after 8 s and then every 8 s on the Timer's own thread. It does nothing while
     * isRun is false; otherwise it posts the page change to the pager's UI thread and skips it
     * once the fragment is no longer added.
     */
    private fun startTimer() {
        timer?.cancel()
        timer = java.util.Timer()
        val task: java.util.TimerTask = object : java.util.TimerTask() {
            override fun run() {
                if (isRun) {
                    mybinding.vp.post {
                        // The index wraps: with 5 banners on page 4, 4 + 1 is not below 5, so it
                        // goes to 0.
                        val index = if (vpCheckindex + 1 < vpList.size) {
                            vpCheckindex + 1
                        } else {
                            0
                        }
                        if (isAdded) {
                            mybinding.vp.setCurrentItem(index)
                        }
                    }
                }
            }
        }
        timer?.schedule(task, 8000, 8000)
    }

    private val vpList = mutableListOf<BookListRes.BookInfo>()
    private var vpDateGeting = false
    /**
     * Gathers the zh or en banner ids from the config. It returns without a request when there are
     * no ids or when a load is already running. A code-0 reply with books replaces vpList and the
     * adapter's data. Banner visibility is rechecked after every reply, so a failed reload keeps
     * the earlier banners shown.
     */
    fun getVpData() {
        if (vpDateGeting) {
            return
        }
        val ids = mutableListOf<String>()
        if (NovelUtils.isZh()){
            configBean?.novel_command?.banner_zh?.let { list ->
                list.forEach {
                    ids.add(it)
                }
            }
        }
        else{
            configBean?.novel_command?.banner_en?.let { list ->
                list.forEach {
                    ids.add(it)
                }
            }
        }

        if (ids.isEmpty()){
            return
        }
        // The flag is set only after the early returns, so those returns can never leave it stuck
        // at true.
        vpDateGeting = true
        NovelGetDataUtis.getBookListByIds(ids.toTypedArray(), 1, 10) { result ->
            result?.let {
                if (it.code == 0) {
                    it.data?.books?.let { list ->
                        vpList.clear()
                        vpList.addAll(list)
                        vpAdapter.setList(vpList)
                    }
                }
            }
            if (vpList.size > 0) {
                mybinding.vpLayout.visibility = View.VISIBLE
            } else {
                mybinding.vpLayout.visibility = View.GONE
            }
            vpDateGeting = false
        }
    }

    private val bookList = mutableListOf<BookListRes.BookList>()
    private var listGeting = false
    /**
     * Read once on first use; a config saved later is not seen by this fragment instance.
     */
    private val configBean by lazy {
        MySpUtils.getCOnfigBean()
    }
    /**
     * Builds an ordered map from each configured section name to its id list and sends one request
     * with all ids. If the config has no list, nothing happens. On a code-0 reply, bookList is
     * rebuilt in config order from the sections that matched at least one book.
     */
    private fun getListData() {
        if (listGeting) {
            return
        }

        val list = if (NovelUtils.isZh()){
            configBean?.novel_command?.list_zh
        }
        else{
            configBean?.novel_command?.list_en
        }

        list?.let {
            // A null name becomes "". A repeated name replaces the earlier id list but keeps its
            // first position, though all ids are still requested.
            val temp_list = mutableMapOf<String, MutableList<String>>()
            val ids = mutableListOf<String>()
            it.forEach { l->
                val key = l.name ?: ""
                val names = mutableListOf<String>()
                l.id_list?.let { nl->
                    nl.forEach {
                        ids.add(it)
                        names.add(it)
                    }
                }
                temp_list[key] = names
            }
            listGeting = true
            context?.let {
                MyLoadingDialog.showNor2(it)
            }
            NovelGetDataUtis.getBookListByIds(ids.toTypedArray(), 1, 150) { result ->
                result?.let {
                    if (it.code == 0) {
                        result.data?.let { data ->
                            data.books?.let {
                                    books ->
                                bookList.clear()
                                temp_list.forEach { t ->
                                    val list = mutableListOf<BookListRes.BookInfo>()
                                    // Books follow the section's id order, and ids missing from
                                    // the reply are skipped: ids [3, 1, 9] with books 1 and 3
                                    // returned gives [book 3, book 1].
                                    t.value.forEach { temp ->
                                        for (info in books) {
                                            if (temp == info.book_id){
                                                list.add(info)
                                                break
                                            }
                                        }
                                    }
                                    if (list.size > 0){
                                        bookList.add(
                                            BookListRes.BookList(
                                                t.key,
                                                list
                                            )
                                        )
                                    }
                                }
                                listAdapter.setList(bookList)
                            }
                        }
                    }

                }
                // Runs after every reply, including failures. The retry empty view is attached
                // only once; its button reruns all three loaders, and each loader's flag drops a
                // call that is already in flight.
                if (listAdapter.hasEmptyView().not() && activity != null){
                    activity?.let {
                        LayoutInflater.from(it).inflate(
                            R.layout.nvoel_home_no_data_layout,
                            null,
                            false
                        ).apply {
                            findViewById<TextView>(R.id.get).setOnClickListener {
                                getListData()
                                getVpData()
                                getTypeList()
                            }
                            listAdapter.setEmptyView(this)
                        }
                    }
                }
                // Closed and cleared on every reply, so one failed request does not block later
                // ones.
                MyLoadingDialog.close()
                listGeting = false
            }
        }
    }

    val listAdapter by lazy {
        BookListAdapter(this, R.layout.item_book_list_layout)
    }

    private var saveDao: SaveDao? = null
    val histAdpter by lazy {
        HistAdapter(R.layout.item_book_list_item_layout)
    }

    val vpAdapter by lazy {
        VpAdapter(R.layout.item_novel_vp_layout)
    }

    val typeAdapter by lazy {
        TypeAdapter(this,R.layout.item_nove_type_layout2)
    }

    private val typeList = mutableListOf<NovelTypeListRes.TypeInfo>()
    private var typeGeting = false
    private var otherCategory = ""
    /**
     * Categories with a count above 7 are kept. The others are merged: their names are joined into
     * otherCategory and their counts are summed into one "other" entry at the end. Example: A=10,
     * B=3, C=5 gives [A, other(8)] with otherCategory "B,C". Covers are then taken from the
     * config's picture list by exact name.
     */
    fun getTypeList() {
        if (typeGeting) {
            return
        }
        typeGeting = true
        NovelGetDataUtis.getTypeList("") {
            it?.let {
                if (it.code == 0) {
                    it.data?.let { data ->
                        data.category?.let { list ->
                            typeList.clear()
                            var count = 0
                            var otherStr = StringBuilder()
                            list.forEach { l ->
                                if ((l.count ?: 0) > 7){
                                    typeList.add(l)
                                }
                                else{
                                    if (otherStr.isEmpty()){
                                        otherStr.append(l.category)
                                    }
                                    else{
                                        otherStr.append(",")
                                        otherStr.append(l.category)
                                    }
                                    count += l.count ?: 0
                                }

                            }
                            // With no small categories, no "other" tile is added and otherCategory
                            // keeps its previous value.
                            if (count > 0 ){
                                otherCategory = otherStr.toString()
                                typeList.add(NovelTypeListRes.TypeInfo("other",count,""))
                            }
                            // 配置文件的类型描述
                            val list = if (NovelUtils.isZh()){
                                configBean?.novel_command?.type_picture_zh
                            }
                            else{
                                configBean?.novel_command?.type_picture_en
                            }
                            list?.let {
                                typeList.forEach { data ->
                                    run breaker@{
                                        it.forEach { comm->
                                            if (data.category ?: "" == comm.name){
                                                data.cover = comm.cover
                                                return@breaker
                                            }
                                        }
                                    }
                                }
                            }


                            typeAdapter.setList(typeList)
                        }
                    }
                }
            }
            typeGeting = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return mybinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The DAO is fetched before initView wires the history list.
        context?.let {
            saveDao = SaveDatabase.getDataBase(it).recordDao
        }
        initView()
    }

    override fun onPause() {
        super.onPause()
        // This only stops the timer's ticks; the timer itself keeps running until onDestroy.
        isRun = false
    }

    /**
     * History is reloaded from the DAO on every resume and sorted in place by the entries' natural
     * order. The section's visibility follows the adapter's data, so the previous data stays when
     * there is no DAO.
     */
    override fun onResume() {
        super.onResume()
        context?.let {
            saveDao = SaveDatabase.getDataBase(it).recordDao
        }
        saveDao?.let { dao ->
            dao.getAllNovelDataByType("1").apply {
                this.sort()
                histAdpter.setList(this)
            }
        }
        if (histAdpter.data.isEmpty()) {
            mybinding.histLayout.visibility = View.GONE
            mybinding.histTop.visibility = View.GONE
        } else {
            mybinding.histLayout.visibility = View.VISIBLE
            mybinding.histTop.visibility = View.VISIBLE
        }
        isRun = true
        // Each list is fetched only while empty, so a load that returned nothing is retried on the
        // next resume and a filled list is never refreshed.
        if (vpList.size == 0) {
            getVpData()
        }
        if (bookList.size == 0){
            getListData()
        }
        if (typeList.size == 0){
            getTypeList()
        }
        if (showType == 0) {
            CacheData.end_event = "novels_for_you"
            AnalysisShorft.sendPointShort("novels", "for_you" to "show")
        } else {
            CacheData.end_event = "novels_mould"
            AnalysisShorft.sendPointShort("novels", "mould" to "show")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the timer; startTimer also cancels any earlier one before starting anew.
        timer?.cancel()
        timer = null
    }
}
