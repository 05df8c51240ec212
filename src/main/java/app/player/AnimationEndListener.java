/*
 * Hides layoutFour and shows layoutThree on the detail fragment when an animation ends, and
 * ignores the start and repeat events.
 */
package app.player;

import android.view.View;
import android.view.animation.Animation;

public final class AnimationEndListener implements Animation.AnimationListener {

    public final ShortPlayDetailFragment2 fragment;

    public AnimationEndListener(ShortPlayDetailFragment2 shortPlayDetailFragment2) {
        this.fragment = shortPlayDetailFragment2;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        ShortPlayDetailFragment2 shortPlayDetailFragment2 = this.fragment;
        // The animation can end after the fragment has left its activity, so the swap runs only
        // while the fragment is still added.
        if (shortPlayDetailFragment2.isAdded()) {
            shortPlayDetailFragment2.getBinding().layoutFour.setVisibility(View.GONE);
            shortPlayDetailFragment2.getBinding().layoutThree.setVisibility(View.VISIBLE);
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }
}
