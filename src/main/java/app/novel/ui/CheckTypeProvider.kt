package app.novel.ui

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.syvanix.function.novel.NovelByTypeActivity
import com.shortbox.drama.R
import app.adapter.BaseItemAdapter

/**
 * 分类筛选adapter
 */
class CheckTypeProvider(val activity: NovelByTypeActivity) : BaseItemAdapter(R.layout.item_check_type_layout, 0) {

    /** Told of the picked filter row: its position and its value. */
    fun interface CheckTypeItemClickListener : OnItemClickListener {
        fun onPick(position: Int, item: String)

        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
            onPick(position, adapter.data[position] as String)
    }

    /**
     * types picks the filter row. With 0, data is shown as is and compared with key. With
     * 1, "0"/"1" map to the nov_serialize/nov_over labels and are compared with code. Any
     * other index maps to nov_man/nov_wman and compares with sex. Other values show nov_all.
     */
    override fun convert(holder: BaseViewHolder, item: Any) {
        var data = item as String
        var ttv = holder.getView<TextView>(R.id.tv)
        var code: String
        if (activity.types == 0) {
            code = activity.key
            ttv.text = data
        } else if (activity.types == 1) {
            code = activity.code.toString()
            if (data == "0") {
                ttv.text = activity.resources.getString(R.string.nov_serialize)
            } else if (data == "1") {
                ttv.text = activity.resources.getString(R.string.nov_over)
            } else {
                ttv.text = activity.resources.getString(R.string.nov_all)
            }
        } else {
            code = activity.sex.toString()
            if (data == "0") {
                ttv.text = activity.resources.getString(R.string.nov_man)
            } else if (data == "1") {
                ttv.text = activity.resources.getString(R.string.nov_wman)
            } else {
                ttv.text = activity.resources.getString(R.string.nov_all)
            }
        }
        // The selection test compares strings. That is why getCode() and getSex() are turned into
        // strings, to match item values such as "0".
        if (code == data) {
            ttv.setSelected(true)
            ttv.setTextColor(Color.parseColor("#ffffff"))
        } else {
            ttv.setTextColor(activity.resources.getColor(R.color.fff_80))
            ttv.setSelected(false)
        }
    }


}
