/*
 * Animator update listener that, on every animation frame, passes generic ViewGroup.LayoutParams,
 * a view and the running animator to AnimationHelper's expand or collapse method for layout
 * params.
 */
package com.kwai.network.adcore;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class ViewAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    // Selects which of the two update bodies runs.
    public final int kind;
    public final ViewGroup.LayoutParams params;
    public final View view;

    /**
     * Parameter order is view, kind, params, which differs from both this class's field order and
     * FrameLayoutAnimationUpdater's constructor.
     */
    public ViewAnimationUpdater(View view, int i, ViewGroup.LayoutParams layoutParams) {
        this.kind = i;
        this.params = layoutParams;
        this.view = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Kind 0 runs expandLayoutParams; any other value runs collapseLayoutParams.
        switch (this.kind) {
            case 0:
                AnimationHelper.expandLayoutParams(this.params, this.view, valueAnimator);
                return;
            default:
                AnimationHelper.collapseLayoutParams(this.params, this.view, valueAnimator);
                return;
        }
    }
}
