/*
 * Binds category tiles for the fragment's type grid, showing the count (0 when null) before the
 * nov_part string, and the category name. Entries whose category contains "other", such as the
 * merged tile built by NovelHomeFragment.getTypeList, get the localized nov_other name and their
 * own placeholder image.
 */
package com.example.syvanix.function.novel

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.syvanix.R
import com.example.syvanix.bean.novel.NovelTypeListRes
import com.example.syvanix.function.home.NovelHomeFragment

class TypeAdapter(private val fragment: NovelHomeFragment,layoutResId: Int) :
    BaseQuickAdapter<NovelTypeListRes.TypeInfo, BaseViewHolder>(layoutResId) {

    override fun convert(
        helper: BaseViewHolder,
        item: NovelTypeListRes.TypeInfo
    ) {
        helper.setText(R.id.num,"${item.count ?: 0} " + fragment.resources.getString(R.string.nov_part))
        var temp = item.category ?: "-"
        // The check is contains, not equality, matching the fragment's click listener, so any
        // category name that includes "other" is treated the same way.
        if (temp.contains("other")){
            temp = fragment.resources.getString(R.string.nov_other)
            Glide
                .with(context)
                .load(item.cover)
                .placeholder(R.mipmap.other)
                .into(helper.getView<ImageView>(R.id.iv))
        }
        else{
            Glide
                .with(context)
                .load(item.cover)
                .placeholder(R.mipmap.novel_cover_nomr)
                .into(helper.getView<ImageView>(R.id.iv))
        }

        helper.setText(R.id.name,temp)

    }

}
