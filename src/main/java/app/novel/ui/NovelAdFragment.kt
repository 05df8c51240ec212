/*
 * Shows one page of a paged novel reader in a fragment and can place a native ad layout in a
 * container beside it. Which page is shown depends on playMode compared with
 * NovelPager.pageMarker: equal shows NovelPager's current page, one less shows the previous page
 * (crossing into the previous chapter), and one more shows the next page (crossing into the next
 * chapter). Along the way the shared NovelScorllVp.prevEnabled and nextEnabled flags are updated.
 * onViewCreated marks the fragment ready, wires the listeners, applies the text settings and runs
 * the first updateChapter, and later setPlayMode calls go through updateChapter again.
 * showNativeAd inflates the ad layout once per mode and otherwise only makes it visible again.
 */
package app.novel.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import ads.reporting.AdEventReporter
import app.config.AppPrefs
import app.dispatch.TypedWrapper
import app.listener.ClickListenerAdapter
import app.novel.NovelPager
import com.example.syvanix.bean.novel.NovelPlayBean
import com.example.syvanix.view.NovelScorllVp
import com.example.syvanix.databinding.ToppnNovelYsLayoutBinding
import ui.binding.NovelBinding

/**
 * 小说模式分页
 * A simple [Fragment] subclass.
 * Use the [NovelAdFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class NovelAdFragment : Fragment() {
    /**
     * Page selector compared with NovelPager.pageMarker and its two neighbours; onCreate replaces
     * it with the "param2" argument, so this initial value only matters when no arguments are set.
     */
    @JvmField
    var playMode: Int = 700003
    /**
     * Last page that was displayed; getChapterId reads it, and it keeps its old value when an
     * update finds no page.
     */
    var currentBean: NovelPlayBean? = null
    /**
     * Inflated on first access, and onCreateView returns this same root each time, so the views
     * live as long as the fragment instance.
     */
    val binding by lazy { NovelBinding.inflate(layoutInflater) }
    /**
     * updateChapter resets this to false and sets it true only when a page was displayed; while it
     * stays false the text is cleared at the end.
     */
    var hasBean: Boolean = true
    /**
     * Becomes true once showNativeAd has inflated the ad layout; onViewCreated resets it so a new
     * view gets a fresh ad.
     */
    var loaded: Boolean = false
    /**
     * Set in onViewCreated; until then updateChapter(true) returns without touching the views.
     */
    var ready: Boolean = false
    /**
     * Value of playMode when the ad was last inflated; if playMode differs, showNativeAd inflates
     * again.
     */
    var savedMode: Int = 0

    companion object {

        @JvmStatic
        fun newInstance(param2: Int?) =
            NovelAdFragment().apply {
                arguments = Bundle().apply {
                    putInt("param2", param2?:0)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            playMode = it.getInt("param2")
        }
    }

    /**
     * Ignores the given inflater and container and returns the lazily inflated root.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 3. 设置根容器
        return binding.rootLayout
    }


    /**
     * Hides the ad container; showNativeAd makes it visible again.
     */
    override fun onPause() {
        super.onPause()
        binding.frameLayout.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        //读到本章最后一页
        if (NovelPager.pagesByChapter[NovelPager.currentChapterId]!=null && NovelPager.currentIndex>=NovelPager.pagesByChapter[NovelPager.currentChapterId]!!.size-1) {
            // Reached when currentIndex is at or past the last index of the current chapter's page
            // list, e.g. 10 pages and currentIndex 9.
            AdEventReporter.trackEvent("novels_read", *arrayOf(Pair("action","chapters_done"),Pair("novels_id",NovelPager.pendingChapterId.toString())))
        }
        //恢复当前页内容
        if (this.binding.textOne.text.toString().isEmpty() && this.playMode==NovelPager.pageMarker) {
            // Only runs when textOne is empty and playMode equals pageMarker; it repeats the
            // current-page branch of updateChapter to refill the view.
            val nowBean= NovelPager.currentPage()
            if (nowBean!=null) {
                currentBean = nowBean
                this@NovelAdFragment.binding.textOne.text = nowBean.msg
                // When pagerIndex is 0, textTwo shows a heading: volume and chapter on two lines,
                // or just chapter when volume is null or empty.
                if (nowBean.pagerIndex != null && nowBean.pagerIndex == 0) {
                    val s = if (!nowBean.volume.isNullOrEmpty()) nowBean.volume + "\n" + nowBean.chapter
                    else nowBean.chapter;
                    this@NovelAdFragment.binding.textTwo.text = s
                    this@NovelAdFragment.binding.textTwo.visibility = View.VISIBLE
                } else {
                    this@NovelAdFragment.binding.textTwo.visibility = View.GONE
                }
                hasBean=true
            }
        }
    }

    //切换页面模式并刷新内容
    fun setPlayMode(mode: Int) {
        // Does nothing while the fragment is not added; any exception from updateChapter is caught
        // and ignored, leaving the previous text on screen.
        if (!this@NovelAdFragment.isAdded)return
        this@NovelAdFragment.playMode=mode

        try {
            updateChapter(true)
        }catch (e: Exception) {}

    }

    // 按当前模式显示上一页、当前页或下一页的内容
    fun updateChapter(loadFirst: Boolean) {
        // setPlayMode passes true and onViewCreated passes false, so the check only blocks calls
        // arriving before onViewCreated has set ready.
        if (loadFirst && !ready) {
            return;
        }
        hasBean=false
        if (this@NovelAdFragment.playMode==NovelPager.pageMarker) {
            //显示当前内容
            val nowBean= NovelPager.currentPage()
            if (nowBean!=null) {
                currentBean = nowBean
                this@NovelAdFragment.binding.textOne.text = nowBean.msg
                if (nowBean.pagerIndex != null && nowBean.pagerIndex == 0) {
                    val s = if (!nowBean.volume.isNullOrEmpty()) nowBean.volume + "\n" + nowBean.chapter
                    else nowBean.chapter;
                    this@NovelAdFragment.binding.textTwo.text = s
                    this@NovelAdFragment.binding.textTwo.visibility = View.VISIBLE
                } else {
                    this@NovelAdFragment.binding.textTwo.visibility = View.GONE
                }
                hasBean=true
            }
        }else if (this@NovelAdFragment.playMode==NovelPager.pageMarker-1) {
            //上一页 上一章内容
            var nowIndex = NovelPager.currentIndex-1
            var nowPage : NovelPlayBean? = null
            val pagerBeans: MutableList<NovelPlayBean> = mutableListOf<NovelPlayBean>()
            val articleIds = NovelPager.chapterIds
            // Position of the current chapter in chapterIds, or -1 when it is not listed.
            var nowIndex2 = articleIds.indexOf(NovelPager.currentChapterId)
            val maps = NovelPager.pagesByChapter
            // Stepping back from page 0 gives -1, so the last page of the previous chapter is used
            // instead, e.g. chapter position 3 with currentIndex 0 shows the last page of position
            // 2; at position 0 (or an unlisted chapter) there is nothing and prevEnabled is
            // cleared.
            if (nowIndex<0) {
                //切换上一章
                nowIndex2--
                if (nowIndex2<0) {
                    //没有可切换
                    NovelScorllVp.prevEnabled = false
                }else {
                    //切换到上一章
                    pagerBeans.clear()
                    maps.get(articleIds.get(nowIndex2))?.let {
                        pagerBeans.addAll(it)
                    }
                    if (pagerBeans.size>0) {
                        nowIndex = pagerBeans.size-1
                        if (loadFirst) {
                            NovelScorllVp.nextEnabled = true
                        }
                        nowPage = pagerBeans.get(nowIndex)
                    }else {
                        //没有可切换
                        NovelScorllVp.prevEnabled = false
                    }
                }
            }else {
                pagerBeans.clear()
                maps.get(NovelPager.currentChapterId)?.let {
                    pagerBeans.addAll(it)
                }
                if (pagerBeans.size>0) {
                    // prevEnabled stays true unless both the chapter position and currentIndex are
                    // 0.
                    if (nowIndex2!=0 || NovelPager.currentIndex!=0) {
                        NovelScorllVp.prevEnabled = true
                    }else {
                        NovelScorllVp.prevEnabled = false
                    }
                    if (loadFirst) {
                        NovelScorllVp.nextEnabled = true
                    }
                    nowPage = pagerBeans.get(nowIndex)
                }else {
                    //没有可切换
                    NovelScorllVp.prevEnabled = false
                }
            }
            // Same display step as the current-page branch, including the heading rule for
            // pagerIndex 0.
            if (nowPage!=null) {
                hasBean=true
                currentBean = nowPage
                this@NovelAdFragment.binding.textOne.text = nowPage.msg
                if (nowPage.pagerIndex != null && nowPage.pagerIndex == 0) {
                    val s = if (!nowPage.volume.isNullOrEmpty()) nowPage.volume + "\n" + nowPage.chapter
                    else nowPage.chapter;
                    this@NovelAdFragment.binding.textTwo.text = s
                    this@NovelAdFragment.binding.textTwo.visibility = View.VISIBLE
                } else {
                    this@NovelAdFragment.binding.textTwo.visibility = View.GONE
                }
            }
        }else if (this@NovelAdFragment.playMode==NovelPager.pageMarker+1) {
            //下一页 下一章内容
            var nowIndex = NovelPager.currentIndex+1
            var nowPage : NovelPlayBean? = null
            val pagerBeans: MutableList<NovelPlayBean> = mutableListOf<NovelPlayBean>()
            val maps = NovelPager.pagesByChapter
            pagerBeans.clear()
            maps.get(NovelPager.currentChapterId)?.let {
                pagerBeans.addAll(it)
            }
            if (pagerBeans.size>0) {
                val articleIds = NovelPager.chapterIds
                val nowIndex2 = articleIds.indexOf(NovelPager.currentChapterId)
                // Past the current chapter's end, e.g. 10 pages and currentIndex 9 gives nowIndex
                // 10, so the first page of the next chapter in chapterIds is used; at the last
                // chapter nextEnabled is cleared.
                if (nowIndex>=pagerBeans.size) {
                    //切换下一章
                    if (nowIndex2+1>=articleIds.size) {
                        //没有可切换
                        NovelScorllVp.nextEnabled = false
                    }else {
                        //切换到下一章
                        pagerBeans.clear()
                        maps.get(articleIds.get(nowIndex2+1))?.let {
                            pagerBeans.addAll(it)
                        }
                        if (pagerBeans.size>0) {
                            nowIndex = 0;
                            NovelScorllVp.nextEnabled = true
                            NovelScorllVp.prevEnabled = true
                            nowPage = pagerBeans.get(nowIndex)
                        }else {
                            //没有可切换
                            NovelScorllVp.nextEnabled = false
                        }
                    }
                }else {
                    // nextEnabled stays true unless this is the last chapter and currentIndex is
                    // its last page.
                    if (nowIndex2!=articleIds.size-1 || NovelPager.currentIndex!=pagerBeans.size-1) {
                        NovelScorllVp.nextEnabled = true
                    }else {
                        NovelScorllVp.nextEnabled = false
                    }
                    NovelScorllVp.prevEnabled = true
                    nowPage = pagerBeans.get(nowIndex)
                }
            }else {
                //没有可切换
                NovelScorllVp.nextEnabled = false
            }

            if (nowPage!=null) {
                hasBean=true
                currentBean = nowPage
                this@NovelAdFragment.binding.textOne.text = nowPage.msg
                if (nowPage.pagerIndex != null && nowPage.pagerIndex == 0) {
                    val s = if (!nowPage.volume.isNullOrEmpty()) nowPage.volume + "\n" + nowPage.chapter
                    else nowPage.chapter;
                    this@NovelAdFragment.binding.textTwo.text = s
                    this@NovelAdFragment.binding.textTwo.visibility = View.VISIBLE
                } else {
                    this@NovelAdFragment.binding.textTwo.visibility = View.GONE
                }
            }
        }

        // Reached when no branch found a page or playMode matched none of the three; clearing the
        // text keeps an earlier page from staying visible.
        if (!hasBean) {
            this@NovelAdFragment.binding.textOne.text = ""
            this@NovelAdFragment.binding.textTwo.visibility = View.GONE
        }
    }

    /**
     * Returns zjId of the last displayed page, or 0 when no page was displayed or zjId is null.
     */
    fun getChapterId(): Long {
        currentBean?.let { bean ->
            return bean.zjId?:0
        }
        return 0L
    }

    // 展示广告
    fun showNativeAd() {
        // Three cases: if the ad is loaded and the mode is unchanged, the container is only shown
        // again; if it is loaded but the mode changed, the new mode is stored and the ad is
        // inflated again; on the first load novels_ad_scene is reported once before inflating.
        if (!this@NovelAdFragment.isAdded)return
        //处理广告刷新
        if (loaded && savedMode==playMode)  {
            binding.frameLayout.visibility = View.VISIBLE
            return
        }else if (loaded) {
            savedMode = playMode;
        }
        if (!loaded) {
            AdEventReporter.trackEvent("novels_ad_scene", *arrayOf(Pair("position","read_native")))
        }
        loaded = true
        binding.frameLayout.visibility = View.VISIBLE
        // Needs an attached activity for the inflater; the container is emptied before adding, so
        // repeated loads leave a single ad layout.
        activity?.let {
            // 加载布局文件并绑定
            val binding = ToppnNovelYsLayoutBinding.inflate(LayoutInflater.from(it), null, false)
            // 添加 LinearLayout 到 FrameLayout
            this.binding.frameLayout.removeAllViews() // 清空现有的视图
            this.binding.frameLayout.addView(binding.root) // 添加 LinearLayout 到 FrameLayout
        }
    }

    /**
     * Resetting loaded lets the next showNativeAd inflate into this new view, and savedMode starts
     * equal to playMode.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ready = true
        loaded = false
        savedMode = playMode
        this.binding.novelView.setDataLisenr(TypedWrapper(this, 17))
        // textFour and textThree share the PageFlipTask type, with arguments 0 and 1.
        this.binding.textFour.setOnClickListener(PageFlipTask(this,0))
        this.binding.textFive.setOnClickListener(ClickListenerAdapter(this,12))
        this.binding.textThree.setOnClickListener(PageFlipTask(this,1))
        val novelSet= AppPrefs.getNovelSet();
        // Text size defaults to 20 when unset; the heading is 3 larger, e.g. 20 gives 23.
        this.binding.textOne.textSize= (novelSet.textSize?:20).toFloat()
        this.binding.textTwo.textSize= (novelSet.textSize?:20).toFloat()+3
        // One text and background color set is used when isWhite is true, another otherwise,
        // including when it is null.
        if (novelSet.isWhite==true) {
            this.binding.textOne.setTextColor(Color.parseColor("#333333"))
            this.binding.textTwo.setTextColor(Color.parseColor("#333333"))
            this.binding.relativeLayout.setBackgroundColor(Color.parseColor("#F8F8F8"))
        }else {
            this.binding.textOne.setTextColor(Color.parseColor("#A4A5A6"))
            this.binding.textTwo.setTextColor(Color.parseColor("#A4A5A6"))
            this.binding.relativeLayout.setBackgroundColor(Color.parseColor("#0D1117"))
        }

        // loadFirst false skips the ready check and, in the previous-page branch, leaves
        // nextEnabled untouched.
        updateChapter(false)
    }
}
