package app.dispatch6;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.applovin.impl.z0;
import com.inmobi.ads.WatermarkData;
import com.inmobi.media.yc;

/**
 * Dispatcher for ViewTreeObserver.OnGlobalLayoutListener callbacks.
 *
 * <p>mode 0 → yc (byte[] + WatermarkData)
 * <p>other modes → z0 (View + FrameLayout)
 *
 * <p>Each mode carries three references stored as Object fields.
 */
public final class GlobalLayoutDispatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    public final int    mode;
    public final Object owner;  // yc owner  / z0 owner
    public final Object first;  // byte[]     / View
    public final Object second; // WatermarkData / FrameLayout

    /**
     * Callers must fill owner, first and second with the types the mode expects. Nothing is
     * checked until the layout callback casts them.
     */
    public GlobalLayoutDispatcher(int mode, Object owner, Object first, Object second) {
        this.mode   = mode;
        this.owner  = owner;
        this.first  = first;
        this.second = second;
    }

    @Override
    public final void onGlobalLayout() {
        // The listener does not remove itself, so this runs on every global layout pass while it
        // is registered.
        switch (mode) {
            case 0: {
                final yc        target = (yc) owner;
                final WatermarkData wm = (WatermarkData) second;
                final byte[]    wData = (byte[]) first;
                yc.a(target, wData, wm);
                break;
            }
            // Every mode except 0 lands here. A nonzero mode built with yc data fails with
            // ClassCastException.
            default: {
                final z0          target = (z0)    owner;
                final View        view   = (View)  first;
                final FrameLayout root   = (FrameLayout) second;
                z0.IHIHHHIH(target, view, root);
                break;
            }
        }
    }
}
