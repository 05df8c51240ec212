/*
 * Binds novel chapter rows and decides which rows show a lock badge. Unlocked chapters arrive as a
 * comma-separated string of positions, are kept as strings, and are compared with each row's
 * adapter position. The badge appears only while MainActivity.adIsOpen is true, and row 0 never
 * shows it. lockState only switches the text color.
 */
package app.syvanix.adapter

import app.adapter.BaseItemAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.syvanix.bean.novel.NovelZjBean
import com.example.syvanix.function.home.MainActivity
import com.shortbox.drama.R

class NovelChapterProvider : BaseItemAdapter(R.layout.item_msg_novel_zj_layout,0) {
    /**
     * 0 selects the fff_80 text color; any other value selects fff_cc.
     */
    var lockState = 0
    /**
     * Holds positions as strings: "1,3" becomes ["1","3"], so rows 1 and 3 show no lock.
     */
    val unlockedChapters = ArrayList<String>() // 存储解锁的章节
    val chapterList = ArrayList<Any?>() // 章节列表数据

    override fun convert(helper:BaseViewHolder,item:Any){
        val bean = item as NovelZjBean
        //章节文字颜色
        if(0==lockState){
            helper.setTextColor(R.id.tv,context.resources.getColor(R.color.fff_80))
        }else{
            helper.setTextColor(R.id.tv,context.resources.getColor(R.color.fff_cc))
        }
        helper.setText(R.id.tv,bean.chaptername)

        val pos: Int = getItemPosition(bean)
        if(MainActivity.adIsOpen){//是否展示解锁标签
            if(pos==0){//第一章不锁
                helper.setGone(R.id.unlock,true)
            }else {
                // Matches on the string form of pos, so row 2 is unlocked only if "2" is in the
                // list.
                if(unlockedChapters.contains(pos.toString())){//不锁
                    helper.setGone(R.id.unlock,true)
                }else{//锁
                    helper.setGone(R.id.unlock,false)
                }
            }
        }else{
            helper.setGone(R.id.unlock,true)
        }
    }

    /**
     * A null chapters string keeps the previous unlock set. The field list is refilled from
     * originalChapterData, but setNewData receives the chapterList parameter, which shadows the
     * field.
     */
    fun setChapterData(chapters: String?, lockState: Int, chapterList: ArrayList<*>?, originalChapterData: MutableList<*>?) {
        if (chapters != null) {
            unlockedChapters.clear()
            unlockedChapters.addAll(chapters.split(","))
        }
        this.chapterList.clear()
        if (originalChapterData != null) {
            this.chapterList.addAll(originalChapterData)
        }
        this.lockState = lockState
        setNewData(chapterList as MutableList<Any>?)
    }

    /**
     * Updates the unlock set and the field list the same way but leaves lockState and the
     * adapter's data unchanged, then rebinds every visible row.
     */
    fun setChapterListWithUnlocks(chapters: String?, originalChapterData: MutableList<*>?) {
        if (chapters != null) {
            unlockedChapters.clear()
            unlockedChapters.addAll(chapters.split(","))
        }
        chapterList.clear()
        if (originalChapterData != null) {
            chapterList.addAll(originalChapterData)
        }
        notifyDataSetChanged()
    }
}
