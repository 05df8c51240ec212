// Stand-in for AndroidX CardView's internals that the app's merged classes use (its
// shadow bounds, its content padding, and the padding call past CardView's own no-op setPadding, which the
// real class keeps package-private or synthetic). Called members only.
package androidx.cardview.widget

import android.graphics.Rect

/** The card's shadow bounds. */
val CardView.shadowBounds: Rect
    get() = mShadowBounds

/** The card's content padding. */
val CardView.contentPaddingRect: Rect
    get() = mContentPadding

/** Sets the view's own padding, which CardView's public setPadding ignores. */
fun CardView.setOwnPadding(left: Int, top: Int, right: Int, bottom: Int) {
    val superSetPadding = CardView::class.java.getDeclaredMethod(
        "access\$001", CardView::class.java, Int::class.java, Int::class.java, Int::class.java, Int::class.java
    )
    superSetPadding.isAccessible = true
    superSetPadding.invoke(null, this, left, top, right, bottom)
}
