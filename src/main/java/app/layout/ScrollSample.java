/*
 * Mutable record of a scale, a mode and a count.
 */
package app.layout;

public final class ScrollSample {
    public float scale;
    public int mode;
    public int count;

    public ScrollSample(float scale, int mode, int count) {
        this.scale = scale;
        this.mode = mode;
        this.count = count;
    }

    /**
     * Leaves every field at zero.
     */
    public ScrollSample() {
    }
}
