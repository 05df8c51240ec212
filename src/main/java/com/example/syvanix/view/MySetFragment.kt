/*
 * Shows a profile-style screen: onCreateView wires four rows that open other screens or a web
 * page, then initRcView sets up a three-column grid of saved records and gets the DAO. Each
 * onResume calls initData, which reloads records of type "1", sorts them and hides the grid when
 * there are none. initData reads reDao, so it depends on initRcView having run first in
 * onCreateView. Tapping a record opens one screen when dataCode is 1, and otherwise a player that
 * receives the record as JSON along with its seeIndex.
 */
package com.example.syvanix.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.syvanix.AlonePlayActivity
import com.example.syvanix.HistoryActivity
import com.example.syvanix.LanguageActivity
import com.example.syvanix.NovelMsgActivity
import com.example.syvanix.R
import com.example.syvanix.SaveActivity
import com.example.syvanix.bean.SaveDao
import com.example.syvanix.bean.SaveDatabase
import com.example.syvanix.bean.SaveShortPlay
import com.example.syvanix.utils.CacheData
import com.google.gson.Gson

class MySetFragment : Fragment() {
    var rcc:RecyclerView? = null
    val rcAdapter by lazy {
        object : BaseQuickAdapter<SaveShortPlay, BaseViewHolder>(R.layout.item_see_layout) {
            override fun convert(holder: BaseViewHolder, item: SaveShortPlay) {
                holder.setText(R.id.name, item.title?:"-")
                if (item.dataCode == 1){
                    // In this branch seeIndex is shown plus one, so seeIndex 4 with total 20 fills
                    // the two strings with 5 and 20. The else branch shows seeIndex unchanged.
                    holder.setText(R.id.msg1, resources.getString(R.string.di_zj).replace("%s",(item.seeIndex+1).toString()))
                    holder.setText(R.id.msg2, "/${resources.getString(R.string.novel_zj).replace("%s",item.total.toString())}")
                } else {
                    holder.setText(R.id.msg1, resources.getString(R.string.di).replace("%s",item.seeIndex .toString()))
                    holder.setText(R.id.msg2, "/${resources.getString(R.string.ji).replace("%s",item.total.toString())}")
                }
                // requireContext throws if a row binds while the fragment is detached.
                Glide.with(requireContext())
                    .load(item.coverImage)
                    .placeholder(R.mipmap.img)
                    .into(holder.getView<ImageView>(R.id.iv))
            }

            // Show at most three recent items
            override fun getItemCount(): Int {
                // Only the first three positions bind, although data keeps every loaded record.
                // For example, five records bind positions 0 to 2, so a click index always falls
                // within the list.
                return if (data.size > 3){
                    3
                }else {
                    super.getItemCount()
                }
            }
        }
    }
    /**
     * Assigned in initRcView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var reDao:SaveDao

    var gson = Gson()

    companion object {
        @JvmStatic
        fun newInstance() = MySetFragment()
    }

    private fun initRcView(view: View) {
        rcc = view.findViewById(R.id.tj_rc)
        rcc?.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        rcc?.adapter = rcAdapter
        rcAdapter.setOnItemClickListener { _, _, i ->
            val item = (rcAdapter.getItem(i) as SaveShortPlay)
            activity?.let {
                if (item.dataCode == 1){
                    NovelMsgActivity.startActivity(it,item.id,"history")
                }else{
                    // The "history" source is set on AlonePlayActivity before the intent launches
                    // it.
                    AlonePlayActivity.setForm("history")
                    // ysBean is serialized with ShortPlay as its declared type and passed as the
                    // "json" string extra, with seeIndex as "index".
                    val json = gson.toJson((rcAdapter.getItem(i) as SaveShortPlay).ysBean, ShortPlay::class.java)
                    val intent = Intent(requireContext(), AlonePlayActivity::class.java).apply {
                        putExtra("json",json)
                        putExtra("index", item.seeIndex )
                    }
                    startActivity(intent)
                }
            }
        }
        // The DAO is fetched only after the grid and click listener are set, but before the first
        // onResume calls initData.
        val dataBase = SaveDatabase.getDataBase(context)
        reDao = dataBase.getRecordDao()
    }

     fun initData() {
        // The !! throws NullPointerException if the DAO returns null. sort() uses the natural
        // ordering of SaveShortPlay and reorders the returned list in place before it is handed to
        // the adapter.
        val allDataByType = reDao.getAllDataByType("1")!!
         allDataByType.sort()
         rcAdapter.setList(allDataByType)
         // An empty result hides the grid entirely rather than showing an empty area.
         if (allDataByType.size > 0) rcc?.visibility = RecyclerView.VISIBLE else rcc?.visibility = RecyclerView.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_my_set, container, false)
        view.findViewById<LinearLayout>(R.id.more_layout).setOnClickListener {
            startActivity(Intent(requireActivity(),HistoryActivity::class.java))
        }
        view.findViewById<LinearLayout>(R.id.zj_layout).setOnClickListener {
            startActivity(Intent(requireActivity(),SaveActivity::class.java))
        }
        view.findViewById<LinearLayout>(R.id.yy_layout).setOnClickListener {
            startActivity(Intent(requireActivity(),LanguageActivity::class.java))
        }
        view.findViewById<LinearLayout>(R.id.pr_layout).setOnClickListener {
            val i = Intent()
            i.action = Intent.ACTION_VIEW
            val url = "https://shortvideo-app.example/PrivacyPolicy.html"
            i.data = Uri.parse(url)
            startActivity(i)
        }
        initRcView(view)
        return view
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up records that changed while other screens were open.
        // end_event is set after the reload.
        initData()
        CacheData.end_event = "me_tab"
    }
}
