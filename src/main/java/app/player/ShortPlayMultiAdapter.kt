/*
 * Serves several screens from one RecyclerView adapter. Each constructor fixes a layout, a mode
 * number in viewType and the owning screen in source. convert branches on that mode and casts both
 * the row item and source to the types that mode expects. The typed constructors set modes 0, 1,
 * 3, 5 and 6, and modes 2 and 4 are set only through the generic one. Most covers go through
 * FeedManager's poster lookup and Glide with a placeholder, and mode 4 caps the row count at
 * three.
 */
package app.player

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import app.adrenderer.callbacks.ValueUtils
import app.home.MeFragment
import app.home2.FeedManager
import app.adapter.BaseItemAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.syvanix.bean.SaveShortPlay
import com.example.syvanix.bean.video.LocalVideoBean
import com.example.syvanix.function.language.FIsrtLanguageActivity
import com.example.syvanix.function.language.LanguageActivity
import com.example.syvanix.function.video.EndRecommendActivity
import com.example.syvanix.function.video.HistoryActivity
import com.example.syvanix.function.video.PlayActivity
import com.example.syvanix.utils.videoPlay.VideoNormTypeUtils
import com.shortbox.drama.R

/** Multi-type short-play adapter switching among play/see/language modes. */
class ShortPlayMultiAdapter : BaseItemAdapter {
    /**
     * The mode is chosen once at construction, and both convert and getItemCount branch on it; any
     * value not matched by 0 to 5 falls to the language-screen branch.
     */
    @JvmField
    val viewType: Int
    /**
     * The screen that owns the list. Each mode casts it to one concrete type, so pairing a mode
     * with a different source type throws ClassCastException when a row is bound.
     */
    @JvmField
    val source: Any

    /** Shows [list] in place of the rows. */
    fun updateList(list: List<Any>) = setList(list)

    /**
     * Mode 0 draws one numbered cell per Int item, reading the selected and seen marks from the
     * fragment state behind the given adapter.
     */
    constructor(fragment: NestedPageAdapter) : super(R.layout.item_xj_layout, 0) {
        this.viewType = 0
        this.source = fragment
    }

    constructor(activity: PlayActivity) : super(R.layout.item_main_rc_layout, 0) {
        this.viewType = 3
        this.source = activity
    }

    constructor(activity: EndRecommendActivity) : super(R.layout.item_end_rec_layout, 0) {
        this.viewType = 1
        this.source = activity
    }

    constructor(activity: LanguageActivity) : super(R.layout.item_yy_item, 0) {
        this.viewType = 6
        this.source = activity
    }

    constructor(activity: FIsrtLanguageActivity) : super(R.layout.item_frist_lang_layout, 0) {
        this.viewType = 5
        this.source = activity
    }

    /** Specific layout constructor; caller provides both mode and source. */
    constructor(source: Any, viewType: Int) : super(R.layout.item_see_layout, 0) {
        // Modes 2 and 4 reach convert only through this constructor, so both use item_see_layout.
        this.viewType = viewType
        this.source = source
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        when (viewType) {
            0 -> { // NestedPageAdapter
                // Items are Ints, while seeIndexes holds them as strings, which is why the
                // position is converted with toString before contains.
                val position = item as Int
                holder.setGone(R.id.s_tv, true)
                val fragment = source as NestedPageAdapter
                val fragmentInstance = fragment.fragment
                // The requested cell gets the check background and accent colour with log shown;
                // every other cell gets white text with log hidden.
                if (position == fragment.fragment.requestedIndex) {
                    holder.setGone(R.id.log, false)
                    holder.setBackgroundResource(R.id.layout, R.drawable.xj_item_bg_check)
                    holder.setTextColor(R.id.tv, Color.parseColor("#FF8B37"))
                } else {
                    holder.setTextColor(R.id.tv, Color.parseColor("#ffffff"))
                    holder.setGone(R.id.log, true)
                    // The background is only updated while the fragment is added; otherwise the
                    // cell keeps whatever background it already had.
                    if (fragmentInstance.isAdded) {
                        if (fragmentInstance.seeIndexes.contains(position.toString())) {
                            holder.setBackgroundResource(R.id.layout, R.drawable.xj_item_bg_see)
                        } else {
                            holder.setBackgroundResource(R.id.layout, R.drawable.xj_item_bg)
                        }
                    }
                }
                holder.setText(R.id.tv, position.toString())
            }
            1 -> { // LocalVideoBean
                val videos = item as LocalVideoBean
                // A missing playBean shows a dash as the name and passes a null cover to the
                // poster lookup.
                holder.setText(R.id.name, videos.playBean?.title ?: "-")
                val coverUrl = FeedManager.getPosterOrDefault(
                    videos.drama_id,
                    videos.playBean?.coverImage
                )
                Glide.with(source as EndRecommendActivity)
                    .load(coverUrl)
                    .placeholder(R.mipmap.img)
                    .into(holder.getView<ImageView>(R.id.iv))
                // A null secondary_type is passed as an empty string.
                holder.setText(R.id.msg, VideoNormTypeUtils.getTYpeByName(videos.secondary_type ?: ""))
            }
            2 -> { // SaveShortPlay (history)
                val savePlay = item as SaveShortPlay
                holder.setText(R.id.name, savePlay.title ?: "-")
                val coverUrl = FeedManager.getPosterOrDefault(
                    savePlay.id, savePlay.coverImage
                )
                val activity = source as HistoryActivity
                Glide.with(activity)
                    .load(coverUrl)
                    .placeholder(R.mipmap.img)
                    .into(holder.getView<ImageView>(R.id.iv))
                // dataCode 1 treats seeIndex as zero-based and uses the di_zj and novel_zj
                // strings; any other code shows seeIndex as stored with di and ji. For dataCode 1
                // with seeIndex 4 and total 20, msg1 gets di_zj with %s replaced by 5, and msg2 is
                // a slash followed by novel_zj with 20.
                if (savePlay.dataCode == 1) {
                    val ji = activity.getResources().getString(R.string.di_zj)
                    holder.setText(R.id.msg1, ji.replace("%s", (savePlay.seeIndex + 1).toString()))
                    holder.setText(R.id.msg2,
                        "/" + activity.getResources().getString(R.string.novel_zj)
                            .replace("%s", savePlay.total.toString()))
                } else {
                    val ji = activity.getResources().getString(R.string.di)
                    holder.setText(R.id.msg1, ji.replace("%s", savePlay.seeIndex.toString()))
                    holder.setText(R.id.msg2,
                        "/" + activity.getResources().getString(R.string.ji)
                            .replace("%s", savePlay.total.toString()))
                }
            }
            3 -> { // ShortPlay (play rc)
                val shortPlay = item as ShortPlay
                // progressState 1 picks the over string and any other value picks over_no. After "
                // | ", the ji string with %s replaced by the total is appended, so a total of 30
                // ends the label with ji carrying 30.
                val isEnd = shortPlay.progressState == 1
                val activity = source as PlayActivity
                val msg = ValueUtils.concatTwo(
                    if (isEnd) activity.getResources().getString(R.string.over)
                    else activity.getResources().getString(R.string.over_no), " | "
                )
                val ji = activity.getResources().getString(R.string.ji)
                holder.setText(R.id.msg, msg.append(ji.replace("%s", shortPlay.total.toString())).toString())
                holder.setText(R.id.name, shortPlay.title ?: "")
                val photoView: ImageView = holder.getView(R.id.iv)
                // Unlike the other cover modes, this one loads coverImage directly, without the
                // FeedManager lookup.
                Glide.with(activity)
                    .load(shortPlay.coverImage)
                    .placeholder(R.mipmap.img)
                    .into(photoView)
            }
            4 -> { // SaveShortPlay (MeFragment)
                val savePlay = item as SaveShortPlay
                holder.setText(R.id.name, savePlay.title ?: "-")
                val fragment = source as MeFragment
                // The episode label follows the same rule as mode 2 but reads the strings through
                // the fragment's resources.
                if (savePlay.dataCode == 1) {
                    val ji = fragment.getResources().getString(R.string.di_zj)
                    holder.setText(R.id.msg1, ji.replace("%s", (savePlay.seeIndex + 1).toString()))
                    holder.setText(R.id.msg2,
                        "/" + fragment.getResources().getString(R.string.novel_zj)
                            .replace("%s", savePlay.total.toString()))
                } else {
                    val ji = fragment.getResources().getString(R.string.di)
                    holder.setText(R.id.msg1, ji.replace("%s", savePlay.seeIndex.toString()))
                    holder.setText(R.id.msg2,
                        "/" + fragment.getResources().getString(R.string.ji)
                            .replace("%s", savePlay.total.toString()))
                }
                val coverUrl = FeedManager.getPosterOrDefault(
                    savePlay.id, savePlay.coverImage
                )
                // Glide is bound through requireContext, which throws if the fragment is not
                // attached when the row is bound.
                Glide.with(fragment.requireContext())
                    .load(coverUrl)
                    .apply(RequestOptions())
                    .placeholder(R.mipmap.img)
                    .into(holder.getView<ImageView>(R.id.iv))
            }
            5 -> { // language first-launch list
                // Items may be any Number and are narrowed to Int. Codes 0 to 13 map to fixed
                // language names, and any other code sets no text.
                val code = (item as Number).toInt()
                when (code) {
                    0 -> holder.setText(R.id.tv, "简体中文")
                    1 -> holder.setText(R.id.tv, "English")
                    2 -> holder.setText(R.id.tv, "Tiếng Việt")
                    3 -> holder.setText(R.id.tv, "Indonesia")
                    4 -> holder.setText(R.id.tv, "ภาษาไทย")
                    5 -> holder.setText(R.id.tv, "繁體中文")
                    6 -> holder.setText(R.id.tv, "日本語")
                    7 -> holder.setText(R.id.tv, "한국어")
                    8 -> holder.setText(R.id.tv, "Português")
                    9 -> holder.setText(R.id.tv, "español")
                    10 -> holder.setText(R.id.tv, "Русский язык")
                    11 -> holder.setText(R.id.tv, "বাংলা")
                    12 -> holder.setText(R.id.tv, "Français")
                    13 -> holder.setText(R.id.tv, "بالعربية")
                }
                val tvView = holder.getView<TextView>(R.id.tv)
                // isSelected is assigned in both cases, so a recycled view never keeps a stale
                // selection.
                if (code == (source as FIsrtLanguageActivity).checkType) tvView.isSelected = true
                else tvView.isSelected = false
            }
            else -> { // LanguageActivity list
                val code = (item as Number).toInt()
                when (code) {
                    0 -> holder.setText(R.id.tv, "简体中文")
                    1 -> holder.setText(R.id.tv, "English")
                    2 -> holder.setText(R.id.tv, "Tiếng Việt")
                    3 -> holder.setText(R.id.tv, "Indonesia")
                    4 -> holder.setText(R.id.tv, "ภาษาไทย")
                    5 -> holder.setText(R.id.tv, "繁體中文")
                    6 -> holder.setText(R.id.tv, "日本語")
                    7 -> holder.setText(R.id.tv, "한국어")
                    8 -> holder.setText(R.id.tv, "Português")
                    9 -> holder.setText(R.id.tv, "español")
                    10 -> holder.setText(R.id.tv, "Русский язык")
                    11 -> holder.setText(R.id.tv, "বাংলা")
                    12 -> holder.setText(R.id.tv, "Français")
                    13 -> holder.setText(R.id.tv, "بالعربية")
                }
                val activity = source as LanguageActivity
                // The checked code gets item_yy_c; every other code gets the light or dark
                // unchecked image depending on isLight.
                if (code == activity.checkType) holder.setBackgroundResource(R.id.log, R.mipmap.item_yy_c)
                else if (activity.isLight) holder.setBackgroundResource(R.id.log, R.mipmap.item_yy_no_l)
                else holder.setBackgroundResource(R.id.log, R.mipmap.item_yy_no)
            }
        }
    }

    // Mode 4 shows at most three items.
    override fun getItemCount(): Int {
        // For example, mode 4 with five items reports 3 rows, and with two items reports 2.
        when (viewType) {
            4 -> return if (data.size <= 3) super.getItemCount() else 3
            else -> return super.getItemCount()
        }
    }
}
