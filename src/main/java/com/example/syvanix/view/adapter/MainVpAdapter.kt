/*
 * Feeds a looping carousel of ShortPlay covers. A non-empty list reports Int.MAX_VALUE items, and
 * every position maps back into the list by taking the remainder. Each cover loads through Glide
 * with a cross-fade, and a tap forwards the bound play to the registered MyVpListener.
 */
package com.example.syvanix.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.example.syvanix.R
import com.example.syvanix.utils.videoPlay.VideoDataUtils

class MainVpAdapter(var context: Context?) : RecyclerView.Adapter<MainVpAdapter.ViewHolder>() {


    var list: MutableList<ShortPlay> = ArrayList()


    override fun getItemCount(): Int {
        // The huge count lets the user scroll for a very long time in either direction. An empty
        // list yields 0, so nothing is bound.
        return if (list.size > 0) Int.MAX_VALUE else 0
    }

    fun getItemData(pos: Int): ShortPlay? {
        // With 3 items, position 7 gives 7 % 3 = 1, so the second play is returned.
        return if (list.size > pos % list.size) {
            list[pos % list.size]
        } else null
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val playBean = list[position % list.size]
        val cover = VideoDataUtils.getNewCover(playBean.id, playBean.coverImage)
        // With a null context no image request is made, but the click listener below is still
        // attached.
        context?.apply {
            Glide.with(this)
                .load(cover)
                .transition(DrawableTransitionOptions.withCrossFade())
                .placeholder(R.mipmap.img)
                .into(holder.iv)
        }
        holder.iv.setOnClickListener { lisss?.play(playBean) }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.main_item_vp_layout, parent, false)
        return ViewHolder(view)
    }


    class ViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val iv: ImageView = item.findViewById(R.id.iv)
    }


    /**
     * Copies the given list into the adapter's own list, so later changes to the caller's list do
     * not affect it.
     */
    fun setData(list: List<ShortPlay>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    var lisss: MyVpListener? = null
    fun setVpLisen(lis: MyVpListener?) {
        lisss = lis
    }

    abstract class MyVpListener {
        abstract fun play(play: ShortPlay)

        abstract fun save(play: ShortPlay)
    }
}
