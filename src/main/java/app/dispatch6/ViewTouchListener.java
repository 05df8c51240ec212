package app.dispatch6;

import android.view.MotionEvent;
import android.view.View;

import com.applovin.impl.adview.b_2;
import com.applovin.impl.v1;
import com.google.android.material.search.SearchView;
import com.inmobi.media.L7;
import com.inmobi.media.rc;

/**
 * Dispatcher for View.OnTouchListener callbacks.
 *
 * <p>mode 0 → L7
 * <p>mode 1 → rc
 * <p>mode 2 → b_2
 * <p>mode 3 → v1
 * <p>mode 4 → requests focus, event passes through
 * <p>other modes → event is consumed
 */
public final class ViewTouchListener implements View.OnTouchListener {

    public final int mode;

    public ViewTouchListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent e) {
        switch (mode) {
            case 0:  return L7.a(v, e);
            case 1:  return rc.a(v, e);
            case 2:  return b_2.IIIIIHI(v, e);
            case 3:  return v1.HIIIIH(v, e);
            // Returning false lets the view's own touch handling still run. requestFocus is
            // skipped when the view already has focus.
            case 4: { // focus + pass-through
                if (!v.hasFocus()) {
                    v.requestFocus();
                }
                return false;
            }
            // Returning true consumes every event, so the view's own touch handling never runs.
            default: {
                int i = SearchView.HHIHHIIH;
                return true;
            }
        }
    }
}
