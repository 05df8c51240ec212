/*
 * Declares a single no-argument callback method, invoke2, returning nothing.
 */
package app.dialog2;

public interface Action {
    void invoke2();
}
