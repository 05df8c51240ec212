/*
 * Searches the shared drama list by typed text and, while the query is empty, shows a ranked
 * recommendation list instead. setView wires two RecyclerViews to lazily created adapters: setData
 * refills the search adapter on every text change, and setTjData fills the recommendation adapter
 * once. Tapping a row in either list sends an analytics point, serializes the drama to JSON and
 * opens AlonePlayActivity. When the user returns, onResume reads and resets
 * AlonePlayActivity.isCreat so the back ad is shown once. Both lists read MainActivity.allList, so
 * they reflect whatever it holds at the moment they are built.
 */
package com.example.syvanix

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.syvanix.databinding.ActivitySearchBinding
import com.example.syvanix.utils.AdTabUit
import com.example.syvanix.utils.AnalysisShorft
import com.example.syvanix.utils.CacheData
import com.example.syvanix.utils.MySpUtils
import com.google.gson.Gson

class SearchActivity : BaseActivity2() {
    val binding by lazy { ActivitySearchBinding.inflate(layoutInflater) }

    /**
     * Maps the event type to an action name: 0 is the page show, 1 a search-result tap and 2 a
     * recommendation tap; any other value also reports a recommendation tap. onCreate passes drama
     * id 0 for the show event.
     */
    private fun sendTjPoint (type : Int , dramaId : Long){
        val action= when(type){
            0->{
                "show"
            }
            1->{
                "click_search_drama"
            }
            2->{
                "click_recommend_drama"
            }
            else->{
                "click_recommend_drama"
            }
        }
        AnalysisShorft.sendPointShort("search_page","action",action,"drama_id",dramaId.toString(),)

    }

    private fun setView() {
        binding.serRc.layoutManager = LinearLayoutManager(this)
        binding.serRc.adapter = serAdpter
        // The position indexes the adapter's current list, so the tapped drama is whatever setData
        // last placed there.
        serAdpter.setOnItemClickListener { adapter, view, position ->
            sendTjPoint(1,serAdpter.getItem(position).id)
            startPlayVideo(serAdpter.getItem(position))
        }
        // Clearing the box also returns the screen to the recommendation view, because setData
        // treats empty text as "no search".
        binding.clear.setOnClickListener {
            binding.et.setText("")
            setData()


        }

        binding.et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

            }

            // setData runs first and then the clear button is toggled on the trimmed text, so
            // input of only spaces keeps the button hidden and shows recommendations.
            override fun afterTextChanged(editable: Editable) {
                setData()
                val trims = binding.et.text.toString().trim()
                if(trims.isNotEmpty()){
                    binding.clear.visibility= View.VISIBLE
                }else{
                    binding.clear.visibility= View.GONE
                }
            }
        })

        binding.tjRc.layoutManager = LinearLayoutManager(this)
        binding.tjRc.adapter = tjAdpter
        tjAdpter.setOnItemClickListener { adapter, view, position ->
            sendTjPoint(2,tjAdpter.getItem(position).id)
            startPlayVideo(tjAdpter.getItem(position))

        }

        binding.back.setOnClickListener { finish() }
        setTjData()



    }
    /**
     * Reused for every tap to serialize the selected ShortPlay before it is handed to the player.
     */
    var gson=Gson()
    /**
     * setForm is called before startActivity so the player already knows it was opened from
     * search. The drama travels as JSON under the "json" extra. With the list's sendTjPoint, one
     * tap produces two analytics events.
     */
    private fun startPlayVideo(beea: ShortPlay) {
        AlonePlayActivity.setForm("search")
        val toJson = gson.toJson(beea,ShortPlay::class.java)
        startActivity(Intent(this,AlonePlayActivity::class.java).putExtra("json",toJson))
        AnalysisShorft.sendPointShort("search","search","search_click","drama_id","${beea.id}")

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // setContentView must come before setView, because setView configures views that belong to
        // this binding.
        setContentView(binding.root)
        sendTjPoint(0,0)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        setView()
    }
    /**
     * Created only on the first resume where an ad is actually shown.
     */
    private val adTabUitss by lazy {
        AdTabUit()
    }
    override fun onResume() {
        super.onResume()
        CacheData.end_event="search_page"
        // The flag is cleared after the ad call, so returning from the player shows the back ad
        // once, not on every later resume.
        if (AlonePlayActivity.isCreat){
            AnalysisShorft.sendAdLocation("back_int")
            adTabUitss.showTabAD(this,1)
            AlonePlayActivity.isCreat=false
        }

    }

    /**
     * Binds a search result row. The status text is R.string.over when progressState is 1 and
     * over_no otherwise. In the R.string.ji text, "%s" is replaced by the episode total, so a
     * total of 80 puts "80" in that place. Categories are joined with "·", so Romance and CEO
     * become "Romance·CEO".
     */
    private class SerAdapter(layout: Int) : BaseQuickAdapter<ShortPlay, BaseViewHolder>(layout) {
        override fun convert(holder: BaseViewHolder, item: ShortPlay) {
            val s2 = if (item.progressState == 1) context.getString(R.string.over) else context.getString(
                R.string.over_no
            )
            val string = context.getString(R.string.ji)
            holder.setText(R.id.js, s2 + " | " + string.replace("%s", "${item.total}"))
            holder.setText(R.id.name, item.title ?: "")
            holder.setText(R.id.msg, item.desc ?: "")
            val v = holder.getView<ImageView>(R.id.iv)
            Glide.with(context).load(item.coverImage).placeholder(R.mipmap.img).into(v)
            val sb = StringBuilder()
            for (s in item.categories) {
                if (sb.isEmpty()) {
                    sb.append(s.name)
                } else {
                    sb.append("·")
                    sb.append(s.name)
                }
            }
            holder.setText(R.id.type, sb.toString())
        }
    }

    private val serAdpter by lazy { SerAdapter(R.layout.item_ser_layout) }

    /**
     * Matching is a case-sensitive substring test on the trimmed query against title, description
     * and category names.
     */
    fun setData() {
        val beans = arrayListOf<ShortPlay>()
        val trim = binding.et.text.toString().trim()
        if (TextUtils.isEmpty(trim)) {
            binding.serRc.visibility = View.GONE
            binding.tjLayout.visibility = View.VISIBLE
            serAdpter.setList(beans)

        }else{
            binding.serRc.visibility=View.VISIBLE
            binding.tjLayout.visibility = View.GONE
            val data1= arrayListOf<ShortPlay>()
            val data2= arrayListOf<ShortPlay>()
            val data3= arrayListOf<ShortPlay>()
            for (s in MainActivity.allList){
                if(s.title.contains(trim)){
                    data1.add(s)
                }
                if(s.desc.contains(trim)){
                    data2.add(s)
                }

                // A drama is added once for each matching category, so data3 can hold the same
                // drama several times. The merge below collapses these repeats.
                for (s1 in s.categories){
                    if(s1.name.contains(trim)){
                        data3.add(s)
                    }
                }

            }
            // Title matches first, then description and category matches without duplicates
            data2.forEach {
                // Duplicates are found through ShortPlay equality with a linear scan of data1, so
                // the merge grows with the square of the number of matches.
                if(!data1.contains(it)){
                    data1.add(it)
                }
            }
            data3.forEach {
                if(!data1.contains(it)){
                    data1.add(it)
                }
            }

            serAdpter.setList(data1)

        }

    }
    fun  setTjData(){
        // This is a comma-separated list of drama ids, taken from the remote config when one is
        // present and from the built-in list otherwise.
        val str = MySpUtils.cOnfigBean?.organize_command?.search_recommend?:"101057,101055,101006,101026"
        val data= arrayListOf<ShortPlay>()
        // Recommendations keep the order of the id string. An id with no matching drama is
        // skipped, and break keeps only the first drama that has that id. Entries are compared
        // exactly as split, so "101057,101055" yields at most those two dramas, in that order.
        for (s in str.split(",")){
            for (s1 in MainActivity.allList){
                if(s==s1.id.toString()){
                    data.add(s1)
                    break
                }
            }
        }

        tjAdpter.setList(data)

    }
    /**
     * Binds a recommendation row like SerAdapter, without a description but with a rank badge.
     */
    private class TjAdapter(layou: Int) :
        BaseQuickAdapter<ShortPlay, BaseViewHolder>(layou) {
        override fun convert(holder: BaseViewHolder, item: ShortPlay) {
            val s2 = if (item.progressState == 1) context.getString(R.string.over) else context.getString(
                R.string.over_no
            )
            val string = context.getString(R.string.ji)
            holder.setText(R.id.js, s2 + " | " + string.replace("%s", "${item.total}"))
            holder.setText(R.id.name, item.title ?: "")
            val v = holder.getView<ImageView>(R.id.iv)
            Glide.with(context).load(item.coverImage).placeholder(R.mipmap.img).into(v)
            val sb = StringBuilder()
            for (s in item.categories) {
                if (sb.isEmpty()) {
                    sb.append(s.name)
                } else {
                    sb.append("·")
                    sb.append(s.name)
                }
            }
            holder.setText(R.id.type, sb.toString())
            // The rank comes from the item's position in the adapter data. The first three
            // positions get their own backgrounds and every later one shares px_4. The badge shows
            // position plus one, so the fourth item reads "4".
            val indexOf = getItemPosition(item)
            when (indexOf) {
                0 -> {
                    holder.setBackgroundResource(R.id.xh, R.drawable.px_1)
                }

                1 -> {
                    holder.setBackgroundResource(R.id.xh, R.drawable.px_2)
                }

                2 -> {
                    holder.setBackgroundResource(R.id.xh, R.drawable.px_3)
                }

                else -> {
                    holder.setBackgroundResource(R.id.xh, R.drawable.px_4)
                }
            }
            holder.setText(R.id.xh,"${indexOf + 1}")
        }

    }

    private val tjAdpter by lazy { TjAdapter(R.layout.item_ser_tj_layout) }

}
