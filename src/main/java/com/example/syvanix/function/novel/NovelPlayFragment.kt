/*
 * Shows one page of novel text inside a scrolling reader and keeps it in step with the shared
 * reading state in NovelUtils. The page's position comes from the fragment arguments. setMsgData
 * compares that position with NovelUtils.showFragmentIndex to choose the current, previous or next
 * page bean and fills the text and title from it. Buttons and the scroll listener forward to the
 * hosting NovelPlayActivity. The host can call setNewIndex, changeNovelData and showAd once the
 * view exists, and onViewCreated runs listener setup, theming and the first fill in that order.
 */
package com.example.syvanix.function.novel

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.example.syvanix.bean.novel.NovelPlayBean
import com.example.syvanix.databinding.FragmentNovelPlayBinding
import com.example.syvanix.databinding.ToppnNovelYsLayoutBinding
import com.example.syvanix.http.AnalysisShorft
import com.example.syvanix.http.novel.NovelUtils
import com.example.syvanix.utils.MySpUtils
import com.example.syvanix.view.MyOneClickLis
import app.ui.carousel.ScrollDataListener
import com.example.syvanix.view.NovelScorllVp

class NovelPlayFragment : Fragment() {

    /**
     * Factory that stores the page position under "param2", which onCreate reads back into index.
     */
    companion object {
        @JvmStatic
        fun newInstance(index: Int) =
            NovelPlayFragment().apply {
                arguments = Bundle().apply {
                    putInt("param2", index)
                }
            }
    }

    /**
     * Becomes true in onViewCreated, and until then setMsgData(true) returns without touching the
     * views.
     */
    var isCeeat =false

    /**
     * Replaced in onCreate from the arguments, then matched against NovelUtils.showFragmentIndex
     * and its neighbours to decide which bean this page shows.
     */
    var index: Int = 700003 // 数据索引
    /**
     * Stays true only while a bean was found for this page, and changeNovelData records nothing
     * while it is false.
     */
    var isShow = true
    var bean: NovelPlayBean? = null  // 计划显示的数据
    var isShowAdGG = false  // 是否显示过广告
    /**
     * Paired with isShowAdGG so that showAd can tell a repeat call for the same page from a call
     * after the page index changed.
     */
    var ggShowIndex:Int=0  // 显示广告的页面索引

    /**
     * Inflated on first access with requireContext, so it must not be touched before the fragment
     * is attached, and every later onCreateView returns this same root.
     */
    val mybinding by lazy { FragmentNovelPlayBinding.inflate(LayoutInflater.from(requireContext())) }

    private fun initView() {
        setVpLisn()
        // Each handler casts the activity to NovelPlayActivity, so any other host throws
        // ClassCastException on click.
        mybinding!!.toOld.setOnClickListener(object : MyOneClickLis(500) {
            override fun onSingleClick(v: View) {
                activity?.let {
                    (it as NovelPlayActivity).toOld()
                }
            }
        })
        // Tells the settings screen whether the ad container is currently visible.
        mybinding!!.toSet.setOnClickListener({
            activity?.let {
                (it as NovelPlayActivity).toSet(mybinding!!.ggLayout.isVisible)
            }
        })
        mybinding!!.toNext.setOnClickListener(object : MyOneClickLis(500) {
            override fun onSingleClick(v: View) {
                activity?.let {
                    (it as NovelPlayActivity).toNext()
                }
            }
        })
    }

    private fun setTheme() {
        val set = MySpUtils.getNovelSet()  // 获取配置数据
        // A null saved size falls back to 20, and the title is 3 larger, for example size 20 gives
        // a 23 title.
        mybinding!!.msg.textSize = (set.textSize ?: 20).toFloat()
        mybinding!!.title.textSize = (set.textSize ?: 20).toFloat() + 3
        // Only an explicit true picks the light colours, and a null or false setting uses the dark
        // ones.
        if (set.isWhite == true) {
            mybinding!!.msg.setTextColor(Color.parseColor("#333333"))
            mybinding!!.title.setTextColor(Color.parseColor("#333333"))
            mybinding!!.mainLayout.setBackgroundColor(Color.parseColor("#F8F8F8"))
        } else {
            mybinding!!.msg.setTextColor(Color.parseColor("#A4A5A6"))
            mybinding!!.title.setTextColor(Color.parseColor("#A4A5A6"))
            mybinding!!.mainLayout.setBackgroundColor(Color.parseColor("#0D1117"))
        }
    }

    /**
     * Publishes this page's pager index, its fragment index and its chapter id as the shared
     * reading position, with null fields stored as 0.
     */
    fun changeNovelData() {  // 记录当前显示页的数据
        if (!isAdded()||!isShow){
            return
        }
        if (bean != null) {
            NovelUtils.showPager = bean!!.pagerIndex ?: 0
            NovelUtils.showFragmentIndex = index
            NovelUtils.showZjID = bean!!.zjId?:0
        }
    }

    /**
     * Returns 0 when there is no bean or the bean has no chapter id.
     */
    fun getShowID(): Long {  // 获取当前显示的章节ID
        return if (bean != null && bean!!.zjId != null) {
            bean!!.zjId!!
        } else 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        arguments?.let {
            index = it.getInt("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return mybinding.root
    }

    override fun onPause() {
        super.onPause()
        // The ad container is hidden whenever the page is paused, and only another showAd call
        // shows it again.
        mybinding.ggLayout.visibility=View.GONE
    }

    override fun onResume() {
        super.onResume()
        // 当前章节最后一页时打点
        if (NovelUtils.novellMap[NovelUtils.showZjID] != null && NovelUtils.showPager >= NovelUtils.novellMap[NovelUtils.showZjID]!!.size - 1) {
            AnalysisShorft.sendPointShort(
                "novels_read",
                Pair("action", "chapters_done"), Pair("novels_id", "${NovelUtils.showBookId}")
            )  // 打点
        }

        // Refills the current page from showBean only if its text is empty, so a page that already
        // has content keeps it on resume.
        if (mybinding.msg.text.toString().length==0&&index == (NovelUtils.showFragmentIndex)  ){
            if (NovelUtils.showBean != null){
                bean =  NovelUtils.showBean!!
                mybinding.msg.text = bean!!.msg
                if (bean!!.pagerIndex != null && bean!!.pagerIndex == 0) {  // 第一页要显示标题
                    if (bean!!.volume.isNullOrEmpty()) {
                        mybinding.title.text = bean!!.chapter
                    } else {
                        mybinding.title.text = bean!!.volume + "\n" + bean!!.chapter
                    }
                    mybinding.title.visibility = View.VISIBLE
                } else {
                    mybinding.title.visibility = View.GONE
                }
                isShow = true
            }
        }
    }

    override fun onStop() {
        super.onStop()

    }

    // 布局完成
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ad state is reset and tied to this page's index before setMsgData(false) does the
        // first fill.
        isCeeat=true
        isShowAdGG=false
        ggShowIndex=index
        initView()
        setTheme()
        setMsgData(false)
    }

    @SuppressLint("SetTextI18n")
    fun setMsgData(isReam: Boolean) {  // 设置显示的数据是否是最新值
        // Calls from setNewIndex pass true and are ignored until the view has been created.
        if (isReam&&!isCeeat){
            return
        }
        // Cleared first so that any branch finding no bean falls through to the blanking step at
        // the end.
        isShow = false
        if (index == NovelUtils.showFragmentIndex) {
            if (NovelUtils.showBean != null) {
                bean = NovelUtils.showBean
                mybinding.msg.text = bean!!.msg
                // The title shows only on page 0 of a chapter, with the volume on its own line
                // above the chapter when a volume is set.
                if (bean!!.pagerIndex != null && bean!!.pagerIndex == 0) {  // 第一页要显示标题
                    if (bean!!.volume.isNullOrEmpty()) {
                        mybinding.title.text = bean!!.chapter
                    } else {
                        mybinding.title.text = bean!!.volume + "\n" + bean!!.chapter
                    }
                    mybinding.title.visibility = View.VISIBLE
                } else {
                    mybinding.title.visibility = View.GONE
                }
                isShow = true
            }
        } else if (index == NovelUtils.showFragmentIndex - 1) {  // 上一页更新
            // The page just before the shown one takes its bean from getOldBean, which receives
            // the isReam flag.
            val oldBean = NovelUtils.getOldBean(isReam)
            if (oldBean != null) {
                bean = oldBean
                mybinding.msg.text = bean!!.msg
                if (bean!!.pagerIndex != null && bean!!.pagerIndex == 0) {  // 第一页要显示标题
                    if (bean!!.volume.isNullOrEmpty()) {
                        mybinding.title.text = bean!!.chapter
                    } else {
                        mybinding.title.text = bean!!.volume + "\n" + bean!!.chapter
                    }
                    mybinding.title.visibility = View.VISIBLE
                } else {
                    mybinding.title.visibility = View.GONE
                }
                isShow = true
            }
        } else if (index == NovelUtils.showFragmentIndex + 1) {  // 下一页更新
            // The page just after the shown one takes its bean from getNextBean.
            val nextBean = NovelUtils.getNextBean()
            if (nextBean != null) {
                bean = nextBean
                mybinding.msg.text = bean!!.msg
                if (bean!!.pagerIndex != null && bean!!.pagerIndex == 0) {  // 第一页要显示标题
                    if (bean!!.volume.isNullOrEmpty()) {
                        mybinding.title.text = bean!!.chapter
                    } else {
                        mybinding.title.text = bean!!.volume + "\n" + bean!!.chapter
                    }
                    mybinding.title.visibility = View.VISIBLE
                } else {
                    mybinding.title.visibility = View.GONE
                }
                isShow = true
            }
        }

        // A page outside the three tracked positions, or one with no bean, gets empty text and no
        // title.
        if (!isShow) {   // 没找到对应数据
            mybinding.msg.text = ""
            mybinding.title.visibility = View.GONE
        }
    }
    /**
     * Moves this fragment to a new position and refills it, and any exception from the refill is
     * swallowed.
     */
    fun setNewIndex(index:Int){
        if (!isAdded()){
            return
        }
        this.index=index
        try {
            setMsgData(true)
        }catch (e:Exception){

        }

    }
    fun setVpLisn() {  // 加载监听
        mybinding.novelscorll.setDataLisenr(object : ScrollDataListener {
            override fun refreshNovelData() {
                activity?.let {
                    val activity = it as NovelPlayActivity
                        // 开始加载数据
                    if (NovelUtils.showZjIndex != 0 && NovelUtils.showZjIndex != NovelUtils.zjIdList.size){
                        activity.getNetData(true, NovelUtils.showZjID)
                    }

                }
            }
        })
    }

    fun showAd() {
        if (!isAdded()){
            return
        }
        // A repeat call for the same page leaves the container hidden and returns without sending
        // a point or inflating anything.
        if (isShowAdGG&&ggShowIndex==index){
            mybinding.ggLayout.visibility=View.VISIBLE
            mybinding.ggLayout.visibility=View.GONE
            return
        }else if (isShowAdGG){
            ggShowIndex=index
        }
        // The ad request point is sent only on the first call after onViewCreated.
        if (!isShowAdGG){
            AnalysisShorft.sendPointShort(
                "novels_ad_scene",
                Pair("position", "read_native")  // 广告请求打点
            )
        }
        isShowAdGG = true
        ggShowIndex=index
        mybinding.ggLayout.visibility = View.VISIBLE
        activity?.let {
            var bindingAD = ToppnNovelYsLayoutBinding.inflate(LayoutInflater.from(it))
            // Old children are cleared so the container holds at most one inflated ad layout.
            mybinding.ggLayout.removeAllViews()
            bindingAD?.let { bindingAD ->
                mybinding.ggLayout.addView(bindingAD.root)
            }
        }
    }

    /**
     * Only hides the container and leaves isShowAdGG and ggShowIndex unchanged.
     */
    fun showAdGG(){
        mybinding.ggLayout.visibility = View.GONE
    }
}
