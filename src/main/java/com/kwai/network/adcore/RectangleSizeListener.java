/*
 * Size listener that converts the two int bounds to floats and passes them, together with the two
 * float arguments, to either the fill or the stroke update of a RectRenderer.
 */
package com.kwai.network.adcore;

public final class RectangleSizeListener implements SizeTracker.SizeListener {
    // Selects which renderer update runs.
    public final int kind;
    public final RectRenderer owner;

    public RectangleSizeListener(RectRenderer rectRenderer, int i) {
        this.kind = i;
        this.owner = rectRenderer;
    }

    @Override // SizeTracker.SizeListener
    public final void onBoundsChanged(float f, float f2, int i, int i2) {
        int i3 = this.kind;
        // The renderer's update methods take four floats, so the int arguments are widened here
        // before being passed.
        float f3 = i;
        float f4 = i2;
        // Kind 0 updates the fill; any other value updates the stroke.
        switch (i3) {
            case 0:
                this.owner.updateFill(f, f2, f3, f4);
                return;
            default:
                this.owner.updateStroke(f, f2, f3, f4);
                return;
        }
    }
}
