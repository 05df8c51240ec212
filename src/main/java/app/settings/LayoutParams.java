/*
 * Immutable holder for layout values like ExtendedLayoutParams, but with a weight, a sizes array
 * and clipToBounds held as an int. The constructor stores each argument unchecked.
 */
package app.settings;

public final class LayoutParams {
    public final int id;
    public final boolean enabled;
    public final int width;
    public final int height;
    public final int marginLeft;
    public final int marginTop;
    public final int marginRight;
    public final int marginBottom;
    public final int weight;

    public final int gravity;
    public final int minWidth;
    public final int minHeight;

    /**
     * final fixes only the reference. The constructor keeps the caller's array, so later writes to
     * its elements show through here.
     */
    public final int sizes[];
    public final float scale;
    public final int clipToBounds;

    /**
     * sizes comes between marginTop and marginRight, and scale before gravity, so positional
     * arguments must follow this order.
     */
    public LayoutParams(int id, boolean enabled, int width, int height, int marginLeft, int marginTop, int sizes[], int marginRight, int marginBottom, int weight, float scale, int gravity, int minWidth, int minHeight, int clipToBounds) {
        this.id = id;
        this.enabled = enabled;
        this.width = width;
        this.height = height;
        this.marginLeft = marginLeft;
        this.marginTop = marginTop;
        this.sizes = sizes;
        this.marginRight = marginRight;
        this.marginBottom = marginBottom;
        this.weight = weight;
        this.scale = scale;
        this.gravity = gravity;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.clipToBounds = clipToBounds;
    }
}
