/*
 * Touch handlers for the detail fragment and an MraidWebView. Mode 0 starts playback on the first
 * press, mode 1 shows the controls on press and ends a running speed press on release, and any
 * other mode forwards the event and keeps the view focused.
 */
package app.player;

import android.view.MotionEvent;
import android.view.View;

import io.bidmachine.iab.mraid.MraidWebView;

public final class PlayerTouchListener implements View.OnTouchListener {

    // selects which of the bundled touch handlers runs
    public final int mode;
    public final Object target;

    public PlayerTouchListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (mode) {
            case 0:
                // Action 0 is ACTION_DOWN. On a press the cover is hidden, kjLayout is shown, the
                // local player's bottom bar is made visible and startPlay is called. Both paths
                // return true, so this mode consumes every touch.
                if (event != null && event.getAction() == 0) {
                    ShortPlayDetailFragment2 detailFragment2 = (ShortPlayDetailFragment2) target;
                    View view1 = detailFragment2.coverLayout;
                    if (view1 != null) {
                        view1.setVisibility(View.GONE);
                    }
                    View view2 = detailFragment2.kjLayout;
                    if (view2 != null) {
                        view2.setVisibility(View.VISIBLE);
                    }
                    VideoPlayerFragment fragment = detailFragment2.localPlayFragment;
                    if (fragment != null) {
                        fragment.setBottomBarVisible(true);
                    }
                    detailFragment2.startPlay();
                    return true;
                }
                return true;
            case 1:
                ShortPlayDetailFragment2 detailFragment3 = (ShortPlayDetailFragment2) target;
                if (event != null && event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The controls are shown on every press, whether or not a speed press is
                    // running.
                    detailFragment3.setControlsVisible(true);
                }
                // A release or cancel ends the speed press only while one is running, and returning
                // false leaves the event to the view.
                if (detailFragment3.speedPressed) {
                    if (event != null && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)) {
                        detailFragment3.reportSpeedEnd();
                    }
                }
                return false;
            default:
                // The event first goes to the object returned by MraidWebView.a. The listener then
                // returns false, so the view handles the event as well.
                MraidWebView.a((MraidWebView) target).onTouchEvent(event);
                int action = event.getAction();
                // Actions 0 and 1 are ACTION_DOWN and ACTION_UP. On either one, the view requests
                // focus if it does not have it.
                if (action == 0 || action == 1) {
                    if (!view.hasFocus()) {
                        view.requestFocus();
                    }
                }
                return false;
        }
    }
}
