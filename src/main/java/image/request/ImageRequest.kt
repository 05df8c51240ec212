package image.request

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.graphics.drawable.Drawable
import image.size.ScaleMode

/** A request to load an image, with how it is to be decoded and cached. */
class ImageRequest(
    @JvmField val context: Context,
    @JvmField val data: Any?,
    @JvmField val bitmapConfig: Bitmap.Config = Bitmap.Config.ARGB_8888,
    @JvmField val colorSpace: ColorSpace? = null,
    @JvmField val transformations: List<Any> = emptyList(),
    @JvmField val allowHardware: Boolean = true,
    @JvmField val allowRgb565: Boolean = false,
    @JvmField val premultipliedAlpha: Boolean = true,
    @JvmField val scale: ScaleMode = ScaleMode.FIT,
    /** Whether the image may come out at another size than asked, e.g. for a view that scales it. */
    @JvmField val allowInexactSize: Boolean = true,
    @JvmField val diskCacheKey: String? = null,
    @JvmField val headers: Map<String, String> = emptyMap(),
    @JvmField val tags: Map<Class<*>, Any> = emptyMap(),
    @JvmField val parameters: Map<String, Any?> = emptyMap(),
    @JvmField val memoryCachePolicy: CachePolicy = CachePolicy.ENABLED,
    @JvmField val diskCachePolicy: CachePolicy = CachePolicy.ENABLED,
    @JvmField val networkCachePolicy: CachePolicy = CachePolicy.ENABLED,
    @JvmField val errorResId: Int? = null,
    @JvmField val errorDrawable: Drawable? = null,
    @JvmField val fallbackResId: Int? = null,
    @JvmField val fallbackDrawable: Drawable? = null,
    @JvmField val defaults: DefaultRequestOptions = DefaultRequestOptions(),
)
