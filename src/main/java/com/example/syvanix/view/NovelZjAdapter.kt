/*
 * Lists chapter names and toggles each row's unlock marker. The host passes a comma-separated
 * string of row positions. When MainActivity.adIsOpen is set, rows whose adapter position appears
 * in that string have the marker hidden, and every other row shows it. setDataAndId replaces the
 * rows and the text style type, while setJsNum only swaps the position list and redraws.
 */
package com.example.syvanix.view

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.syvanix.MainActivity
import com.example.syvanix.R
import com.example.syvanix.bean.NovelZjBean

class NovelZjAdapter : BaseQuickAdapter<NovelZjBean, BaseViewHolder>(R.layout.item_msg_novel_zj_layout) {
private var type=0
    /**
     * A null str keeps the previous position list. seeIndexs is always cleared, and a null seelist
     * leaves it empty.
     */
    fun setDataAndId( str: String?, type1: Int, list: MutableList<NovelZjBean>?,seelist:MutableList<String>?){
        str?.apply {
            jsIndexList.clear()
            jsIndexList.addAll(this.split(","))
        }
        seeIndexs.clear()
        seelist?.apply {
            seeIndexs.addAll(seelist)
        }
        type=type1
        setList(list)
    }
    fun setJsNum(str: String?,seelist:MutableList<String>?){
        str?.apply {
            jsIndexList.clear()
            jsIndexList.addAll(this.split(","))
        }
        seeIndexs.clear()
        seelist?.apply {
            seeIndexs.addAll(seelist)
        }
        notifyDataSetChanged()
    }


     var seeIndexs= mutableListOf<String>()
    override fun convert(holder: BaseViewHolder, item: NovelZjBean) {
        // Type 0 draws names in half-transparent white, and any other value uses a more opaque
        // white.
        if (type==0){
            holder.setTextColor(R.id.tv,Color.parseColor("#80FFFFFF"))
        }else{
            holder.setTextColor(R.id.tv,Color.parseColor("#ccffffff"))
        }
        holder.setText(R.id.tv, item.chaptername)
        val index=getItemPosition(item)
        if (MainActivity.adIsOpen){
            // Positions are compared as strings, so str "0,2" hides the marker on the first and
            // third rows. split does not trim, so a space after a comma prevents a match.
            if (jsIndexList.contains(index.toString())) {
                holder.setGone(R.id.unlock, true)
            }else{
                holder.setGone(R.id.unlock, false)
            }
        }else{
            holder.setGone(R.id.unlock, false)
        }


    }
    private var jsIndexList= mutableListOf<String>()
}
