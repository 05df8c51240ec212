package cardshape

import kotlin.math.cos

/** The padding a card leaves for its shadow, and for its corners when they must not overlap the content. */
object CardPaddingUtil {
    private val COS_45 = cos(Math.toRadians(45.0)).toFloat()
    private const val SHADOW_MULTIPLIER = 1.5f

    @JvmStatic
    fun horizontalPadding(cornerRadius: Float, maxShadowSize: Float, addPaddingForCorners: Boolean): Float =
        if (addPaddingForCorners) maxShadowSize + (1 - COS_45) * cornerRadius else maxShadowSize

    @JvmStatic
    fun verticalPadding(cornerRadius: Float, maxShadowSize: Float, addPaddingForCorners: Boolean): Float =
        if (addPaddingForCorners) maxShadowSize * SHADOW_MULTIPLIER + (1 - COS_45) * cornerRadius
        else maxShadowSize * SHADOW_MULTIPLIER
}
