/*
 * Touch handlers for six kinds of target. Modes 0 and 1 end a speed change on the detail fragment
 * or the drama feed when the finger lifts. Modes 2, 3, 4 and any other pass the view and event to
 * a static onTouch on the target's own class.
 */
package app.player;

import android.view.MotionEvent;
import android.view.View;

import app.home.DramaFeedFragment;

import com.kwai.network.adcore.xk;
import com.taurusx.tax.ui.TaxWebViewActivity;
import com.unity3d.ads.adplayer.AndroidWebViewContainer;
import com.vungle.ads.internal.ui.view.MRAIDAdWidget;

public final class WebViewTouchListener implements View.OnTouchListener {

    // selects which of the bundled touch handlers runs
    public final int mode;
    public final Object target;

    public WebViewTouchListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (mode) {
            case 0:
                // target is cast according to mode, so the object given to the constructor must
                // match the class its mode expects, or a ClassCastException follows.
                ShortPlayDetailFragment2 detailFragment2 = (ShortPlayDetailFragment2) target;
                // Only on ACTION_UP or ACTION_CANCEL does a running speed press end. Every event is
                // still passed on.
                if (detailFragment2.speedPressed) {
                    if (event != null && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)) {
                        // This mode calls endLongPressSpeed, while PlayerTouchListener mode 1
                        // calls reportSpeedEnd on the same speedPressed check.
                        detailFragment2.endLongPressSpeed();
                    }
                    return false;
                }
                return false;
            case 1:
                DramaFeedFragment feedFragment = (DramaFeedFragment) target;
                // Same pattern for the feed: a pending speed reset runs on release or cancel.
                if (feedFragment.speedResetPending) {
                    if (event != null && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)) {
                        feedFragment.resetSpeed();
                    }
                    return false;
                }
                return false;
            case 2:
                // These modes return whatever the target class's onTouch returns, so that method
                // decides whether the event is consumed.
                return TaxWebViewActivity.onTouch((TaxWebViewActivity) target, view, event);
            case 3:
                return xk.onTouch((xk) target, view, event);
            case 4:
                return AndroidWebViewContainer.onTouch((AndroidWebViewContainer) target, view, event);
            default:
                return MRAIDAdWidget.onTouch((MRAIDAdWidget) target, view, event);
        }
    }
}
