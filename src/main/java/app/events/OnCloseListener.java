/*
 * A callback with one method that takes no arguments and returns nothing.
 */
package app.events;

public interface OnCloseListener {
    void onClose();
}
