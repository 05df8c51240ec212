/*
 * Runs one UI job on the reading activity, chosen by step. Step 0 shows the native ad in the pager
 * fragment for the current position, step 1 hides the guide mask, and any other step sets up the
 * whole reading screen. That setup marks detailPending, shows the first-run guide once, attaches
 * the pager and the button listeners, applies the theme, shows the current chapter, and fills the
 * favourite state, text-size bar, book info and chapter list. It reads state on the activity and
 * on NovelPager, so novelDetails, settings and the NovelPager chapter data should be loaded before
 * it runs.
 */
package app.novel.ui

import android.content.SharedPreferences
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.novel.NovelPager
import app.player.Clock2
import app.player.NovelSeekBarListener
import app.player.PageChangeDispatcher
import app.player.PagerFragmentAdapter
import app.task2.EpisodeListener
import app.adrenderer.callbacks.ValueUtils
import com.bumptech.glide.Glide
import com.example.syvanix.function.novel.NovelPlayActivity
import com.shortbox.drama.R
import app.config.AppPrefs

/**
 * 按step执行阅读页的界面任务
 */
class NovelPlayRunnable(val activity: NovelPlayActivity, val step: Int) : Runnable {

    override fun run() {
        when (step) {
            0 -> {
                // Fragments are indexed by pagerPosition modulo 7; the size check skips the ad
                // when that slot has no fragment yet, e.g. pagerPosition 9 needs index 2 and so at
                // least 3 fragments.
                if (activity.fragments.size > (activity.pagerPosition % 7))
                    (activity.fragments[activity.pagerPosition % 7] as NovelAdFragment).showNativeAd()
            }
            1 -> {
                activity.binding.guideMask.visibility = View.GONE
            }
            else -> {
                activity.detailPending = true
                // setShowGuide defaults to true, so the guide appears on the first run; the flag
                // is written false at once so it shows only once.
                if (AppPrefs.getPrefs().getBoolean("setShowGuide", true)) {
                    val editor: SharedPreferences.Editor = AppPrefs.getPrefs().edit()
                    editor.putBoolean("setShowGuide", false)
                    editor.apply()
                    // Settings are reloaded here so the guide background matches the current white
                    // or dark theme.
                    activity.settings = AppPrefs.getNovelSet()
                    if (activity.settings?.isWhite == true){
                        activity.findViewById<LinearLayout>(R.id.guide_main_layout).setBackgroundResource(R.mipmap.guilde_bg_w)
                    }else{
                        activity.findViewById<LinearLayout>(R.id.guide_main_layout).setBackgroundResource(R.mipmap.guilde_bg)
                    }
                    activity.binding.guideNext.visibility = View.VISIBLE
                    activity.binding.guideNext.setOnClickListener(NovelPlayClickListener(activity,0))
                }
                // The pager adapter is created only once and reused if this step runs again.
                if (activity.pagerAdapter == null)
                    activity.pagerAdapter = PagerFragmentAdapter(activity,3)
                activity.binding.pager.setPageTransformer(Clock2(18))
                activity.binding.pager.adapter = activity.pagerAdapter
                activity.binding.pager.offscreenPageLimit = 1
                activity.binding.pager.registerOnPageChangeCallback(PageChangeDispatcher(activity,4))

                activity.binding.btnMore.setOnClickListener(NovelPlayClickListener(activity,4))
                activity.binding.placeholderLeft.setOnClickListener(NovelOnClickListener(0))
                activity.binding.placeholderRight.setOnClickListener(NovelOnClickListener(0))

                activity.binding.saveButton.setOnClickListener(NovelPlayClickListener(activity,5))
                activity.binding.btnCatalog.setOnClickListener(NovelPlayClickListener(activity,6))
                activity.binding.btnShare.setOnClickListener(NovelPlayClickListener(activity,7))
                activity.binding.btnLike.setOnClickListener(NovelPlayClickListener(activity,8))
                activity.binding.btnReport.setOnClickListener(NovelPlayClickListener(activity,9))
                activity.binding.btnSetting.setOnClickListener(NovelPlayClickListener(activity,10))
                activity.binding.btnPrev.setOnClickListener(NovelPlayClickListener(activity,1))
                activity.binding.btnNext.setOnClickListener(NovelPlayClickListener(activity,2))
                activity.binding.guideMask.setOnClickListener(NovelPlayClickListener(activity,3))

                // 设置值
                activity.applyTheme()
                activity.showEpisodes(NovelPager.currentIndex, false)

                // 设置收藏
                activity.playRecord = activity.recordDao?.getDataByIdAndType("2", activity.novelDetails?.bookid)
                // A record of type "2" for this book means it is saved, which picks the filled
                // save icon.
                if (activity.playRecord == null) {
                    activity.binding.saveButton.setBackgroundResource(R.mipmap.nv_save)
                } else {
                    activity.binding.saveButton.setBackgroundResource(R.mipmap.nv_save_ok)
                }
                // 设置奖励回调
                activity.adUtils.rewardCallback = EpisodeListener(activity,24)
                activity.binding.seekBar.setOnSeekBarChangeListener(NovelSeekBarListener(activity, 1))

                // Text size maps to progress as size/2-7 with integer division: the default 20
                // gives 3, and a size of 30 gives 8.
                val seekProgress: Int = activity.settings?.textSize ?: 20
                activity.binding.seekBar.setProgress(seekProgress / 2-7)
                activity.binding.prevChapter.setOnClickListener(NovelTextSizeTask(activity,0))
                activity.binding.nextChapter.setOnClickListener(NovelTextSizeTask(activity,1))
                activity.binding.bookTitle.text = activity.novelDetails?.name?:""
                // The status defaults to finished; only an end value of exactly 0 marks the book
                // as still serialising.
                var statue = activity.resources.getString(R.string.nov_over)
                if (activity.novelDetails != null){
                    if (activity.novelDetails?.end != null && activity.novelDetails?.end==0){
                        statue = activity.resources.getString(R.string.nov_serialize)
                    }
                }
                // With 120 chapter ids the line reads the status, " | ", 120 and then the nov_zj
                // label.
                var text = ValueUtils.concatTwo(statue, " | ").append(NovelPager.chapterIds.size).append(activity.resources.getString(R.string.nov_zj)).toString()
                activity.binding.infoText.text = text
                Glide.with(activity).load(activity.novelDetails?.cover).placeholder(R.mipmap.novel_cover_nomr).into(activity.binding.coverImage)

                // 章节列表初始化
                activity.binding.episodeList.layoutManager = LinearLayoutManager(activity)
                // chapterAdapter is the chapter list adapter. Its items come from
                // NovelPager.chapters.
                activity.binding.episodeList.adapter = activity.chapterAdapter
                activity.chapterAdapter.setItems(NovelPager.chapters)
                activity.chapterAdapter.itemClickListener = CallbackDispatcher(activity, 0)
            }
        }
    }
}
