/*
 * Builds one ranking page for each Int item. Every page gets its own nested list with a
 * RankingAdapter, a title, a background and a click handler that opens AlonePlayActivity. Type 0
 * shows homeViewModel.listHot, and any other value shows listGood.
 */
package com.example.syvanix.function.home

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.syvanix.R
import com.example.syvanix.function.video.AlonePlayActivity
import com.example.syvanix.view.adapter.RankingAdapter

class RankingVpAdapter(
    private val fragment: MainVideoListFragment,
    list: Int,
) : BaseQuickAdapter<Int, BaseViewHolder>(list) {

    override fun convert(holder: BaseViewHolder, item: Int) {

        val type = item
        // A new adapter and layout manager are attached on every bind, so a recycled page drops
        // the list it showed before.
        val adapter = RankingAdapter(type)

        val rv = holder.getView<RecyclerView>(R.id.rc)

        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = adapter

        val fragment = fragment
        // The position indexes the nested adapter, not this pager adapter. For example, type 1
        // with position 2 sets the source to "good", sends "good_click" and opens the third entry
        // of the good list.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)

            if (type == 0) {
                AlonePlayActivity.fromSource = "popular"
                fragment.sendVideoClickPoint(item, "popular_click")
            } else {
                AlonePlayActivity.fromSource = "good"
                fragment.sendVideoClickPoint(item, "good_click")
            }

            // The play screen receives the item as Gson JSON under the "json" extra, and
            // fromSource is already set before the activity starts.
            val json = fragment.gson.toJson(item, ShortPlay::class.java)
            val intent = Intent(fragment.requireContext(), AlonePlayActivity::class.java)
            intent.putExtra("json", json)
            fragment.startActivity(intent)

        }

        if (type == 0) {
            // Hot
            holder.setBackgroundResource(R.id.backView, R.mipmap.hot_vp_bg)
            holder.setText(R.id.name, fragment.resources.getString(R.string.hot_b))

            adapter.setList(fragment.homeViewModel.listHot)
        } else {
            // Good
            holder.setBackgroundResource(R.id.backView, R.mipmap.good_vp_bg)
            holder.setText(R.id.name, fragment.resources.getString(R.string.good_b))

            adapter.setList(fragment.homeViewModel.listGood)
        }
    }

}
