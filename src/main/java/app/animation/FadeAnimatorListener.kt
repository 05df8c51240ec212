package app.animation

import android.animation.ValueAnimator
import app.home.HomeFragment

/**
 * The home banner background's fade while its picture is swapped ([kind] 3): the alpha dips to a
 * half at the middle of the animation and comes back, so 0.25 and 0.75 both give 0.75.
 */
class FadeAnimatorListener(val fragment: HomeFragment, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        fragment.bgLayout?.alpha = if (value >= 0.5f) value else 1f - value
    }
}
