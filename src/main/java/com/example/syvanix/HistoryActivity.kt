/*
 * Shows saved history in a three-column grid and switches between video and novel records.
 * onCreate reads the starting mode from the "dataCode" extra, then wires the list and tabs.
 * onResume reloads the rows from the database each time the screen returns. Tapping a novel opens
 * its detail screen, while tapping a video passes its ShortPlay as JSON, with the episode index,
 * to the player. Coming back from the player can show one interstitial ad, gated by a static flag
 * on the player activity.
 */
package com.example.syvanix

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.syvanix.bean.SaveDao
import com.example.syvanix.bean.SaveDatabase
import com.example.syvanix.bean.SaveShortPlay
import com.example.syvanix.databinding.ActivityHistoryBinding
import com.example.syvanix.utils.AdTabUit
import com.example.syvanix.utils.AnalysisShorft
import com.google.gson.Gson

class HistoryActivity : BaseActivity2() {
    private val mybinding: ActivityHistoryBinding by lazy {
        ActivityHistoryBinding.inflate(layoutInflater)
    }

    val adTabUitss: AdTabUit by lazy {
        AdTabUit()
    }

    // 1 shows novel history, anything else shows video history
    var dataCode = 0

    private fun initRcView() {
        val rc = findViewById<RecyclerView>(R.id.rc)
        val manager = StaggeredGridLayoutManager(3, RecyclerView.VERTICAL)
        rc.layoutManager = manager
        manager.reverseLayout = false
        rc.adapter = rcAdapter
        rcAdapter.setOnItemClickListener { adapter, view, position ->
            val data = rcAdapter.getItem(position)
            // Routing follows the tapped record's own dataCode, not the currently selected tab.
            if (data.dataCode == 1) {
                NovelMsgActivity.startActivity(this@HistoryActivity, data.id, "history")
            } else {
                AlonePlayActivity.setForm("history")
                // The ShortPlay is sent as a JSON string extra under "json", alongside the stored
                // episode index.
                val sdj = gson.toJson(
                    (rcAdapter.getItem(position)).ysBean,
                    ShortPlay::class.java
                )
                val intent = Intent(this@HistoryActivity, AlonePlayActivity::class.java)
                intent.putExtra("json", sdj)
                intent.putExtra("index", data.seeIndex)
                startActivity(intent)
            }
        }
        // This must be assigned before onResume calls setRcData, or the lateinit access throws;
        // onCreate runs first, so the order holds.
        reDao = SaveDatabase.getDataBase(this).getRecordDao()
        // The guard keeps the empty layout from being set twice, and no_data_layout appears
        // whenever the list is empty.
        if (!rcAdapter.hasEmptyView()) {
            rcAdapter.setEmptyView(R.layout.no_data_layout)
        }
        // Each tab sets the mode, restyles both tabs, then reloads the list for that mode.
        mybinding.video.setOnClickListener {
            dataCode = 0
            setTypeView()
            setRcData()
        }
        mybinding.novel.setOnClickListener {
            dataCode = 1
            setTypeView()
            setRcData()
        }
    }

    lateinit var reDao: SaveDao

    val rcAdapter: BaseQuickAdapter<SaveShortPlay, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<SaveShortPlay, BaseViewHolder>(R.layout.item_see_layout) {
            override fun convert(holder: BaseViewHolder, item: SaveShortPlay) {
                holder.setText(R.id.name, item.title ?: "-")
                Glide.with(this@HistoryActivity).load(item.coverImage).placeholder(R.mipmap.img)
                    .into(holder.getView<ImageView>(R.id.iv))
                // Novels display seeIndex + 1 and videos display seeIndex unchanged; a novel with
                // seeIndex 0 shows chapter 1. The "%s" placeholders are filled with replace, not
                // format.
                if (item.dataCode == 1) {
                    holder.setText(
                        R.id.msg1,
                        resources.getString(R.string.di_zj).replace("%s", (item.seeIndex + 1).toString())
                    )
                    holder.setText(
                        R.id.msg2,
                        "/" + resources.getString(R.string.novel_zj).replace("%s", item.total.toString())
                    )
                } else {
                    holder.setText(
                        R.id.msg1,
                        resources.getString(R.string.di).replace("%s", item.seeIndex.toString())
                    )
                    holder.setText(
                        R.id.msg2,
                        "/" + resources.getString(R.string.ji).replace("%s", item.total.toString())
                    )
                }
            }
        }
    }

    var gson = Gson()

    private fun setTypeView() {
        if (dataCode == 1) {
            mybinding.video.isSelected = false
            mybinding.novel.isSelected = true
            // The unselected tab uses white with alpha CC, about 80% opacity, and the selected tab
            // uses opaque white.
            mybinding.video.setTextColor(Color.parseColor("#CCFFFFFF"))
            mybinding.novel.setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            mybinding.video.isSelected = true
            mybinding.novel.isSelected = false
            mybinding.video.setTextColor(Color.parseColor("#FFFFFF"))
            mybinding.novel.setTextColor(Color.parseColor("#CCFFFFFF"))
        }
    }

    private fun setRcData() {
        val data = ArrayList<SaveShortPlay>()
        if (dataCode == 1) {
            // Both queries pass the same type argument, "1", and differ only by novel or video
            // table.
            val list = reDao.getAllNovelDataByType("1")
            data.addAll(list)
        } else {
            val list = reDao.getAllVideoDataByType("1")
            data.addAll(list)
        }
        // sort() uses SaveShortPlay's natural ordering, so it needs that class to be Comparable.
        data.sort()
        // setList replaces the adapter's whole list rather than appending to it.
        rcAdapter.setList(data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mybinding.root)
        findViewById<LinearLayout>(R.id.back_layout).setOnClickListener {
            finish()
        }
        // If the extra is missing, the default of 0 opens the video tab.
        dataCode = intent.getIntExtra("dataCode", 0)
        initRcView()
        // No data is loaded here, because onResume runs right after onCreate and fills the list.
        setTypeView()
    }

    override fun onResume() {
        super.onResume()
        setRcData()
        // The flag is cleared after the ad, so it shows only once per return from the player.
        if (AlonePlayActivity.isCreat) {
            AnalysisShorft.sendAdLocation("back_int")
            adTabUitss.showTabAD(this, 1)
            AlonePlayActivity.isCreat = false
        }
    }
}
