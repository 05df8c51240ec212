/*
 * Shows one page of novel text inside a pager and decides whether a native ad appears under it.
 * Each fragment carries an index offset from 700003. setMsgData compares that index with
 * NovelUtils.showFragmentIndex to pick the current, previous or next page bean from NovelUtils.
 * onResume publishes the picked bean back into NovelUtils as the page now being read, then runs
 * the ad check and a last-page analytics event. Buttons and the scroll view's data callback hand
 * control to the host activity, which the casts assume is a NovelPlayActivity, and the host can
 * re-point a live fragment with setNewIndex.
 */
package com.example.syvanix.view

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.example.syvanix.function.MyApplication
import com.example.syvanix.NovelPlayActivity
import com.example.syvanix.bean.NovelPlayBean
import com.example.syvanix.databinding.FragmentNovelPlayBinding
import com.example.syvanix.databinding.ToppnNovelYsLayoutBinding
import com.example.syvanix.utils.AnalysisShorft
import com.example.syvanix.utils.MySpUtils
import com.example.syvanix.utils.NovelAdYsUtils
import com.example.syvanix.utils.NovelUtils

private const val ARG_PARAM2 = "param2"

class NovelPlayFragment : Fragment() {

    /**
     * Created once per fragment instance and inflated with no parent, so each onCreateView returns
     * the same root. The first access needs an attached context because it uses requireContext.
     */
    private val mybinding: FragmentNovelPlayBinding by lazy {
        FragmentNovelPlayBinding.inflate(LayoutInflater.from(requireContext()))
    }

    /**
     * Page position with an offset of 700003, which showAdGG subtracts again. It keeps this
     * default when no arguments were supplied.
     */
    var index = 700003

    /**
     * isShowAdGG and ggShowIndex record which index the ad view was last built for, so showAd can
     * show it again without inflating a new one.
     */
    private var isShowAdGG=false
    private var ggShowIndex=0

    private var bean: NovelPlayBean? = null
    /**
     * Set once the view exists. After that point, refreshes requested through setMsgData(true)
     * take effect.
     */
    private var isCeeat = false
    private val ysGG by lazy {
        NovelAdYsUtils()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getInt gives 0 for a missing key, and newInstance always writes this key.
            index = it.getInt(ARG_PARAM2)

        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        isCeeat = true
        isShowAdGG=false
        // The ad state is reset for each new view, so the first showAd call after it builds a
        // fresh ad view.
        ggShowIndex=index
        initView()
        setTheme()
        setMsgData(false)

        return mybinding.root

    }

    private fun initView() {
       setVpLisn()
        mybinding.toOld.setOnClickListener(object : MyOneClickLis(400) {
            override fun onSingleClick(v: View?) {
                activity?.apply {
                    (activity as NovelPlayActivity).toOld()
                }
            }
        })

        // Tells the activity whether the ad layout is currently visible.
        mybinding.toSet.setOnClickListener{
            activity?.apply {
                (activity as NovelPlayActivity).toSet(mybinding.ggLayout.isVisible)
            }
        }

        mybinding.toNext.setOnClickListener(object :MyOneClickLis(400){
            override fun onSingleClick(v: View?) {
                activity?.apply {
                    (activity as NovelPlayActivity).toNext()
                }
            }
        })
    }


    /**
     * Only a fragment whose setMsgData bound a bean (isShow true) publishes its page number, its
     * own index and its chapter id as the reading position. onResume calls this, so the page being
     * resumed becomes current.
     */
    fun changeNovelData(){

            bean?.apply {
                if (isShow) {
                    NovelUtils.showPager = this.pagerIndex ?: 0
                    NovelUtils.showFragmentIndex = this@NovelPlayFragment.index
                    NovelUtils.showZjID = this.zjId ?: 0
                }
            }

    }

    /**
     * Returns 0 when no bean has been bound.
     */
    fun getShowID(): Long {
        return bean?.zjId ?: 0
    }
    @SuppressLint("SetTextI18n")
    private fun setMsgData(isReam: Boolean) {
        // Always runs for the first call from onCreateView. For refreshes from setNewIndex, it
        // runs only once the view has been created.
        if (!isReam || isCeeat) {
            isShow = false
            // An index equal to showFragmentIndex takes showBean, one below takes oldBean and one
            // above takes nextBean. For example, showFragmentIndex 700005 with index 700004 binds
            // oldBean. Any other index, or a null bean, leaves isShow false.
            if (index == NovelUtils.showFragmentIndex){
                NovelUtils.showBean?.apply {
                    bean=this
                    mybinding.msg.text = this.msg
                    // The volume and chapter heading appears only on a chapter's first page,
                    // pagerIndex 0.
                    if (this.pagerIndex == 0) {
                        mybinding.title.text = "${this.volume}\n${this.chapter}"
                        mybinding.title.isVisible = true
                    } else {
                        mybinding.title.isVisible = false
                    }
                    isShow = true
                }
            }else  if (index == NovelUtils.showFragmentIndex-1){
                NovelUtils.oldBean?.apply {
                    bean=this
                    mybinding.msg.text = this.msg
                    if (this.pagerIndex == 0) {
                        mybinding.title.text = "${this.volume}\n${this.chapter}"
                        mybinding.title.isVisible = true
                    } else {
                        mybinding.title.isVisible = false
                    }
                    isShow = true
                }
            } else if (index == NovelUtils.showFragmentIndex+1){
                NovelUtils.nextBean?.apply {
                    bean=this
                    mybinding.msg.text = this.msg
                    if (this.pagerIndex == 0) {
                        mybinding.title.text = "${this.volume}\n${this.chapter}"
                        mybinding.title.isVisible = true
                    } else {
                        mybinding.title.isVisible = false
                    }
                    isShow = true
                }
            }
            // Clears the page so text from an earlier index does not stay visible.
            if (!isShow){
                mybinding.msg.text=""
                mybinding.title.isVisible = false
            }
        }
    }

    /**
     * Whether the last setMsgData call bound a bean, as read by changeNovelData.
     */
    private var isShow = true


    private fun setTheme() {
        val set = MySpUtils.getNovelSet()
        // Text size defaults to 20 when unset, and the title is 3 larger, so a size of 18 gives a
        // 21 title.
        mybinding.msg.textSize = (set.textSize ?: 20).toFloat()
        mybinding.title.textSize = (set.textSize ?: 20).toFloat() + 3
        // A null isWhite falls through to the dark colors.
        if (set.isWhite == true) {
            mybinding.msg.setTextColor(Color.parseColor("#333333"))
            mybinding.title.setTextColor(Color.parseColor("#333333"))
            mybinding.mainLayout.setBackgroundColor(Color.parseColor("#F8F8F8"))
        } else {
            mybinding.msg.setTextColor(Color.parseColor("#A4A5A6"))
            mybinding.title.setTextColor(Color.parseColor("#A4A5A6"))
            mybinding.mainLayout.setBackgroundColor(Color.parseColor("#0D1117"))
        }
    }

    private fun setVpLisn() {
        mybinding.novelscorll.setDataLisenr(object : NovelScorllVp.GetDataLisenr {
            override fun getData() {
                activity?.apply {
                    // No fetch happens when showZjIndex is 0 or equals the size of zjIdList.
                    // Because apply is inline, this return leaves getData itself.
                    if (NovelUtils.showZjIndex == 0 || NovelUtils.showZjIndex == NovelUtils.zjIdList.size) {

                        return
                    }
                    (activity as NovelPlayActivity).getNetData(true,NovelUtils.showZjID)
                }

            }
        })
    }

    override fun onPause() {
        super.onPause()
        // showAd makes the layout visible again on the next resume, without re-inflating when the
        // index hasn't changed.
        mybinding.ggLayout.isVisible=false
    }

    override fun onResume() {
        super.onResume()
        changeNovelData()
        showAdGG()
        try {
            // Sends novels_read once the current page reaches the chapter's last page, so a
            // chapter of 10 pages triggers it at showPager 9. Errors from the lookup are
            // swallowed.
            val  bookMap= NovelUtils.novellMap[NovelUtils.showZjID]
            bookMap?.let { mapList->
                if (NovelUtils.showPager>=mapList.size-1){
                    AnalysisShorft.sendPointShort("novels_read","action","discover","novels_id",NovelUtils.showBookId.toString())
                }
            }
        }catch (_:Exception){

        }

    }
    private fun showAdGG(){
        if (!NovelUtils.isShowNativ){
            mybinding.ggLayout.isVisible=false
            return
        }
        try {
            // The chapter's position in zjIdList is matched as a string against the activity's
            // locckIndexList, and chapters not listed get no ad. indexOf gives -1 for an unknown
            // id. If this block throws, the check is skipped and the page rule below still runs.
            val zjIndex =NovelUtils.zjIdList.indexOf(NovelUtils.showZjID)
            activity?.apply {
                val list=    (activity as NovelPlayActivity).locckIndexList
                if (!list.contains(zjIndex.toString())){
                    mybinding.ggLayout.isVisible=false
                    return
                }
            }

        }catch (_:Exception){

        }
        // An ad shows when myIndex - adGGNum + 1 is a multiple of adGGNum. With adGGNum 5, myIndex
        // values 4, 9 and 14 qualify. Index 700003 itself never calls showAd.
        val myIndex=index-700003
        //显示广告
        if ((myIndex-NovelUtils.adGGNum+1)%NovelUtils.adGGNum==0){
            if (index!=700003){
                showAd()
            }

        }else{
            mybinding.ggLayout.isVisible=false
        }


    }
    override fun onStop() {
        super.onStop()
    }

    //主动传入
    fun setNewIndex(index1: Int) {
        index = index1
        try {
            setMsgData(true)
        }catch (_:Exception){}

    }
    /**
     * Reuses the existing ad view when it was built for the same index. Otherwise it inflates a
     * new binding, asks NovelAdYsUtils to fill it, and hides the layout if that returns false. The
     * new view replaces any earlier child of ggLayout, and exceptions are swallowed.
     */
    fun showAd(){
        try {
                if (isShowAdGG){
                    if (ggShowIndex==index){
                        mybinding.ggLayout.isVisible = true
                        return
                    }
                    ggShowIndex=index
                }
                isShowAdGG=true
                ggShowIndex=index
                mybinding.ggLayout.isVisible = true
                activity?.apply {
                AnalysisShorft.sendPointShort("novels_ad_scene","position","read_native")
                    val v = ToppnNovelYsLayoutBinding.inflate(LayoutInflater.from(activity))
                    if (!ysGG.showNovelNativeAdView(
                            v,
                            MyApplication.instacn
                        )
                    ) {
                        //不显示
                        mybinding.ggLayout.isVisible = false
                    }
                    mybinding.ggLayout.removeAllViews()
                    mybinding.ggLayout.addView(v.root)
                }
        }catch (_:Exception){}
    }


    companion object {

        /**
         * The page index travels in the arguments bundle so it survives fragment recreation, and
         * onCreate reads it back.
         */
        @JvmStatic
        fun newInstance(param2: Int): NovelPlayFragment {
            return NovelPlayFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_PARAM2, param2)
                }
            }
        }
    }
}
