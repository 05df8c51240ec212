package app.dispatch2;

/**
 * The state that an animated element is drawn in.
 */
public final class ElementState {
    public final float alpha;

    public ElementState(float alpha) {
        this.alpha = alpha;
    }
}
