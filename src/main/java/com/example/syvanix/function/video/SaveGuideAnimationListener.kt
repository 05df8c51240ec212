/*
 * At the end of the save-guide animation, hides saveGuide and shows save on AlonePlayFragment's
 * binding, but only while the fragment is still added.
 */
package com.example.syvanix.function.video

import android.view.View
import android.view.animation.Animation

class SaveGuideAnimationListener(private val fragment: AlonePlayFragment) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        if (fragment.isAdded) {
            fragment.mybinding.saveGuide.visibility = View.GONE
            fragment.mybinding.save.visibility = View.VISIBLE
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
