/*
 * Binds the rows of the hot/good ranking list in MainVideoListFragment. Each row shows a rank,
 * title, description, a Glide cover with a placeholder, and its category names. The label in log3
 * comes from the fragment's isShowHot, so the fragment sets that flag before replacing the list.
 * Row styling depends on the row's position, found by looking the play up in the adapter's data.
 */
package com.example.syvanix.view

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.syvanix.R

class TjAdapter(fragment: MainVideoListFragment, layoutId: Int) :
    BaseQuickAdapter<ShortPlay, BaseViewHolder>(layoutId) {

    private val fragment: MainVideoListFragment
    init {
        this.fragment = fragment
    }

    override fun convert(helper: BaseViewHolder, beec: ShortPlay) {
        val position = getItemPosition(beec)
        // The rank shown is the position plus 1, so the first row reads 1.
        helper.setText(R.id.log2, "${(position + 1)}")
        helper.setText(R.id.name, beec.title ?: "")
        helper.setText(R.id.msg, beec.desc ?: "")
        if (fragment.isShowHot)  helper.setText(R.id.log3, fragment.resources.getString(R.string.popularity))
        else helper.setText(R.id.log3, fragment.resources.getString(R.string.favorable))
        // Rows 0 to 2 get their own log1 and log2 images, and the log3 label shows only on row 0.
        // From row 3 on, log1 is hidden and one shared log2 image is used.
        when (position) {
            0 -> {
                helper.setGone(R.id.log3,false)
                helper.setGone(R.id.log1,false)
                helper.setBackgroundResource(R.id.log1,R.mipmap.phb_wg1)
                helper.setBackgroundResource(R.id.log2,R.mipmap.phb_log1)
            }

            1 -> {
                helper.setGone(R.id.log3,true)
                helper.setGone(R.id.log1,false)
                helper.setBackgroundResource(R.id.log1,R.mipmap.phb_wg2)
                helper.setBackgroundResource(R.id.log2,R.mipmap.phb_log2)
            }

            2 -> {
                helper.setGone(R.id.log3,true)
                helper.setGone(R.id.log1,false)
                helper.setBackgroundResource(R.id.log1,R.mipmap.phb_wg3)
                helper.setBackgroundResource(R.id.log2,R.mipmap.phb_log3)
            }
            else -> {
                helper.setGone(R.id.log3,true)
                helper.setGone(R.id.log1,true)
                helper.setBackgroundResource(R.id.log2,R.mipmap.phb_log4)
            }
        }
        val iv = helper.getView<ImageView>(R.id.iv)
        Glide.with(context).load(beec.coverImage).placeholder(R.mipmap.img).into(iv)
        val sb = StringBuilder("")
        // Category names are joined with "·": categories A and B give "A·B", and no categories
        // give an empty string.
        beec.categories.forEach {
            if (sb.length == 0) sb.append(it.name)
            else sb.append("·"+ it.name)
        }
        helper.setText(R.id.key,sb.toString())
    }

}
