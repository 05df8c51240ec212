package binding

import android.view.View

/** A view binding: the root of the inflated layout. */
interface RootViewHolder {
    fun getRoot(): View
}
