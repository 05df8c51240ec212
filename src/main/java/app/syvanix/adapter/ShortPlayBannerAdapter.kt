/*
 * Feeds a looping banner: it reports Int.MAX_VALUE items whenever the list is non-empty and maps
 * each position back into the list by modulo. items must be assigned before the RecyclerView asks
 * for a count, because it is lateinit. Every poster click goes through MultiActionClickListener's
 * hot-item action with this adapter as target, and that action reads fragment.
 */
package app.syvanix.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.util.ImageOptions
import app.dispatch.TypedWrapper
import app.home2.FeedManager
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.shortbox.drama.R

class ShortPlayBannerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var context: Context?=null
    var fragment : TypedWrapper?=null
    lateinit var items:ArrayList<*>

    override fun getItemCount(): Int {
        if (items.size > 0){
            // The very large count lets the banner keep scrolling; an empty list gives 0 rows.
            return Int.MAX_VALUE
        }else{
            return 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cell = (holder as PosterViewHolder)
        // With 4 items, position 9 maps to 9 % 4 = 1.
        val bean = items[position % items.size] as ShortPlay
        val iv = cell.poster
        // A local copy lets the null check smart-cast the mutable property; with no context the
        // image load is skipped, but the click listener is still attached.
        val context = context
        if (context != null) {
            com.bumptech.glide.Glide.with(context)
                .load(FeedManager.getPosterOrDefault(bean.id, bean.coverImage))
                .apply(ImageOptions.option())
                .placeholder(com.shortbox.drama.R.mipmap.img)
                .into(iv)
        }
        // 0 is ACTION_HOT_ITEM, which opens the player for this bean.
        iv.setOnClickListener(MultiActionClickListener(0,this,bean))
    }

    override fun onCreateViewHolder(parent: ViewGroup,viewType:Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.main_item_vp_layout, parent, false)
        return PosterViewHolder(inflate)
    }
}
