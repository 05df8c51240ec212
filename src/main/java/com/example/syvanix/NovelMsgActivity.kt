/*
 * Shows a novel's detail page: it loads the book's details and then its chapter list, fills the
 * header views, and lists the first ten chapters. Access to chapters is kept per book in SaveAdDao
 * as a comma-separated string of unlocked chapter positions (lockIdIndex). Tapping an unlocked
 * chapter opens NovelPlayActivity. Tapping a locked one opens an unlock sheet whose rewarded ad
 * calls setOnReward through the ad listener, which adds more positions to the string. onCreate
 * must get the DAOs before initView and getBooMsg use them. onResume reloads the unlock string,
 * reading history and saved state from the database each time the page returns.
 */
package com.example.syvanix

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.example.syvanix.bean.NovelDetailsBean
import com.example.syvanix.bean.NovelZjBean
import com.example.syvanix.bean.SaveAdBean
import com.example.syvanix.bean.SaveAdDao
import com.example.syvanix.bean.SaveDao
import com.example.syvanix.bean.SaveDatabase
import com.example.syvanix.bean.SaveShortPlay
import com.example.syvanix.databinding.ActivityNovelMsgBinding
import com.example.syvanix.utils.AnalysisShorft
import com.example.syvanix.utils.CacheData
import com.example.syvanix.utils.MySpUtils
import com.example.syvanix.utils.NovelAdTabUtils
import com.example.syvanix.utils.NovelGetDataUtis
import com.example.syvanix.utils.NovelJlAdUtils
import com.example.syvanix.utils.NovelUtils
import com.example.syvanix.view.MyLoadingDialog
import com.example.syvanix.view.NovelZjAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.util.Locale

class NovelMsgActivity : BaseActivity2() {

    /**
     * The binding is inflated lazily and its root becomes the content view in onCreate.
     */
    private val mybinding: ActivityNovelMsgBinding by lazy { ActivityNovelMsgBinding.inflate(layoutInflater) }
    private var book:NovelDetailsBean?=null
    /**
     * Holds the book's full chapter list. Positions in this list are what lockIdIndex stores, so
     * every lock check finds a chapter with indexOf and compares that position as text.
     */
    var zjIdList= mutableListOf<NovelZjBean>()
    private var listDialog:BottomSheetDialog?=null
    var jsDialog:BottomSheetDialog?=null
    private var saveDao:SaveDao?=null
    private var adDao:SaveAdDao?=null
    private var saveBean:SaveShortPlay?=null
    private var histrBean:SaveShortPlay?=null
    var adBean:SaveAdBean?=null

    /**
     * Holds the seen-chapter entries, kept as strings split from the history record's
     * seeIndexList.
     */
    var seeIndexs= mutableListOf<String>()

    private val netUtls:NovelGetDataUtis by lazy { NovelGetDataUtis() }
    /**
     * allAdapter feeds the full chapter sheet, and sAdapter feeds the ten-item list on the page
     * itself.
     */
    private val allAdapter by lazy { NovelZjAdapter() }
    val sAdapter:NovelZjAdapter by lazy { NovelZjAdapter() }

    /**
     * Seeds the unlock record if needed, then loads details and chapters one after the other,
     * showing the loading dialog until they finish.
     */
    private fun getBooMsg(){
        adBean=adDao?.getAdDataById(bookid)
        // With no record or an empty list, the first getNormJsNum() positions are stored as
        // unlocked. For example, 3 gives "0,1,2".
        if(adBean?.lockIdIndex.isNullOrEmpty()){
            val sb=StringBuilder()
            for(i in 0 until NovelUtils.getNormJsNum()){
                if(sb.isEmpty())
                    sb.append(i.toString())
                else{
                    sb.append(",")
                    sb.append(i.toString())
                }
            }
            adBean= SaveAdBean(bookid,0,1,sb.toString())
            adDao?.addData(adBean!!)
        }
        getSeeZjIndexList()
        MyLoadingDialog.showNor2(this)
        // The chapter list is only requested after the details call succeeds, because it uses the
        // returned book id. The loading dialog is closed on every path.
        netUtls.getBoolDetail(bookid){
            if(it?.code==0){
                book=it.data
                setViewByData()
                netUtls.getZjList(book?.bookid?:0){
                    if(it?.code==0){
                        it.data?.let { m->
                            zjIdList.clear()
                            zjIdList.addAll(m)
                        }
                        // Copies at most the first ten chapters. A shorter list is copied whole.
                        val fl= mutableListOf<NovelZjBean>()
                        for(i in 0 until 10){
                            if(i < zjIdList.size){
                                fl.add(zjIdList[i])
                            }
                        }
                        // Passes the same lock string and seen list as the full-list adapter, but
                        // with flag 0 instead of 1.
                        sAdapter.setDataAndId(adBean?.lockIdIndex,0,fl,seeIndexs)
                    }
                    MyLoadingDialog.close()
                }
            }else{
                MyLoadingDialog.close()
            }
        }
    }

    private var toLuckdata:NovelZjBean?=null
    private var jsData:NovelZjBean?=null
    private val adUtils:NovelJlAdUtils by lazy { NovelJlAdUtils() }
    /**
     * Registers the ad callbacks. The reward callback depends on toLuckdata, which the unlock
     * button sets before it loads the ad.
     */
    private fun initAdData(){
        adUtils.setMyAdListener(object : NovelJlAdUtils.MyAdListener{
            override fun startLoad() {
                MyLoadingDialog.showNor2(this@NovelMsgActivity)  //显示loading
            }

            override fun loadErr() {
                MyLoadingDialog.close()
            }

            override fun loadSuc() {
                MyLoadingDialog.close()
                adUtils.showAd(this@NovelMsgActivity)//加载完成后，显示广告
            }

            override fun onReward() {
                //刷新锁章节id
                setOnReward()
            }

            // Dismissing the unlock sheet here runs its dismiss listener, which opens the chapter
            // if the reward has just unlocked it.
            override fun close() {
                try {
                    jsDialog?.dismiss()  //关闭解锁框
                }catch (_:Exception){}
            }
        })
    }

    private fun initNovelData(){
        NovelUtils.setZjIdList(zjIdList)
    }

    /**
     * Falls back to 0 when the intent has no "bookid" extra. startActivity in the companion
     * supplies that extra.
     */
    val bookid by lazy { intent.getLongExtra("bookid",0) }
    private fun initView(){
        mybinding.back.setOnClickListener {
            finish()
        }
        mybinding.share.setOnClickListener {
            val textIntent = Intent(Intent.ACTION_SEND)
            textIntent.type = "text/plain"
            textIntent.putExtra(Intent.EXTRA_TEXT, "来Micro Drama免费看小说和短剧，点链接下载：https://play.google.com/store/apps/details?id=com.example.reader&hl=zh")
            startActivity(Intent.createChooser(textIntent, "Micro Drama"));
        }
        // Resumes at the history record's chapter index when that index is within NovelUtils'
        // chapter list, and otherwise uses the first chapter. With seeIndex 5 and only 3 chapters,
        // chapter 0 opens. If the list is empty, nothing happens.
        mybinding.play.setOnClickListener {
            NovelUtils.setTextSizeNormData(mybinding.zwTv)
            // Pushes zjIdList into NovelUtils, so the getZjMsgList() reads below see this book's
            // chapters.
            initNovelData()//填充数据
            val l0=try {
                if(histrBean?.seeIndex?:0 < NovelUtils.getZjMsgList().size && NovelUtils.getZjMsgList().size > 0)
                    NovelUtils.getZjMsgList()[histrBean?.seeIndex?:0]
                else null
            } catch (e: Exception) {null}

            val l=if(l0==null){
                try {
                    if(NovelUtils.getZjMsgList().size > 0)
                        NovelUtils.getZjMsgList()[0]
                    else null
                } catch (e: Exception) {null}
            }else l0

            if(l!=null){
                NovelPlayActivity.startActivity(this,bookid,l.chapterid?:0,histrBean?.seePagerIndex?:0)
            }
        }
        mybinding.rc.layoutManager=LinearLayoutManager(this)
        mybinding.rc.adapter=sAdapter
        sAdapter.setOnItemClickListener { adapter, view, position ->
            toNovel(sAdapter.getItem(position))
        }
        mybinding.toMore.setOnClickListener {
            if(zjIdList.size > 0){
                showZjListDialog()
            }
        }
        // Toggles the saved state. The record is stored with type "2", the same type onResume
        // reads to decide which icon to show.
        mybinding.save.setOnClickListener {
            if(book != null){
                if(saveBean == null){
                    mybinding.save.setBackgroundResource(R.mipmap.nv_save_ok)
                    saveBean= SaveShortPlay(book,0,zjIdList.size,NovelUtils.getShowPager(),"2")
                    saveDao?.addData(saveBean!!)
                    Toast.makeText(this,"收藏成功",Toast.LENGTH_SHORT).show()
                }else{
                    //取消收藏
                    saveDao?.deleteData(saveBean!!)
                    saveBean=null
                    mybinding.save.setBackgroundResource(R.mipmap.nv_save)
                }
            }
        }
    }

    private fun setViewByData(){
        mybinding.title.text=book?.name?:"-"
        mybinding.key.text=book?.keyword?:"-"
        mybinding.author.text=book?.author?:"-"
        mybinding.type.text=book?.category?:"-"
        // An end value of 0 shows the ongoing label, and any other value shows the completed
        // label.
        mybinding.code.text=if(book?.end==0) "连载" else "已完结"
        // Shows the word count in thousands with one decimal place. For example, 12345 words
        // becomes "12.3k".
        val nums=(book?.words?:0).toFloat()/1000
        try {
            mybinding.num.text=String.format(Locale.getDefault(),"%.1f",nums)+"k"
        } catch (_: Exception) { }
        mybinding.msg.text=book?.intro
        try {
            Glide.with(this)
                .load(book?.cover)
                .placeholder(R.mipmap.img)
                .into(mybinding.iv)
        } catch (_: Exception) { }
    }

    //显示解锁下一章
    private fun showJsDialog(data: NovelZjBean){
        // With the ad switch off, the chapter is unlocked without an ad. setOnReward acts on
        // toLuckdata, so it is set to data first.
        if(!MainActivity.adIsOpen){
            //开关未打开，允许看看完广告后的跳转
            toLuckdata=data
            setOnReward()//刷新下锁章节集合
            val indexOf=zjIdList.indexOf(data)
            if(adBean?.lockIdIndex?.split(",")?.contains(indexOf.toString()) == true){
                //本次赠送的免解锁章，当前跳转到播放页去
                toPlayAcCheckZj(data)
            }
            return
        }
        // The dialog is built once. Its dismiss listener and unlock button act on jsData, the
        // chapter from the latest call.
        jsData=data
        if(jsDialog == null){
            jsDialog= BottomSheetDialog(this)
            // The listener runs on every dismissal, including a close after an ad. It opens the
            // chapter only if its position is now in the unlock string, so closing without a
            // reward does nothing.
            jsDialog?.setOnDismissListener {
                val d=jsData?:return@setOnDismissListener
                val indexOf=zjIdList.indexOf(d)
                if(adBean?.lockIdIndex?.split(",")?.contains(indexOf.toString()) == true){
                    //本次赠送的免解锁章，当前跳转到播放页去
                    toPlayAcCheckZj(d)
                }
            }
            val view=LayoutInflater.from(this).inflate(R.layout.dialog_js_novel_layout,null)
            jsDialog?.setContentView(view)
            jsDialog?.setCanceledOnTouchOutside(false)
            jsDialog?.behavior?.isHideable=true

            view.findViewById<View>(R.id.close).setOnClickListener {
                try {
                    jsDialog?.dismiss()
                }catch (_:Exception){}
            }
            view.findViewById<View>(R.id.to_js).setOnClickListener {
                // Copies the sheet's current chapter into toLuckdata, so the reward callback
                // unlocks that chapter.
                toLuckdata=jsData
                adUtils.toLoadAnShow()//点击加载广告
                AnalysisShorft.sendPointShort("novels_ad_scene", "position", "chapter_unlock")
            }
        }
        try {
            jsDialog?.show()
        }catch (_:Exception){}
    }

    /**
     * Taps are ignored until the unlock record exists. After that, the chapter either opens
     * directly or goes through the unlock flow.
     */
    private fun toNovel(data: NovelZjBean){
        //没有锁章节数据时不处理
        if(adBean == null) return
        //判断是否需要解锁，不需要，则直接开始播放
        val indexOf=zjIdList.indexOf(data)
        //判断当前是否锁
        if(adBean?.lockIdIndex?.split(",")?.contains(indexOf.toString()) == true){
            //解锁的，直接播放
            toPlayAcCheckZj(data)
        }else{
            //未解锁，触发解锁的界面
            //判断是否免费解锁开关是不是已开
            //判断当前广告数据
            //播放广告，新增锁章节id
            //开启阅读界面
            showJsDialog(data)
        }
    }

    //跳转到播放页，跳转前检测当前集是否是锁章
    private fun toPlayAcCheckZj(data:NovelZjBean?){
        // Closes the full-list sheet before leaving the page. It then fills NovelUtils with the
        // chapters and opens the reader at page 0.
        listDialog?.dismiss()
        NovelUtils.setTextSizeNormData(mybinding.zwTv)
        initNovelData()//填充数据
        NovelPlayActivity.startActivity(this,bookid,data?.chapterid?:0,0)
    }

    /**
     * Reads the type "1" history record for this book. Any exception is swallowed, so the list may
     * be left cleared.
     */
    fun getSeeZjIndexList(){
        try {
            val m=saveDao?.getDataByIdAndType("1",bookid)
            seeIndexs.clear()
            m?.seeIndexList?.split(",")?.let { seeIndexs.addAll(it) }
        } catch (_: Exception) { }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(mybinding.root)
        // Pads for the system bars on the left, right and bottom only. The top is left unpadded
        // under the edge-to-edge layout.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom)
            insets
        }
        // The ad is preloaded before the views are built.
        adUtils.loadTopOn(false)
        val appDatabase = SaveDatabase.getDataBase(this)
        saveDao=appDatabase.getRecordDao()
        adDao=appDatabase.getAdDao()
        initView()
        getBooMsg()
        initAdData()//设置广告监听
        if(NovelUtils.isShowBack())
            adTabUitss.loadTopOe() //预加载返回广告
    }

    override fun onResume() {
        super.onResume()
        val c=CacheData
        c.setEnd_novel_id(bookid.toString())
        c.setEnd_event("novels_detail")//结束事件
        //设置上次的字体
        mybinding.zwTv.setTextSize((MySpUtils.getNovelSet().textSize?:20).toFloat())
        // Rereads the unlock record and seen list so that unlocks or reading done in the reader
        // show when the page returns. Both adapters are then refreshed.
        adBean=adDao?.getAdDataById(bookid)
        getSeeZjIndexList()
        allAdapter.setJsNum(adBean?.lockIdIndex,seeIndexs)
        sAdapter.setJsNum(adBean?.lockIdIndex,seeIndexs)
        saveBean=saveDao?.getDataByIdAndType("2",bookid)
        histrBean=saveDao?.getDataByIdAndType("1",bookid)//获取播放记录
        if(saveBean == null)
            mybinding.save.setBackgroundResource(R.mipmap.nv_save)
        else mybinding.save.setBackgroundResource(R.mipmap.nv_save_ok)
        if(histrBean == null) mybinding.play.text="立即观看"
        else mybinding.play.text="继续观看"
        // The reader sets this flag, so the back ad shows once after returning from it, and the
        // flag is then cleared.
        if(NovelPlayActivity.isCreate){
            AnalysisShorft.sendPointShort("novels_ad_scene", "position", "novels_back_int")
            adTabUitss.showTopOn(this,4)  //详情页触发返回广告
            NovelPlayActivity.isCreate=false
        }

        // from is the companion value set by the last startActivity call.
        AnalysisShorft.sendPointShort("novels_detail","show", "show","novels_id",
                bookid.toString(),"from", from)
    }

    //解锁广告看完，刷新数据新增锁章节id
    fun setOnReward(){
        //刷新锁章节id
        if(toLuckdata == null) return
        // Only positions above 0 take effect. The first chapter and chapters not found (-1) are
        // skipped.
        val indexOf=zjIdList.indexOf(toLuckdata!!)
        if(indexOf > 0){
            val a=adDao?.getAdDataById(bookid)
            //设置新的免费章节
            val sb=StringBuilder()
            // Builds getJsNum() consecutive positions starting at the chapter. For example,
            // position 7 with getJsNum() of 3 gives "7,8,9", which is appended after a comma to
            // any existing string.
            for(i in 0 until  NovelUtils.getJsNum()){
                if(sb.isEmpty())
                    sb.append(indexOf+i)
                else{
                    sb.append(",")
                    sb.append(indexOf+i)
                }
            }
            if(a == null){
                //新增解锁章节id集合
                val adBean=SaveAdBean(bookid,0,1,sb.toString())
                adDao?.addData(adBean)
            }else{
                a.lockIdIndex=a.lockIdIndex+","+sb
                adDao?.updateData(a)
            }
            // Reloads the record so that toNovel and the dismiss listener see the new positions.
            adBean=adDao?.getAdDataById(bookid)
        }
    }

    @SuppressLint("InflateParams")
    fun showZjListDialog(){
        // The sheet and its adapter wiring are built once. Later calls only refresh the adapter's
        // lock and seen state.
        if(listDialog == null){
            listDialog= BottomSheetDialog(this)
            val view=LayoutInflater.from(this).inflate(R.layout.dialog_zj_list_layout,null)
            listDialog?.setContentView(view)
            listDialog?.setCanceledOnTouchOutside(true)
            listDialog?.behavior?.isHideable=true
            view.findViewById<View>(R.id.to_btm).setOnClickListener {
                //去底部
                try {
                    // Scrolls to the last item. With an empty list the target would be -1, which
                    // the try block absorbs.
                    view.findViewById<RecyclerView>(R.id.zj_rc).scrollToPosition(allAdapter.data.size - 1)
                }catch (_:Exception){}
            }
            view.findViewById<View>(R.id.to_top).setOnClickListener {
                //去顶部
                try {
                    view.findViewById<RecyclerView>(R.id.zj_rc).scrollToPosition(0)
                }catch (_:Exception){}
            }
            view.findViewById<RecyclerView>(R.id.zj_rc).let {
                it.layoutManager=LinearLayoutManager(this)
                it.adapter=allAdapter
                allAdapter.setDataAndId(adBean?.lockIdIndex,1,zjIdList,seeIndexs)
                allAdapter.setOnItemClickListener { adapter, view, position ->
                    toNovel(allAdapter.getItem(position))
                }
            }
        }else{
            allAdapter.setJsNum(adBean?.lockIdIndex,seeIndexs)
        }
        try {
            listDialog?.show()
        }catch (_:Exception){ }
    }

    val adTabUitss:NovelAdTabUtils by lazy {  NovelAdTabUtils() }
    companion object{
        /**
         * Holds the entry source. It is shared by every instance and overwritten by each
         * startActivity call, then read by the analytics event in onResume.
         */
        var from=""

        /**
         * Sets from before launching and passes the book id under the same "bookid" key that the
         * lazy bookid reads.
         */
        fun startActivity(activity: Activity,bookid:Long,froms:String){
            val intent=Intent(activity,NovelMsgActivity::class.java)
            intent.putExtra("bookid",bookid)
            from=froms
            activity.startActivity(intent)
        }
    }
}
