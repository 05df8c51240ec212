package app.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.syvanix.R
import com.example.syvanix.function.BaseActivity2
import com.example.syvanix.function.language.FIsrtLanguageActivity
import com.example.syvanix.function.language.LanguageActivity

/**
 * The language rows of both language screens. Each item is a selection type (0 zh-rCN, 1 en, 2 vi,
 * 3 in, 4 th, 5 zh-rTW, 6 ja, 7 ko, 8 pt, 9 es, 10 ru, 11 bn, 12 fr, 13 ar) shown under its own
 * name; the row of the host's checkType is marked.
 */
class LanguageAdapter(private val host: BaseActivity2) : BaseQuickAdapter<Int, BaseViewHolder>(
    if (host is FIsrtLanguageActivity) R.layout.item_frist_lang_layout else R.layout.item_yy_item
) {
    var onItemClick: ((Int) -> Unit)? = null

    init {
        // Every row is rebound after a click, so the mark moves to the new choice.
        setOnItemClickListener { _, _, position ->
            onItemClick?.invoke(getItem(position))
            notifyDataSetChanged()
        }
    }

    fun setItems(list: List<Int>) = setList(list)

    private fun checkType() = when (host) {
        is FIsrtLanguageActivity -> host.checkType
        is LanguageActivity -> host.checkType
        else -> -1
    }

    override fun convert(holder: BaseViewHolder, item: Int) {
        holder.setText(R.id.tv, names.getOrElse(item) { "" })
        val checked = item == checkType()
        holder.getView<TextView>(R.id.tv).isSelected = checked
        holder.getViewOrNull<ImageView>(R.id.log)
            ?.setBackgroundResource(if (checked) R.mipmap.item_yy_c else R.mipmap.item_yy_no)
    }

    companion object {
        val names = listOf(
            "简体中文", "English", "Tiếng Việt", "Indonesia", "ภาษาไทย", "繁體中文", "日本語",
            "한국어", "Português", "Español", "Русский", "বাংলা", "Français", "العربية"
        )
    }
}
