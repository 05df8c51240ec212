package app.syvanix.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The list adapters of the app's item providers. */
object ItemProviders {
    /**
     * A list adapter over one row layout for items of type [T], each row bound in convert; the
     * second constructor value is always 0 at the callers.
     */
    abstract class BaseItemAdapter<T>(layoutResId: Int, @Suppress("UNUSED_PARAMETER") type: Int = 0) :
        BaseQuickAdapter<T, BaseViewHolder>(layoutResId)
}
