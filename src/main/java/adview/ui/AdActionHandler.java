package adview.ui;

/** An event that a listener set hands to each of its listeners. */
public interface AdActionHandler {
    void invoke(Object listener);
}
