/*
 * Animator update listener that, on every animation frame, passes a captured
 * FrameLayout.LayoutParams, a view and the running animator to one of two AnimationHelper methods,
 * chosen by kind.
 */
package com.kwai.network.adcore;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.FrameLayout;

public final class FrameLayoutAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    // Selects which of the two update bodies runs.
    public final int kind;
    public final FrameLayout.LayoutParams params;
    public final View view;

    /**
     * The constructor takes kind last while the fields list it first, so callers must pass params,
     * view, kind in that order.
     */
    public FrameLayoutAnimationUpdater(FrameLayout.LayoutParams layoutParams, View view, int i) {
        this.kind = i;
        this.params = layoutParams;
        this.view = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Kind 0 runs expandFrameParams; any other value, not only 1, runs collapseFrameParams.
        switch (this.kind) {
            case 0:
                AnimationHelper.expandFrameParams(this.params, this.view, valueAnimator);
                return;
            default:
                AnimationHelper.collapseFrameParams(this.params, this.view, valueAnimator);
                return;
        }
    }
}
