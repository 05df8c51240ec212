package app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The app's list adapter over one row layout: BaseQuickAdapter with items of any type, each row
 * bound in [convert]. The second constructor value is always 0 at the callers: the list starts
 * empty and is filled with setList.
 */
abstract class BaseItemAdapter(layoutResId: Int, @Suppress("UNUSED_PARAMETER") flags: Int = 0) :
    BaseQuickAdapter<Any, BaseViewHolder>(layoutResId) {

    /** The rows' items, in order. */
    val items: MutableList<Any> get() = data

    /** Replaces the rows with [list]; null empties the list. */
    fun setData(list: Collection<Any>?) = setList(list)

    /** Replaces the rows with [list], as [setData]. */
    fun updateData(list: Collection<Any>?) = setList(list)

    /** Whether any row is shown. */
    fun hasData(): Boolean = data.isNotEmpty()

    /** The rows' click listener, as setOnItemClickListener sets it. */
    var itemClickListener: OnItemClickListener?
        get() = getOnItemClickListener()
        set(value) = setOnItemClickListener(value)

    /** The ids of the row views whose clicks go to [childClickListener]. */
    val childViewIds: LinkedHashSet<Int> get() = getChildClickViewIds()

    /** The listener of clicks on the row views named in [childViewIds]. */
    var childClickListener: OnItemChildClickListener?
        get() = getOnItemChildClickListener()
        set(value) = setOnItemChildClickListener(value)

    /** Replaces the rows with [list], as [setData]. */
    fun setItems(list: Collection<Any>?) = setList(list)

    /** The layout shown while the list is empty. */
    fun setEmptyLayout(layoutResId: Int) = setEmptyView(layoutResId)
}
