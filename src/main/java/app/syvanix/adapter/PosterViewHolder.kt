/*
 * Holds the poster ImageView, looked up once from the item view, for binding banner cells.
 */
package app.syvanix.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.shortbox.drama.R

class PosterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    // 子View
    val poster: ImageView = itemView.findViewById(R.id.iv)

}
