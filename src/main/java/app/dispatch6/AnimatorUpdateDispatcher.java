/*
 * Forwards every ValueAnimator frame update to one of two static d1 methods, picked by the mode
 * fixed at construction. The stored s8 and View are passed along with the animator unchanged, so
 * one listener class serves two callback paths.
 */
package app.dispatch6;

import android.animation.ValueAnimator;
import android.view.View;

import com.inmobi.media.d1;
import com.inmobi.media.s8;

/**
 * Dispatcher for ValueAnimator.AnimatorUpdateListener callbacks.
 *
 * <p>mode 0 → d1.b
 * <p>other modes → d1.a
 */
public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {

    public final int        mode;
    public final s8         target;
    public final View       view;

    public AnimatorUpdateDispatcher(s8 target, View view, int mode) {
        this.mode   = mode;
        this.target = target;
        this.view   = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (mode) {
            case 0:  d1.b(target, view, animator); break;
            default: d1.a(target, view, animator); break;
        }
    }
}
