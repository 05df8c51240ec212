package app.home

import android.graphics.Bitmap
import com.bytedance.sdk.shortplay.api.ShortPlay

/**
 * Receives a shrunken cover and the url it came from. [kind] 0: it becomes the blurred layer of a
 * home preview ([target] a HomePlayFragment). Any other kind: it becomes the home banner's
 * background ([target] the HomeFragment) when it is still the cover of the selected banner
 * ([source]); the background fades out and back while the picture is swapped half-way.
 */
class CoverLoadCallback(val kind: Int, val source: Any?, val target: Any) : (Any?, Any?) -> Any? {
    override fun invoke(bitmap: Any?, url: Any?): Any? {
        val image = bitmap as? Bitmap ?: return Unit
        when (kind) {
            0 -> {
                val fragment = target as HomePlayFragment
                if (fragment.isAdded) fragment.binding.mcIv.post { fragment.binding.mcIv.setImageBitmap(image) }
            }

            else -> {
                val fragment = target as HomeFragment
                val cover = (source as ShortPlay?)?.coverImage ?: ""
                val background = fragment.vpBackground ?: return Unit
                if (url == cover) {
                    background.post(HomeLayoutRunnable(fragment, 4))
                    background.postDelayed({ if (fragment.isAdded) background.setImageBitmap(image) }, 150)
                }
            }
        }
        return Unit
    }
}
