package cardshape

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * A card's background: a rounded rectangle of [color] with [cornerRadius]; with compat padding the
 * shape is inset by the shadow's padding (see [CardPaddingUtil]).
 */
class CardBackgroundDrawable(color: Int, @JvmField var cornerRadius: Float) : Drawable() {
    @JvmField
    var shadowSize = 0f
    @JvmField
    var useCompatPadding = false
    @JvmField
    var preventCornerOverlap = true

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
    private val shape = RectF()

    /** Recomputes the shape from [bounds], or from the drawable's own bounds when it is null. */
    fun updateBounds(bounds: Rect?) {
        val b = bounds ?: getBounds()
        shape.set(b.left.toFloat(), b.top.toFloat(), b.right.toFloat(), b.bottom.toFloat())
        if (useCompatPadding) {
            val h = CardPaddingUtil.horizontalPadding(cornerRadius, shadowSize, preventCornerOverlap)
            val v = CardPaddingUtil.verticalPadding(cornerRadius, shadowSize, preventCornerOverlap)
            shape.inset(h, v)
        }
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        updateBounds(bounds)
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRoundRect(shape, cornerRadius, cornerRadius, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
