/*
 * Animator listener whose end callback does nothing when an animation finishes.
 */
package app.ui.carousel

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimationEndListener : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
    }
}
