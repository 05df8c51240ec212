/*
 * Declares one no-argument callback, invoke, that returns nothing.
 */
package app.dialog2;

public interface Callback {
    void invoke();
}
