/*
 * Runs the paged novel reader. When only a book id arrives, it fetches the book's details and
 * chapter list. It keeps per-book records of unlocked chapter indexes, reading history and
 * favourites in the local database. Pages are shown through a ViewPager2 that cycles seven
 * reusable fragments over a practically endless position range. Shared reader state lives in
 * NovelUtils (current chapter id and index, page within the chapter, chapter id list, per-chapter
 * page cache), and both this activity and its fragments read and write it. Startup runs
 * setNormData, then checkData, which either fetches everything and re-enters itself or fills the
 * unlock list and builds the views once the current chapter's pages have been requested. Each page
 * selection prepares the neighbouring fragment, preloads adjacent chapters, rewrites history and,
 * for a locked chapter, opens the unlock sheet, which a rewarded ad or an ads-off setting resolves
 * through setReward.
 */
package com.example.syvanix

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.syvanix.bean.NovelDetailsBean
import com.example.syvanix.bean.NovelSetBean
import com.example.syvanix.bean.NovelZjBean
import com.example.syvanix.bean.SaveAdBean
import com.example.syvanix.bean.SaveAdDao
import com.example.syvanix.bean.SaveDao
import com.example.syvanix.bean.SaveDatabase
import com.example.syvanix.bean.SaveShortPlay
import com.example.syvanix.databinding.ActivityNovelPlayBinding
import com.example.syvanix.utils.AnalysisShorft
import com.example.syvanix.utils.CacheData
import com.example.syvanix.utils.MySpUtils
import com.example.syvanix.utils.NovelAdYsUtils
import com.example.syvanix.utils.NovelGetDataUtis
import com.example.syvanix.utils.NovelJlAdUtils
import com.example.syvanix.utils.NovelUtils
import com.example.syvanix.view.MyLoadingDialog
import com.example.syvanix.view.MyOneClickLis
import com.example.syvanix.view.MyPageTransformer
import com.example.syvanix.view.NovelPlayFragment
import com.example.syvanix.view.NovelScorllVp
import com.google.android.material.bottomsheet.BottomSheetDialog

class NovelPlayActivity : BaseActivity2() {
    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate; every later
     * view lookup goes through this binding.
     */
    private val mybinding by lazy {
        ActivityNovelPlayBinding.inflate(layoutInflater)
    }

    /**
     * Created in initView, and replaced with a new instance whenever refVpData runs with isRf
     * true, which makes ViewPager2 drop its fragments and recreate them from fragmentList.
     */
    private var pagerAdapter: PagerAdapter?=null
    /**
     * Per-book unlock record. Its lockIdIndex holds comma-separated chapter indexes, e.g.
     * "0,1,2,7", which checkData and setReward split into locckIndexList.
     */
    private var adBean: SaveAdBean?=null
    private var adDao: SaveAdDao?=null

    /**
     * Favourite row for this book, stored with type "2". Null means the book is not saved, and the
     * save button icon mirrors that state.
     */
    private var saveBean: SaveShortPlay?=null
    private var saveDao: SaveDao?=null
    /**
     * Read from the intent in setNormData, then overwritten from data in checkData. It stays 0
     * when neither supplies a value.
     */
    var bookid :Long =0L
    /**
     * Null when the reader was opened with only an id; getAllNetData then fills it from the
     * network.
     */
    var data :NovelDetailsBean?=null
    /**
     * Reader settings (text size, day or night) loaded from MySpUtils in setTheme. Until setTheme
     * has run it is null, and the text size falls back to 20.
     */
    private var setBean: NovelSetBean?=null

    // Direction of the last page swipe (true = forward)
    private var isAdd=true
    /**
     * Cleared on the first onPageSelected. Every later selection reloads the fragment at realIndex
     * % 7 and prepares its neighbour.
     */
    private var isFirst=true
    /**
     * Adapter position currently shown; the fragment behind it is fragmentList[realIndex % 7]. For
     * example, position 700004 uses fragment 4.
     */
    private var realIndex:Int=0
    companion object {
        /**
         * Set to true in onCreate and not reset anywhere in this class.
         */
        var isCreate:Boolean = false
        /**
         * Both helpers store the chapter id and page in NovelUtils before launching, so the reader
         * takes them from there rather than from intent extras. This one passes the full bean, so
         * checkData can skip the detail request.
         */
        fun startActivity(activity: Activity, bean: NovelDetailsBean?, zjid:Long, pager:Int) {
            NovelUtils.showZjID = zjid
            NovelUtils.showPager= pager
            val intent = Intent(activity, NovelPlayActivity::class.java)
            intent.putExtra("data", bean)
            activity.startActivity(intent)
        }
        /**
         * Variant for callers that hold only an id. Here data stays null, and checkData fetches
         * details and the chapter list through getAllNetData.
         */
        fun startActivity(activity: Activity, bookid: Long, zjid:Long, pager:Int) {
            NovelUtils.showZjID = zjid
            NovelUtils.showPager= pager
            val intent = Intent(activity, NovelPlayActivity::class.java)
            intent.putExtra("bookid", bookid)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(mybinding.root)
        // Pads the root for the side and bottom system bars but leaves the top at 0, so content
        // draws under the status bar.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom)
            insets
        }
        isCreate = true
        adUtils.loadTopOn(false)
        // setNormData must run first, because it opens the DAOs and reads the intent extras that
        // checkData depends on.
        setNormData()
        checkData()
    }

    /**
     * Runs on every return to the screen, so the analytics globals and NovelUtils.showBookId are
     * set again after another screen may have changed them, and a show event is sent each time.
     */
    override fun onResume() {
        super.onResume()
        CacheData.end_novel_id = bookid.toString()
        CacheData.end_event = "novels_read"
        NovelUtils.showBookId = bookid
        setPoint("show")
    }

    /**
     * Calls clearCache so the shared NovelUtils state is reset when the reader ends.
     */
    override fun onDestroy() {
        super.onDestroy()
        NovelUtils.clearCache()
    }

    /**
     * Native ad helper; setNormData calls loadAdmobNative on it.
     */
    val ysGG by lazy {
        NovelAdYsUtils()
    }
    /**
     * On the id-only path this runs twice: first with data null, which starts getAllNetData, and
     * again from that method's callback once the details and chapter list have arrived.
     */
    internal fun checkData() {
        if (data==null){
            getAllNetData()
        }else{
            // Takes the id from the bean, since the activity may have been started with the bean
            // alone and an id of 0.
            bookid=data?.bookid?:0L
            adBean=adDao?.getAdDataById(data?.bookid?:0)
            val adStr=adBean?.lockIdIndex
            // First visit: the first normJsNum chapters are unlocked for free
            if (adStr.isNullOrEmpty()){
                val  dd= StringBuilder()
                // Builds the free-chapter list, e.g. normJsNum = 3 gives "0,1,2". With normJsNum 0
                // the string stays empty.
                for (j in 0..< NovelUtils.normJsNum){
                    if (dd.isEmpty()){
                        dd.append("${j}")
                    }else{
                        dd.append(",${j}")
                    }
                }
                // A missing record is inserted, while an existing record with an empty list is
                // updated in place.
                if (adBean==null){
                    adBean=SaveAdBean(this.bookid,0,1,dd.toString())
                    adDao?.addData(adBean!!)
                }else{
                    adBean?.lockIdIndex=dd.toString()
                    adDao?.updateData(adBean)
                }
            }
            // Load the indexes of unlocked chapters
            adBean?.let {
                val id=it.lockIdIndex
                if (id!=null){
                    locckIndexList.clear()
                    // Indexes are kept as strings, so every membership check elsewhere compares
                    // against index.toString().
                    locckIndexList.addAll(id.split(","))
                }
            }

            showGetDataErrView(false)
            // The view setup runs only from this callback, either after the current chapter's
            // pages are cached or after its request has answered. On a failed request the views
            // still initialise with whatever the cache holds.
            getShowNormData(NovelUtils.showZjID){
                initView()
                setTheme()
                initData()
                initTextSizeView()
                setDataView()
            }
        }
    }
    /**
     * Zero-based chapter indexes that need no unlock, stored as strings. The chapter list and
     * showJsDialog both test membership with contains(index.toString()).
     */
    val locckIndexList:MutableList<String  > = mutableListOf()
    /**
     * Indexes already read, reloaded from the history row (type "1") each time the chapter list
     * opens.
     */
    var seeIndexs:MutableList<String> = mutableListOf()
    /**
     * Ensures chapter zjid has pages in NovelUtils.novellMap, then calls showFun. A cached chapter
     * calls it at once; an uncached one calls it after getZjContentDetail answers, whether or not
     * it succeeded.
     */
    private fun getShowNormData(zjid:Long, showFun:()->Unit) {
        if (NovelUtils.novellMap[zjid]==null){
            val bookid=data?.bookid?:0L
            netUtls.getZjContentDetail(bookid,zjid){
                // Only code 0 counts as success. The page list is built with the chapter and
                // volume names looked up from the chapter list, falling back to empty strings.
                if (it!=null && it.code==0 ){
                    val bean=NovelUtils.getZjBeanByID(zjid)
                    NovelUtils.setZjPageList(it.data?.content,bean?.chaptername?:"", bean?.volumename?:"", zjid=zjid)
                    showGetDataErrView(false)
                    MyLoadingDialog.close()
                }else{
                    MyLoadingDialog.close()
                }
                showFun()
            }
        }else{
            showFun()
            MyLoadingDialog.close()
        }
        // Called right after the request is started, without waiting for it, so loading the
        // neighbouring chapters overlaps the current chapter's download.
        getNetData(false,zjid)
    }
    /**
     * Builds the pager at NovelUtils.showPager, sets the favourite icon from the database and
     * wires the rewarded-ad callbacks.
     */
    private fun initData() {
        refVpData(false, NovelUtils.showPager)
        // Type "2" marks the favourite row; type "1" is the reading history row used in
        // refshHisterData and by the chapter list.
        saveBean=saveDao?.getDataByIdAndType("2",data?.bookid)
        if (saveBean==null){
            mybinding.save.setBackgroundResource(R.mipmap.nv_save)
        }else{
            mybinding.save.setBackgroundResource(R.mipmap.nv_save_ok)
        }
        // Ad flow: startLoad shows a loader and loadSuc shows the ad. loadErr sends a failure
        // event, and onReward records the unlock through setReward, which also dismisses the
        // unlock sheet.
        adUtils.setMyAdListener(object : NovelJlAdUtils.MyAdListener{
            override fun startLoad() {
                MyLoadingDialog.showNor2(this@NovelPlayActivity)
            }

            override fun loadSuc() {
                MyLoadingDialog.close()
                adUtils.showAd(this@NovelPlayActivity)
            }

            override fun loadErr() {
                MyLoadingDialog.close()
                setPoint("unlock_video_failed")
            }

            override fun onReward() {
                setPoint("unlock_video_suc")
                setReward()
            }

            override fun close() {

            }
        })
    }
    private val adUtils by lazy {
        NovelJlAdUtils()
    }
    /**
     * The seek bar progress is the single source for the size: size = progress*2+14, and the
     * initial progress is derived back as size/2-7, so size 20 gives progress 3.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun initTextSizeView() {
        mybinding.seekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                if(seekBar!=null){
                    // Progress 0..6 maps to text sizes 14..26
                    val trueText=progress*2+14
                    // Saves the setting on every change, including the programmatic ones made by
                    // the plus and minus buttons.
                    setBean?.textSize=trueText
                    setBean?.let {
                        MySpUtils.novelSet=it
                    }
                    mybinding.hk.setText(trueText.toString())
                    // Re-paginates only while the size panel is visible. A change made while the
                    // panel is hidden just stores the value and updates the label.
                    if (mybinding.sizeLayout.visibility== View.VISIBLE){
                        changeTextSize()
                    }
                    AnalysisShorft.sendPointShort("novels_read","action", "A_size",
                        "novels_id","${bookid}",
                        "size","${trueText}")
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) { }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })
        // With no settings the default is 20, which is progress 3. An odd stored size rounds down,
        // e.g. 21 gives 21/2-7 = 3.
        var size=setBean?.textSize?:20
        mybinding.seekBar.progress = (size/2) -7
        mybinding.add.setOnClickListener(object : MyOneClickLis(300){
            override fun onSingleClick(v: View?) {
                // Steps the progress by one within 0..6 and returns at the ends, e.g. progress 6
                // becomes 7 and is rejected.
                val progress=mybinding.seekBar.progress+1
                if (progress>6)return
                setBean?.textSize =(progress*2)+14
                // Setting the progress also fires onProgressChanged, which saves again, updates
                // the label, sends the size event and re-paginates when the panel is shown.
                mybinding.seekBar.progress =progress
                setBean?.let {
                    MySpUtils.novelSet=it
                    mybinding.hk.setText(((progress*2)+14).toString())
                }            }
        })
        mybinding.reduce.setOnClickListener(object : MyOneClickLis(300){
            override fun onSingleClick(v: View?) {
                val progress=mybinding.seekBar.progress-1
                if(progress<0)return
                setBean?.textSize =(progress*2)+14
                mybinding.seekBar.progress =progress
                setBean?.let {
                    MySpUtils.novelSet=it
                    mybinding.hk.setText(((progress*2)+14).toString())
                }
            }

        })
    }
    private fun initView() {
        // The guide overlay appears only when MySpUtils.showGuide is set; setShowGuide is called
        // before it is shown, and a tap hides it.
        if (MySpUtils.showGuide){
            MySpUtils.setShowGuide()
            mybinding.guideLayout.visibility=View.VISIBLE
            mybinding.guideLayout.setOnClickListener { mybinding.guideLayout.visibility=View.GONE }
        }

        // Keeps an existing adapter if initView runs again, as it does when checkData is
        // re-entered after a retry.
        if (pagerAdapter==null){
            pagerAdapter= PagerAdapter(this)
        }
        mybinding.playVp.setPageTransformer(MyPageTransformer())
        mybinding.playVp.adapter =pagerAdapter
        // Keeps one page on each side of the current one attached, alongside the neighbour that
        // refPagerData prepares.
        mybinding.playVp.offscreenPageLimit = 1
        mybinding.playVp.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Order matters here. isAdd is computed from the old realIndex before it is replaced,
            // e.g. moving from 700003 to 700004 gives isAdd true. refPagerData, refshHisterData
            // and showJsDialog then all read the new value.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                setSlidelimit()
                isAdd=realIndex<position
                realIndex=position
                try {
                    // The first selection happens while the pages are set up
                    if (isFirst){
                        isFirst=false
                    }else{
                        // The fragment for a position is fragmentList[position % 7]; after
                        // changeNovelData runs on it, refPagerData prepares the next fragment in
                        // the swipe direction.
                        fragmentList[realIndex%7].changeNovelData()
                        refPagerData()
                    }
                }catch (e:Exception){
                    Log.e("main","--------------崩溃---------")
                }
                refshHisterData()
                // Checks the chapter now shown (NovelUtils.showZjIndex) and opens the unlock sheet
                // if that chapter is locked.
                showJsDialog(false)
            }
        })
        mybinding.zjLayout.setOnClickListener {
            mybinding.zjLayout.visibility=View.GONE
        }
        mybinding.leftLayout.setOnClickListener {
            // Consumes clicks so they do not reach the views below
        }
        mybinding.sizeLayout.setOnClickListener {
            // Consumes clicks so they do not reach the views below
        }

        // Toggle favourite
        mybinding.save.setOnClickListener {
            // Favourites need the detail bean. The stored row records the current chapter index,
            // the chapter count and the page within the chapter.
            if (data!=null){
                if (saveBean==null){
                    mybinding.save.setBackgroundResource(R.mipmap.nv_save_ok)
                    saveBean=SaveShortPlay(data!!,NovelUtils.showZjIndex, NovelUtils.zjIdList.size, NovelUtils.showPager,type = "2")
                    saveDao?.addData(saveBean!!)
                    setPoint(" favorites_done")
                    Toast.makeText(this,"收藏成功",Toast.LENGTH_SHORT).show()
                }else{
                    // Deletion uses the row last read in initData or refshHisterData, so saveBean
                    // has to stay in step with the database.
                    saveDao?.deleteData(saveBean!!)
                    saveBean=null
                    mybinding.save.setBackgroundResource(R.mipmap.nv_save)
                    setPoint("  favorites_close")
                }
            }
        }
        mybinding.setLayout.setOnClickListener {
            mybinding.setLayout.visibility=View.GONE
        }

        // Chapter list
        mybinding.tab1.setOnClickListener {
            // A second tap closes both panels. The first tap reloads the read-chapter indexes from
            // the history row and redraws the list before showing it.
            if (mybinding.zjLayout.visibility== View.VISIBLE){
                mybinding.zjLayout.visibility=View.GONE
                mybinding.setLayout.visibility=View.GONE
                setTabView(0)
            }else{
                setTabView(1)
                try {
                    var d=saveDao?.getDataByIdAndType("1",bookid)
                    seeIndexs.clear()
                    // A missing history row leaves seeIndexs empty, and a failed read is ignored.
                    d?.seeIndexList?.split(",")?.let { seeIndexs.addAll(it) }
                }catch (e:Exception){
                }
                zjAdapter.notifyDataSetChanged()
                mybinding.zjLayout.visibility=View.VISIBLE
            }
        }
        // Day / night mode toggle
        mybinding.tab2.setOnClickListener {
            mybinding.zjLayout.visibility=View.GONE
            // Flips the mode only when settings are loaded. A false or missing isWhite counts as
            // night, so the first flip turns day on.
            setBean?.isWhite = !(setBean?.isWhite?:false)
            if(setBean?.isWhite==true){
                AnalysisShorft.sendPointShort("novels_read","action", "mode",
                    "novels_id","${bookid}",
                    "mode_type","day")
            }else{
                AnalysisShorft.sendPointShort("novels_read","action", "mode",
                    "novels_id","${bookid}",
                    "mode_type","night")
            }
            setBean?.let {
                MySpUtils.novelSet =  it
            }
            // setTheme reloads setBean from MySpUtils, then refVpData(true) recreates the adapter,
            // so every page fragment is rebuilt in the new colours at the same page.
            setTheme()
            refVpData(true, NovelUtils.showPager)
            setTabView(2)
        }
        // Text size panel
        mybinding.tab3.setOnClickListener {
            if (mybinding.sizeLayout.visibility== View.VISIBLE){
                mybinding.setLayout.visibility=View.GONE
                mybinding.sizeLayout.visibility=View.GONE
                setTabView(0)
            }else{
                mybinding.sizeLayout.visibility= View.VISIBLE
                setTabView(3)
            }
        }
        mybinding.back.setOnClickListener {
            finish()
        }
        // Scroll the chapter list to the top
        mybinding.toTop.setOnClickListener {
            // Any exception thrown while scrolling the list is caught and ignored.
            try {
                mybinding.rc.scrollToPosition(0)
            }catch (e:Exception){

            }
        }
        // Scroll the chapter list to the bottom
        mybinding.toBtm.setOnClickListener {
            try {
                mybinding.rc.scrollToPosition(NovelUtils.zjIdList.size-1)
            }catch (e:Exception){}
        }
        mybinding.vpFg.setOnClickListener {
            mybinding.vpFg.visibility=View.GONE
        }
    }
    // Briefly covers the pager to block further swipes while a page changes
    private fun setSlidelimit() {
        // Each call posts its own hide, so when pages change quickly the earliest pending hide
        // lifts the cover.
        try {
            mybinding.vpFg.visibility=View.VISIBLE
            mybinding.vpFg.postDelayed({
                try {
                    mybinding.vpFg.visibility=View.GONE
                }catch (e:Exception){
                }
            },350)
        }catch (e:Exception){

        }
    }
    /**
     * Only state 3 gives tab3 its selected icon; states 0, 1 and 2 show the same tab1 and tab3
     * icons. tab2 always reflects the current day or night setting, whatever check is.
     */
    private fun setTabView(check: Int){
        when(check){
            1->{
                mybinding.tab1.setImageResource(R.mipmap.nv_tab1)
                mybinding.tab3.setImageResource(R.mipmap.nv_tab3)
            } 2-> {
                mybinding.tab1.setImageResource(R.mipmap.nv_tab1)
                mybinding.tab3.setImageResource(R.mipmap.nv_tab3)
            }
            3->{
                mybinding.tab1.setImageResource(R.mipmap.nv_tab1)
                mybinding.tab3.setImageResource(R.mipmap.nv_tab3_2)
            }
            else->{
                mybinding.tab1.setImageResource(R.mipmap.nv_tab1)
                mybinding.tab3.setImageResource(R.mipmap.nv_tab3)
            }
        }
        if (setBean!=null && setBean?.isWhite==true){
            mybinding.tab2.setImageResource(R.mipmap.nv_tab2_2)
        }else{
            mybinding.tab2.setImageResource(R.mipmap.nv_tab2)
        }
    }
    /**
     * The header picks one of two status labels by whether data.end is 0, followed by the chapter
     * count from zjIdList.
     */
    private fun setDataView(){
        mybinding.name.setText(data?.name?:"")
        mybinding.msg.setText("${if (data?.end==0) "连载"  else  "完结"} | ${NovelUtils.zjIdList.size}章")
        try {
            Glide.with(this).load(data?.cover).placeholder(R.mipmap.img).into(mybinding.iv)
        }catch (e:Exception){

        }
        mybinding.rc.layoutManager=LinearLayoutManager(this)
        mybinding.rc.adapter=zjAdapter
        // Rows come from NovelUtils.zjMsgList, and a row's position is used as the chapter index.
        // A click stores it in checkZjIndex, and showJsDialog(true) then either opens that chapter
        // or asks for an unlock.
        zjAdapter.setList(NovelUtils.zjMsgList)
        zjAdapter.setOnItemClickListener { adapter, view, position ->
            try {
                setPoint("chapters_click")
                checkZjIndex=position
                showJsDialog(true)
            }catch (e:Exception){

            }
        }
    }
    /**
     * getItemPosition(item) finds the row's position by item, and that position is compared as a
     * string against locckIndexList.
     */
    private val zjAdapter by lazy {
        object : BaseQuickAdapter<NovelZjBean, BaseViewHolder>(R.layout.item_novel_zj_item){
            override fun convert(holder: BaseViewHolder, item: NovelZjBean) {
                val position =getItemPosition(item)
                // The highlight follows NovelUtils.showZjID, so the list must be redrawn after the
                // chapter changes; tab1 does this with notifyDataSetChanged before showing it.
                if (NovelUtils.showZjID==item.chapterid){
                    // Chapter currently being read
                    holder.setTextColor(R.id.tv ,Color.parseColor("#FF7335"))
                    if (setBean!=null && setBean?.isWhite==true){
                        holder.setBackgroundResource(R.id.tv, R.drawable.nv_zj_item_bg)
                    }else{
                        holder.setBackgroundResource(R.id.tv, R.drawable.nv_zj_item_bg_black)
                    }
                }else{
                    holder.setBackgroundColor(R.id.tv,Color.parseColor("#00000000"))
                    if (setBean!=null && setBean?.isWhite==true){
                        holder.setTextColor(R.id.tv,Color.parseColor("#80333333"))
                    }else{
                        holder.setTextColor(R.id.tv, Color.parseColor("#ccffffff"))
                    }
                }
                holder.setText(R.id.tv, item.chaptername?:"")
                if (MainActivity.adIsOpen){
                    if (locckIndexList.contains(position.toString())){
                        holder.setGone(R.id.unlock, true)
                    }else{
                        holder.setGone(R.id.unlock,false)
                    }
                }else{
                    holder.setGone(R.id.unlock,false)
                }
            }
        }

    }

    /**
     * Always reloads setBean from MySpUtils first, and the other methods rely on this call to fill
     * setBean. Null settings take the dark branch.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setTheme() {
        try {
            setBean= MySpUtils.novelSet
            if (setBean!=null && setBean?.isWhite==true){
                mybinding.playVp.setBackgroundColor(Color.parseColor("#F8F8F8"))
                mybinding.topLayout.setBackgroundColor(Color.parseColor("#FFFFFF"))
                mybinding.btmLayout.setBackgroundColor(Color.parseColor("#FFFFFF"))
                mybinding.leftLayout.setBackgroundColor(Color.parseColor("#FFFFFF"))
                mybinding.name.setTextColor(Color.parseColor("#333333"))
                mybinding.msg.setTextColor(Color.parseColor("#80333333"))
                mybinding.add.setTextColor(Color.parseColor("#4B5361"))
                mybinding.reduce.setTextColor(Color.parseColor("#4B5361"))
                mybinding.hk.setTextColor(Color.parseColor("#4B5361"))
                mybinding.seekBar.thumb = ContextCompat.getDrawable(this,R.drawable.nv_hk_bg)
                mybinding.seekBar.progressDrawable = ContextCompat.getDrawable(this,R.drawable.nv_seek_bar_bg)
                mybinding.sizeLayout.setBackgroundColor(Color.parseColor("#FFFFFF"))
            }else{
                mybinding.playVp.setBackgroundColor(Color.parseColor("#0D1117"))
                mybinding.topLayout.setBackgroundColor(Color.parseColor("#171C25"))
                mybinding.btmLayout.setBackgroundColor(Color.parseColor("#171C25"))
                mybinding.leftLayout.setBackgroundColor(Color.parseColor("#171C25"))
                mybinding.name.setTextColor(Color.parseColor("#ffffffff"))
                mybinding.msg.setTextColor(Color.parseColor("#80ffffff"))
                mybinding.add.setTextColor(Color.parseColor("#ffffff"))
                mybinding.reduce.setTextColor(Color.parseColor("#ffffff"))
                mybinding.hk.setTextColor(Color.parseColor("#ffffff"))
                mybinding.seekBar.thumb = ContextCompat.getDrawable(this,R.drawable.nv_hk_bg_b)
                mybinding.seekBar.progressDrawable = ContextCompat.getDrawable(this,R.drawable.nv_seek_bar_bg_b)
                mybinding.sizeLayout.setBackgroundColor(Color.parseColor("#171C25"))
            }
        }catch (e:Exception){

        }
    }


    /**
     * setBean has not been loaded yet at this point, so the content view starts from the fallback
     * of 20.
     */
    private fun setNormData() {
        // 0 when the intent carries only the bean; checkData then takes the id from the bean.
        bookid=intent.getLongExtra("bookid",0)
        val dbs=SaveDatabase.getDataBase(this)
        saveDao=dbs.getRecordDao()
        adDao=dbs.getAdDao()
        ysGG.loadAdmobNative()
        try {
            // A failed cast leaves data null, which sends checkData down the network path.
            data= intent.getSerializableExtra("data") as NovelDetailsBean?
        }catch (e:Exception){
        }
        mybinding.content.textSize=(setBean?.textSize?:20).toFloat()
    }

    /**
     * Listeners are set again on every call. The retry text runs getAllNetData, which shows this
     * layout again until a complete success reaches checkData and hides it.
     */
    internal  fun showGetDataErrView(isShowErr:Boolean) {
        mybinding.errLayout.setOnClickListener {
            // Consumes clicks so they do not reach the views below
        }
        mybinding.errmsg.setOnClickListener ( object :MyOneClickLis(){
            override fun onSingleClick(v: View?) {
                getAllNetData()
            }
        } )
        if (isShowErr){
            mybinding.errLayout.visibility=View.VISIBLE
        }else{
            mybinding.errLayout.visibility=View.GONE
        }
    }
    /**
     * Chains two requests: book details, then the chapter list, which is stored in
     * NovelUtils.zjIdList before checkData is re-entered. The error layout is shown up front and
     * stays on screen if either request fails, leaving the retry target visible.
     */
    fun getAllNetData(){
        MyLoadingDialog.showNor2(this)
        showGetDataErrView(true)
        netUtls.getBoolDetail(bookid=bookid,){
            if (it!=null && it.code==0){
                data=it.data
                netUtls.getZjList(bookid=bookid,){
                    if (it!=null && it.code==0 ){
                        NovelUtils.zjIdList=it.data
                        checkData()
                    }else{
                        MyLoadingDialog.close()
                    }
                }
            }else{
                MyLoadingDialog.close()
            }
        }
    }
    /**
     * Chapter index waiting to be unlocked or opened. It is set from a list click, or from
     * showZjIndex when a swipe lands on a chapter.
     */
    private var checkZjIndex=0
    // Whether the unlock was requested from the chapter list
    private var isCheckZj=false
    /**
     * Decision order: an unlocked chapter opens directly from the list, or needs nothing after a
     * swipe. With ads off, setReward marks the chapter unlocked and a list pick then opens it.
     * Otherwise the unlock sheet is shown.
     */
    fun showJsDialog(chekzj:Boolean){
        isCheckZj=chekzj
        if (isCheckZj){
            if (locckIndexList.contains(checkZjIndex.toString())){
                toPlayZj()
                return
            }
        }else{
            checkZjIndex=NovelUtils.showZjIndex
            if (locckIndexList.contains(checkZjIndex.toString())){
                return
            }
        }
        // Without ads every chapter is unlocked directly
        if (!MainActivity.adIsOpen){
            setReward()
    	    if (isCheckZj){
    		toPlayZj()
    	    }
            return
        }
        setPoint("pop_unlock_show")
        // The sheet and its listeners are built once and reused. The dismiss listener reads
        // isCheckZj and checkZjIndex when the sheet is dismissed, so it acts on the latest
        // request.
        if (jsDialog==null){
            jsDialog= BottomSheetDialog(this)
            jsDialog?.setOnDismissListener {
                // Every close passes through here: setReward dismisses after an unlock, and the
                // close button dismisses without one.
                if (locckIndexList.contains(checkZjIndex.toString())){
                    if (isCheckZj){
                        toPlayZj()
                    }else{
                        try {
                            fragmentList[realIndex%7].showAd()
                        }catch (e:Exception){}
                    }
                }else {
                    // Still locked: move back to the page the user came from
                    if (!isCheckZj){
                        // Moves one step against the swipe, e.g. after a forward swipe to 700004
                        // the pager returns to 700003.
                        val index = if (isAdd) {
                            if (realIndex<0) 0 else realIndex-1
                        } else {
                            realIndex+1
                        }
                        mybinding.playVp.currentItem = index
                    }
                }
            }
            val view=LayoutInflater.from(this).inflate(R.layout.dialog_js_novel_layout,null)
            jsDialog?.setContentView(view)
            // Outside taps do not close the sheet, but being hideable lets it be dragged down,
            // which also triggers the dismiss listener.
            jsDialog?.setCanceledOnTouchOutside(false)
            val behavior  = jsDialog?.behavior
            behavior?.setHideable(true)
            view.findViewById<View>(R.id.close).setOnClickListener {
                try {
                    jsDialog?.dismiss()
                }catch ( e:Exception){}
            }
            view.findViewById<View>(R.id.to_js).setOnClickListener {
                setPoint("pop_unlock_click")
                AnalysisShorft.sendPointShort("novels_ad_scene","position","chapter_unlock")
                // The outcome is handled by the ad listener set in initData.
                adUtils.toLoadAnShow()
            }
        }
        try {
            jsDialog?.show()
        }catch (e:Exception){}
    }
    /**
     * Looks up the chapter id at checkZjIndex in the list adapter, opens that chapter at page 0,
     * and rebuilds the pager once its pages are available. Exceptions, such as an index out of
     * range, are caught and ignored.
     */
    private fun toPlayZj(){
	try{
            val zjid =zjAdapter.getItem(checkZjIndex).chapterid?:0L
            NovelUtils.showZjID =zjid
            NovelUtils.showPager =0
            mybinding.zjLayout.visibility=View.GONE
            mybinding.setLayout.visibility=View.GONE
            MyLoadingDialog.showNor2(this)
            getShowNormData(zjid = zjid){
                // Assigned again just before the rebuild, so refVpData and the fragments see this
                // chapter at page 0.
                NovelUtils.showZjID =zjid
                NovelUtils.showPager =0
                refVpData(true, 0)
            }
	}catch (e:Exception){

	}

    }
    var jsDialog: BottomSheetDialog?=null
    /**
     * Applies the size to mybinding.content, passes that view to NovelUtils.changeSize, then
     * rebuilds all pages at the same page number.
     */
    fun changeTextSize() {
        var size=setBean?.textSize?:20
        mybinding.content.textSize=size.toFloat()
        NovelUtils.changeSize(mybinding.content)
        refVpData(true, NovelUtils.showPager)
    }
    /**
     * Stops preloads from overlapping. Each request's callback clears it, and so does the 8-second
     * fallback in getNetData.
     */
    internal var isGetNetDataIng=false
    // Preloads the chapters before and after the given one
    fun getNetData(isShowDialog:Boolean,zjid: Long) {
        // While a preload runs, further calls return at once, so a chapter requested in the
        // meantime is not fetched by that call.
        if (isGetNetDataIng){
            return
        }
        if (isShowDialog){
            MyLoadingDialog.showNor2(this)
        }
        // Fallback in case a request never answers
        mybinding.playVp.postDelayed({
            // Posted on every call that gets past the guard, whether or not any request starts.
            isGetNetDataIng=false
            if (isShowDialog){
                MyLoadingDialog.close()
            }
        },8000)
        // indexOf gives -1 for an unknown id. Then index-1 is negative and index+1 is 0, so only
        // the first chapter is considered.
        val index= NovelUtils.zjIdList.indexOf(zjid)
        // Stays true unless the previous chapter is still being loaded
        var canClickBth=true
        // The previous chapter is fetched only when it has no cached pages.
        if (index-1>= 0){
            val oldZJID= NovelUtils.zjIdList[index-1]
            val list=NovelUtils.novellMap[oldZJID]
            if (list==null || list.isEmpty()){
                isGetNetDataIng=true
                canClickBth=false
                val bookid=data?.bookid?:0L
                netUtls.getZjContentDetail(bookid, oldZJID){
                    if (it!=null && it.code==0 ){
                        val bean=NovelUtils.getZjBeanByID(oldZJID)
                        NovelUtils.setZjPageList(it.data?.content,bean?.chaptername?:"", bean?.volumename?:"", zjid=oldZJID)
                    }
                    if (isShowDialog){
                        MyLoadingDialog.close()
                    }
                    isGetNetDataIng=false
                }
            }
        }
        // When a fetch of the next chapter starts, the method returns and that callback closes the
        // dialog. When neither side needs a fetch, the check at the end closes it.
        if (index+1< NovelUtils.zjIdList.size){
            val nextZJID= NovelUtils.zjIdList[index+1]
            val list=NovelUtils.novellMap[nextZJID]
            if (list==null || list.isEmpty()){
                isGetNetDataIng=true
                val bookid=data?.bookid?:0L
                netUtls.getZjContentDetail(bookid,nextZJID){
                    if (it!=null && it.code==0 ){
                        val bean=NovelUtils.getZjBeanByID(nextZJID)
                        NovelUtils.setZjPageList(it.data?.content,bean?.chaptername?:"", bean?.volumename?:"",zjid=nextZJID)
                    }
                    if (isShowDialog){
                        MyLoadingDialog.close()
                    }
                    isGetNetDataIng=false
                }
                return
            }
        }
        if (canClickBth&&isShowDialog){
            MyLoadingDialog.close()
        }
    }

    // Rebuilds the ring of seven reusable page fragments around the middle item
    internal fun refVpData(isRf:Boolean,pager: Int){
        fragmentList.clear()
        fragmentList.add(NovelPlayFragment.newInstance(700000))
        fragmentList.add(NovelPlayFragment.newInstance(700001))
        fragmentList.add(NovelPlayFragment.newInstance(700002))
        fragmentList.add(NovelPlayFragment.newInstance(700003))
        fragmentList.add(NovelPlayFragment.newInstance(700004))
        fragmentList.add(NovelPlayFragment.newInstance(700005))
        fragmentList.add(NovelPlayFragment.newInstance(700006))
        // With isRf a new adapter is attached, so ViewPager2 discards the fragments it made from
        // the old list. Without it, the existing adapter just takes the new list.
        if (isRf){
            pagerAdapter= PagerAdapter(this)
            mybinding.playVp.setAdapter(pagerAdapter)
        }
        // 700003 % 7 = 3, so the middle fragment is shown first, with three ring slots on each
        // side.
        realIndex=700003
        NovelUtils.showFragmentIndex=realIndex
        NovelUtils.showPager = pager
        pagerAdapter?.setDataList(fragmentList)
        mybinding.playVp.setCurrentItem(NovelUtils.showFragmentIndex, false)
        try {
            // btzw is made visible by toSet; while it is visible, the fragment now shown is asked
            // to show its ad after 400 ms.
            if (mybinding.btzw.visibility == View.VISIBLE){
                mybinding.playVp.postDelayed({
                    try {
                        fragmentList[realIndex % 7].showAd()
                    }catch (e:Exception){}
                },400)
            }
        }catch (e:Exception){}
    }
    /**
     * Advances only when NovelScorllVp.allowToNext is set. Otherwise a toast appears only on the
     * last chapter, and anywhere else the tap does nothing.
     */
    fun toNext(){
        if (NovelScorllVp.allowToNext){
            mybinding.playVp.setCurrentItem(realIndex + 1)
        } else {
            if (NovelUtils.showZjIndex >= NovelUtils.zjIdList.size-1){
                Toast.makeText(this, "已经是最后一页了",Toast.LENGTH_SHORT).show()
            }
        }
    }
    /**
     * Mirror of toNext: it moves back only when allowToOld is set, and shows a toast only on the
     * first chapter.
     */
    fun toOld(){
        if (NovelScorllVp.allowToOld){
            mybinding.playVp.setCurrentItem(realIndex - 1)
        }else{
            if (NovelUtils.showZjIndex<=0){
                Toast.makeText(this, "已经是首页了",Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The btzw visibility set here is what refVpData checks before asking the visible fragment to
     * show an ad.
     */
    fun toSet(isShowGG:Boolean){
        if (isShowGG){
            mybinding.btzw.visibility=View.VISIBLE
        }else{
            mybinding.btzw.visibility=View.GONE
        }
        setTabView(0)
        mybinding.setLayout.visibility=View.VISIBLE
    }
    /**
     * The indexing here with position % 7 must match createFragment's position % size, which holds
     * while the list has seven entries.
     */
    val fragmentList:MutableList< NovelPlayFragment> =mutableListOf<NovelPlayFragment>()
    /**
     * Maps Int.MAX_VALUE items onto the fragment list by modulo, so positions 700003 and 700010
     * both return fragments[3].
     */
    inner class PagerAdapter(frgAc:FragmentActivity): FragmentStateAdapter(frgAc) {
        private val fragments: MutableList<NovelPlayFragment> = mutableListOf()
        override fun containsItem(itemId: Long): Boolean {
            return super.containsItem(itemId)
        }
        // Practically endless paging over the reused fragments
        override fun getItemCount(): Int {
            return if (fragments.isNotEmpty()) Int.MAX_VALUE else 0
        }

        // Item ids repeat every list size, because the default id is the position, so positions
        // that share a fragment also share an id.
        override fun getItemId(position: Int): Long {
            return if (fragments.isNotEmpty()) super.getItemId(position % fragments.size) else 0L
        }

        // Returns an existing instance rather than a new one, so one fragment object serves every
        // position with the same remainder.
        override fun createFragment(position: Int): Fragment {
            return fragments[position % fragments.size]
        }

        val data:List< NovelPlayFragment>
            get() = fragments

        // Copies the given list, so clearing fragmentList does not empty the adapter until
        // setDataList runs again.
        fun setDataList(listt:MutableList<NovelPlayFragment>) {
            fragments.clear()
            fragments.addAll(listt)
            notifyDataSetChanged()
        }
    }

    val netUtls by lazy { NovelGetDataUtis() }

    // Prepares the next fragment in the swipe direction
    fun refPagerData() {
        // Runs 70 ms after the selection. The neighbour index wraps around the ring: realIndex%7 =
        // 6 going forward gives 0, and 0 going backward gives 6.
        mybinding.playVp.postDelayed({
            if (fragmentList.size==0)return@postDelayed
            try {
                if (isAdd) {
                    val index=if (realIndex%7+1>=fragmentList.size) 0 else realIndex%7+1
                    // setNewIndex receives the position next to NovelUtils.showFragmentIndex. If
                    // that fragment then holds a different chapter, that chapter's neighbours are
                    // preloaded.
                    fragmentList[index].setNewIndex(NovelUtils.showFragmentIndex+1)
                    if(NovelUtils.showZjID!=fragmentList[index].showID){
                        getNetData(false,fragmentList[index].showID)
                    }
                } else {
                    val index=if (realIndex%7-1<0) fragmentList.size-1 else realIndex%7-1
                    fragmentList[index].setNewIndex(NovelUtils.showFragmentIndex-1)
                    if(NovelUtils.showZjID!=fragmentList[index].showID){
                        getNetData(false,fragmentList[index].showID)
                    }
                }
            }catch (e:Exception){

            }
        },70)
    }

    /**
     * Writes the history row (type "1") by delete-then-add with the current chapter, page and
     * time, appending the chapter index to seeIndexList, e.g. "0,1" becomes "0,1,2". A new row
     * starts with the current index only. If a favourite row exists, its position is updated the
     * same way.
     */
    fun refshHisterData() {
        val bookid=data?.bookid
        var seeData=saveDao?.getDataByIdAndType("1",bookid)
        NovelUtils.showZjIndex.let {// Update the reading history entry
            if (seeData==null){
                data?.let {
                    seeData=SaveShortPlay(it, NovelUtils.showZjIndex, NovelUtils.zjIdList.size, NovelUtils.showPager,"1")
					seeData?.seeIndexList="${NovelUtils.showZjIndex}"
                }
            }else{
                saveDao?.deleteData(seeData!!)
                seeData?.saveTime=System.currentTimeMillis()
                seeData?.seeIndex=it
                seeData?.progressState=data?.end
                seeData?.seePagerIndex=NovelUtils.showPager
                seeData?.seeIndexList="${seeData?.seeIndexList},${it}"
            }
            saveDao?.addData(seeData)
        }
        saveBean=saveDao?.getDataByIdAndType("2",data?.bookid)
        saveBean?.let {// Keep the favourite entry's progress in step
            saveDao?.deleteData(it)
            it.saveTime=System.currentTimeMillis()
            it.seeIndex=NovelUtils.showZjIndex
            it.seePagerIndex=NovelUtils.showPager
            saveDao?.addData(it)
        }
    }

    /**
     * Every event goes under novels_read with the book id, and exceptions from the analytics call
     * are caught so they do not reach the reader.
     */
    fun setPoint(action:String){
        try {
            AnalysisShorft.sendPointShort("novels_read","action", action, "novels_id","${bookid}")
        }catch (e:Exception){

        }
    }

    // Marks the chosen chapter as unlocked
    fun setReward(){
        // Appends checkZjIndex to the stored list, e.g. "0,1,2" becomes "0,1,2,7". A book with no
        // record gets a new one holding only that index.
        if (adBean==null){
            adBean=SaveAdBean(data?.bookid?:0L,0,1,"${checkZjIndex}")
            adDao?.addData(adBean!!)
        }else{
            adBean?.lockIdIndex="${adBean?.lockIdIndex},$checkZjIndex"
            adDao?.updateData(adBean)
        }
        // Reads the row back so that locckIndexList matches what the database now holds.
        adBean=adDao?.getAdDataById(data?.bookid?:0L)
        // Reload the indexes of unlocked chapters
        adBean?.let {
            val id=it.lockIdIndex
            if (id!=null){
                locckIndexList.clear()
                locckIndexList.addAll(id.split(","))
            }
        }
        try {
            // Dismissing fires the sheet's dismiss listener, which now finds the index unlocked
            // and either opens the chapter or shows the ad on the current fragment.
            jsDialog?.dismiss()
        }catch (e:Exception){
        }
    }
}
