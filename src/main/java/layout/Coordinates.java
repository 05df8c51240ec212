package layout;

/** The position of a laid-out node in its root: x and y offsets in pixels. */
public final class Coordinates {
    public final float x;
    public final float y;

    public Coordinates(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Coordinates() {
        this(0f, 0f);
    }
}
