/*
 * Immutable rectangle of four double edges, fixed at construction, with no check that left ≤ right
 * or top ≤ bottom.
 */
package app.ads.config;

public final class Bounds {
    public Bounds(final double left, final double top, final double right, final double bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public final double left;
    public final double top;
    public final double right;
    public final double bottom;
}
