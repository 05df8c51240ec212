package com.example.syvanix.function.video

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.player.ShortPlayMultiAdapter
import app.player.TitleAdapter
import com.example.syvanix.function.BaseActivity2
import com.shortbox.drama.R

/**
 * The drama list screen by category: the categories' names above, the chosen category's name, and
 * its dramas (ShortPlayMultiAdapter, mode 3, one ShortPlay a row). A tap on a category (MultiTypeListener kind
 * 19, its rows' listener) shows the dramas of that name.
 */
class PlayActivity : BaseActivity2() {

    /** The screen's views that its listeners write: the chosen category's name. */
    class Views(@JvmField val categoryText: TextView)

    /** Every drama of the screen; a category shows those that have it. */
    val items = ArrayList<Any>()

    /** The categories' names. */
    val rcTypeAdpater: TitleAdapter by lazy { TitleAdapter(R.layout.item_search_hist_layout, 0) }

    /** The dramas shown. */
    val rcAdpater: ShortPlayMultiAdapter by lazy { ShortPlayMultiAdapter(this) }

    val databind: Views by lazy { Views(TextView(this)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val types = RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@PlayActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = rcTypeAdpater
        }
        val list = RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@PlayActivity)
            adapter = rcAdpater
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(types)
            addView(databind.categoryText)
            addView(list, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
    }

    companion object {
        /** The category shown first. */
        @JvmField
        val defaultIndex = 0
    }
}
