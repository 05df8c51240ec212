package adview.ui;

/** Adjusts a value (a position or a length) to the scale of its source. */
public interface AdStyle {
    int adjustValue(int value);
}
