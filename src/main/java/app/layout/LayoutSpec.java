/*
 * Immutable value object for a labelled layout entry. It holds position, grid counts, scales,
 * gravity, weight and flags, all set once in the constructor.
 */
package app.layout;

public final class LayoutSpec {
    public final String label;
    public final float x;
    public final float y;
    public final int columns;
    public final int rows;
    public final float scaleX;
    public final float scaleY;
    public final int gravity;
    public final float weight;
    public final int flags;

    public LayoutSpec(String label, float x, float y, int columns, int rows, float scaleX, float scaleY, int gravity, float weight, int flags) {
        this.label = label;
        this.x = x;
        this.y = y;
        this.columns = columns;
        this.rows = rows;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.gravity = gravity;
        this.weight = weight;
        this.flags = flags;
    }
}
