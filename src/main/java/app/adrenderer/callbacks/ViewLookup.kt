package app.adrenderer.callbacks

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * Finds a view by id below a layout's root, or null, as view bindings look their views up.
 */
object ViewLookup {
    @JvmStatic
    fun findChildView(id: Int, root: View): View? = ViewBindings.findChildViewById(root, id)
}
