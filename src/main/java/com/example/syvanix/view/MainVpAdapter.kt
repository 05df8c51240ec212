/*
 * Pager adapter that shows one page per short play, with title, description, cover image and a
 * save toggle backed by a local record table. Each page is tagged with its position. Tapping the
 * save area adds or deletes the record of type "2" and then asks the pager to rebuild only that
 * page, which getItemPosition detects through the tag and curUpdatePager. nofifyDataAll instead
 * rebuilds every page. Taps on the page and on save are passed to the MyVpListener set through
 * setVpLisen.
 */
package com.example.syvanix.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.example.syvanix.R
import com.example.syvanix.bean.SaveDao
import com.example.syvanix.bean.SaveDatabase
import com.example.syvanix.bean.SaveShortPlay

class MainVpAdapter(var context: Context) : PagerAdapter() {

    var list = mutableListOf<ShortPlay>()
    var isSave = false

    var reDao: SaveDao? = null

    init {
        // If the database cannot be opened, the exception is swallowed and reDao stays null, so
        // every save lookup and toggle does nothing and pages show as unsaved.
        try {
            reDao = SaveDatabase.getDataBase(context).getRecordDao()
        } catch (e: Exception) {

        }
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    /**
     * zj_log and zj_text point at the views of the most recently instantiated page, not a
     * particular one, because the pager builds neighbouring pages in turn.
     */
    var zj_log: TextView? = null
    var zj_text: TextView? = null
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // inflate 创建实例
        val view = LayoutInflater.from(context).inflate(R.layout.main_item_vp_layout, container, false)
        container.addView(view)

        view.tag = position

        zj_log = view.findViewById(R.id.zj_log)
        zj_text = view.findViewById(R.id.zj_text)

        try {
            val item = list[position]

            isSave = reDao?.getDataByIdAndType("2", item.id) != null
            setSaveView()

            view.findViewById<TextView>(R.id.name).text = item.title
            view.findViewById<TextView>(R.id.msg).text = item.desc

            // 使用 Glide 加载图片
            val imageView = view.findViewById<ImageView>(R.id.iv)
            Glide.with(context)
                .load(item.coverImage)
                .placeholder(R.mipmap.img)
                .into(imageView)

            val layout = view.findViewById<RelativeLayout>(R.id.layout)
            layout.setOnClickListener {
                lisss?.play(item)
            }

            val save = view.findViewById<LinearLayout>(R.id.save)
            save.setOnClickListener {
                // Re-point zj_log at this page's icon, since a later page may have replaced it
                // after this page was built.
                zj_log = view.findViewById(R.id.zj_log)

                // Whether a stored record exists decides the action: no
                // record means add, an existing record means delete.
                val reData = reDao?.getDataByIdAndType("2", item.id)
                // isSave takes the state after the toggle: no record before means the item is
                // saved now.
                isSave = reData == null
                if (reData == null) {
                    reDao?.addData(SaveShortPlay(item, "2", 1))
                } else {
                    reDao?.deleteData(reData)
                }
                setSaveView()
                lisss?.save(item)
                // Rebuilds this page. For example, toggling on page 3 sets curUpdatePager to 3, so
                // only the view tagged 3 reports POSITION_NONE and is destroyed and instantiated
                // again.
                nofifyData(position)
            }
        } catch (e: java.lang.Exception) {
        }


        return view
    }

    var lisss: MyVpListener? = null
    fun setVpLisen(lis: MyVpListener?) {
        lisss = lis
    }

    fun setSaveView() {
        if (isSave) {
            zj_log?.setBackgroundResource(R.mipmap.log_save)
        } else {
            zj_log?.setBackgroundResource(R.mipmap.log_save_no)
        }
    }

    var isNotiAll = false
    var curUpdatePager = 0

    override fun getItemPosition(`object`: Any): Int {
        if (isNotiAll) return POSITION_NONE
        return if (curUpdatePager == (`object` as View).tag as Int) POSITION_NONE else POSITION_UNCHANGED
    }

    fun nofifyData(index: Int) {
        curUpdatePager = index
        isNotiAll = false
        notifyDataSetChanged()
    }

    fun nofifyDataAll() {
        isNotiAll = true
        notifyDataSetChanged()
    }

    abstract class MyVpListener {
        abstract fun play(bean: ShortPlay)
        abstract fun save(bean: ShortPlay)
    }

    fun setData(data: MutableList<ShortPlay>) {
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }
}
