package images

import android.widget.ImageView

/** Binds a loaded image into its holder's view. */
open class ImageBinder(private val viewHolder: Holder) {
    class Holder(@JvmField val imageView: ImageView)

    fun holder(): Holder = viewHolder
}
