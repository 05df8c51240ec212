/*
 * Shows a list of chapters, each row with its chapter name and an unlock view that is shown or
 * hidden per row. setDataAndId replaces the rows, the position list and the text-color mode
 * together, while setJsNum swaps only the position list and redraws the rows already there.
 * convert reads that list and MainActivity.adIsOpen on every bind, so a change to either shows
 * only after a rebind. Taps go from the base adapter's click callback to itemClickListener, which
 * gets the tapped chapter.
 */
package com.example.syvanix.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.syvanix.R
import com.example.syvanix.bean.novel.NovelZjBean
import com.example.syvanix.function.home.MainActivity

class NovelZjAdapter : BaseQuickAdapter<NovelZjBean, BaseViewHolder>(R.layout.item_msg_novel_zj_layout, null) {
    /**
     * 0 selects the fff_80 text color in convert; any other value selects fff_cc.
     */
    private var type = 0
    /**
     * Row positions, as decimal strings, whose unlock view stays hidden; each is compared with
     * index.toString(), so an entry such as " 5" with a space never matches.
     */
    private var jsIndexList = mutableListOf<String> ()
    var seeIndexs = mutableListOf<String> ()

    /** Called with the tapped chapter. */
    var itemClickListener: ((NovelZjBean) -> Unit)? = null

    /** The rows' chapters, in order. */
    val items: MutableList<NovelZjBean> get() = data

    init {
        setOnItemClickListener { _, _, position -> itemClickListener?.invoke(getItem(position)) }
    }



    override fun convert(
        holder: BaseViewHolder,
        item: NovelZjBean
    ) {


        if(type==0){
            this.context?.let {
                holder.setTextColor(R.id.tv,
                    it.resources.getColor(R.color.fff_80)
                )
            }
        }else{
            this.context?.let {
                holder.setTextColor(R.id.tv,
                    it.resources.getColor(R.color.fff_cc)
                )
            }
        }

        holder.setText(R.id.tv,item.chaptername
        )

        // With adIsOpen true, row 0 never shows the unlock view, and for js "3,5" rows 3 and 5
        // hide it while row 4 shows it; with adIsOpen false every row hides it.
        val index=getItemPosition(item)
        if(MainActivity.adIsOpen){
            if(index==0){
                holder.setGone(R.id.unlock,true)
            }else{
                if(jsIndexList.contains(index.toString())){
                    holder.setGone(R.id.unlock,true)
                }else{
                    holder.setGone(R.id.unlock,false)
                }
            }
        }else{
            holder.setGone(R.id.unlock,true)
        }
    }

    fun setDataAndId(    js: String?,
                         tp: Int,
                         list: MutableList<NovelZjBean>?,
                         zxList: MutableList<String>?

    ){
        // A null js keeps the previous position list, whereas seeIndexs below is cleared even when
        // zxList is null.
        js?.let {
            jsIndexList.clear()
            jsIndexList.addAll(
                it.split(",")
            )
        }
        seeIndexs.clear()

        zxList?.let {
            seeIndexs.addAll(
                it
            )
        }


        this.type=tp
        setList(list)
    }

    fun setJsNum(js: String? ,  zxList: MutableList<String>?){
        js?.let {
            jsIndexList.clear()
            jsIndexList.addAll(
                it.split(",")
            )
        }
        seeIndexs.clear()

        zxList?.let {
            seeIndexs.addAll(
                it
            )
        }
        // Redraws every row so that convert re-reads the new position list without replacing the
        // data.
        notifyDataSetChanged()

    }

}
