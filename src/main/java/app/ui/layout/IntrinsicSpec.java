package app.ui.layout;

/**
 * An alignment on one axis, named by its code (13 start, 14 middle, 15 end).
 */
public final class IntrinsicSpec {
    public final int code;

    public IntrinsicSpec(int code) {
        this.code = code;
    }
}
