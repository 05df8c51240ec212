/*
 * Shows the user's saved entries from a local database as a list, with a video tab and a novel
 * tab. dataCode holds the active tab; tab clicks set it, restyle the tabs through setTypeView and
 * reload through setRcData. setRcData queries the DAO, sorts the results and flags the first entry
 * of each calendar day so the adapter draws a date header there. Row buttons either open a player
 * or novel screen for the entry, or delete it. reDao is assigned in initVView, which onCreate runs
 * before the first onResume calls setRcData, so that order has to hold.
 */
package com.example.syvanix

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.syvanix.bean.SaveDao
import com.example.syvanix.bean.SaveDatabase
import com.example.syvanix.bean.SaveShortPlay
import com.example.syvanix.databinding.ActivitySaveBinding
import com.example.syvanix.utils.AdTabUit
import com.example.syvanix.utils.AnalysisShorft
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Calendar

class SaveActivity : BaseActivity2() {

    private val mybinding: ActivitySaveBinding by lazy { ActivitySaveBinding.inflate(layoutInflater) }
    private val adTabUitss: AdTabUit by lazy { AdTabUit() }

    /**
     * Binds one saved entry, but styles the row by the activity's current dataCode, not the item's
     * own. Rows are therefore rebound for a new tab only through setRcData after a switch.
     */
    private val rcAdapter by lazy {
        object : BaseQuickAdapter<SaveShortPlay, BaseViewHolder>(R.layout.item_save_layout) {
            override fun convert(holder: BaseViewHolder, item: SaveShortPlay) {
                if (item.isShowTIme) {
                    holder.setGone(R.id.time, false)
                    // Formats the save day, then reuses the shared cal for the current time. If
                    // both yyyy-MM-dd strings match, the header reads the "today" string instead
                    // of the date.
                    cal.timeInMillis = item.saveTime
                    var dt: String = formatter.format(cal.time)
                    cal.timeInMillis = System.currentTimeMillis()
                    if (dt == formatter.format(cal.time)) {
                        holder.setText(R.id.time, R.string.today)
                    } else {
                        holder.setText(R.id.time, dt)
                    }
                } else {
                    holder.setGone(R.id.time, true)
                }
                holder.setText(R.id.name, item.title ?: "-")
                if (dataCode == 1) holder.setGone(R.id.log, true) else holder.setGone(
                    R.id.log,
                    false
                )

                if (dataCode == 1) {
                    holder.setText(R.id.playTv, resources.getString(R.string.novel_play_now))
                    holder.setBackgroundResource(R.id.save, R.mipmap.nv_save_ok)
                    // Novel rows show seeIndex + 1, while video rows below show seeIndex
                    // unchanged; seeIndex 0 displays as 1 for a novel and 0 for a video.
                    holder.setText(
                        R.id.msg1,
                        resources.getString(R.string.Watch_page_novel)
                            .replace("%s", (item.seeIndex + 1).toString())
                    )

                    // progressState 1 selects the "over" label and any other value selects
                    // "over_no". Either label is followed by the chapter-count text with total put
                    // in place of "%s".
                    if (item.progressState == 1)
                        holder.setText(
                            R.id.msg2,
                            resources.getString(R.string.over) + " | " + resources.getString(R.string.novel_zj)
                                .replace("%s", item.total.toString()))
                    else holder.setText(
                        R.id.msg2,
                        resources.getString(R.string.over_no) + " | " + resources.getString(R.string.novel_zj)
                            .replace("%s", item.total.toString())
                    )
                } else {
                    holder.setText(R.id.playTv, resources.getString(R.string.play_now))
                    holder.setBackgroundResource(R.id.save, R.mipmap.log_save)
                    holder.setText(
                        R.id.msg1,
                        resources.getString(R.string.Watch_page).replace("%s", item.seeIndex.toString())
                    )
                    if (item.progressState == 1)
                        holder.setText(
                            R.id.msg2,
                            resources.getString(R.string.over) + " | " + resources.getString(R.string.ji)
                                .replace("%s", item.total.toString())
                        )
                    else holder.setText(
                        R.id.msg2,
                        resources.getString(R.string.over_no) + " | " + resources.getString(R.string.ji)
                            .replace("%s", item.total.toString())
                    )
                }
                Glide.with(this@SaveActivity).load(item.coverImage).placeholder(R.mipmap.img)
                    .into(holder.getView<ImageView>(R.id.iv))

            }

        }
    }
    private fun initVView() {
        val rc: RecyclerView = findViewById(R.id.rc)
        rc.layoutManager = LinearLayoutManager(this)
        rc.adapter = rcAdapter
        rcAdapter.addChildClickViewIds(R.id.play)
        rcAdapter.addChildClickViewIds(R.id.save)
        // Receives clicks only from the play and save views registered just above.
        rcAdapter.setOnItemChildClickListener { _, view, position ->
            val ss = rcAdapter.getItem(position)
            when(view.id){
                R.id.play->{
                    // Branches on the item's own dataCode rather than the active tab.
                    if (ss.dataCode==1) {
                        NovelMsgActivity.startActivity(this@SaveActivity, ss.id, "save")
                    }else{
                        AlonePlayActivity.setForm("favorites")
                      // Serializes the entry's ShortPlay form to JSON and passes it with seeIndex
                      // as extras. setForm records "favorites" as the source before the player
                      // starts.
                      var modelList = gson.toJson(rcAdapter.getItem(position).getYsBean(), ShortPlay::class.java)
                        var ii= Intent(this@SaveActivity,AlonePlayActivity::class.java)
                        ii.putExtra("json",modelList)
                        ii.putExtra("index",ss.seeIndex)
                        startActivity(ii)
                    }
                }
                R.id.save->{
                    // Deletes from the database, removes the row, then reloads from the database
                    // so the date headers are recomputed. Removing the first entry of a day would
                    // otherwise leave that day without a header.
                    reDao.deleteData(ss)
                    rcAdapter.removeAt(position)
                    setRcData()
                }
            }
        }
        // setRcData reads reDao, so it must not run before this assignment.
        reDao = SaveDatabase.getDataBase(this@SaveActivity).getRecordDao()
        // Sets the empty-data layout only once, even if this method runs again.
        if (!rcAdapter.hasEmptyView()) {
            rcAdapter.setEmptyView(R.layout.no_data_layout)
        }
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
        setTypeView()
    }

    @SuppressLint("SetTextI18n")
    private fun setRcData() {
        val list = ArrayList<SaveShortPlay>()
        if (dataCode == 1) {
            list.addAll(reDao.getAllNovelDataByType("2"))
        } else {
            list.addAll(reDao.getAllVideoDataByType("2"))
        }
        list.sort()
        // Holds the previous entry's day string. No formatted date equals the starting value, so
        // the first entry always opens a group.
        var dt: String = ""
        for (item in list) {
            cal.timeInMillis = item.saveTime
            var str: String = formatter.format(cal.time)
            if (dt != str) {
                dt = str
                item.isShowTIme = true
            } else {
                item.isShowTIme = false
            }
        }
        rcAdapter.setList(list)
    }

    /**
     * Marks the active tab as selected with opaque white text and gives the other tab translucent
     * white text.
     */
    private fun setTypeView() {
        if (dataCode == 1) {
            mybinding.video.isSelected = false
            mybinding.novel.isSelected = true
            mybinding.video.setTextColor(Color.parseColor("#CCFFFFFF"))
            mybinding.novel.setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            mybinding.video.isSelected = true
            mybinding.novel.isSelected = false
            mybinding.video.setTextColor(Color.parseColor("#FFFFFF"))
            mybinding.novel.setTextColor(Color.parseColor("#CCFFFFFF"))
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mybinding.root)
        findViewById<LinearLayout>(R.id.back_layout).setOnClickListener {
            finish()

        }
        initVView()
    }

    /**
     * Reloading on every resume picks up saves and deletions made in other screens. If
     * AlonePlayActivity has set its created flag, an ad location is logged and an ad is shown. The
     * flag is then cleared so this happens once per return from the player.
     */
    override fun onResume() {
        super.onResume()
        setRcData()
        if (AlonePlayActivity.isCreat()) {
            AnalysisShorft.sendAdLocation("back_int")
            adTabUitss.showTabAD(this@SaveActivity,1)

            AlonePlayActivity.setCreat(false)
        }
    }
    /**
     * 1 selects the novel tab and any other value the video tab. It starts at 0, the video tab.
     */
    var dataCode: Int = 0
    private lateinit var reDao: SaveDao
    /**
     * Shared by the adapter and setRcData, and both overwrite cal in place before reading it.
     */
    val formatter: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
    var cal: Calendar = Calendar.getInstance()

    var gson: Gson = Gson()
}
