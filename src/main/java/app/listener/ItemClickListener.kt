package app.listener

import android.view.View
import app.adapter.BaseItemAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * A row click on one of the app's BaseItemAdapter lists.
 */
interface ItemClickListener : OnItemClickListener {
    fun onItemClick(adapter: BaseItemAdapter, view: View, position: Int)

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
        onItemClick(adapter as BaseItemAdapter, view, position)
}
