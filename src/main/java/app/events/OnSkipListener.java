/*
 * A callback interface with one void method that takes no arguments.
 */
package app.events;

public interface OnSkipListener {
    void onSkip();
}
