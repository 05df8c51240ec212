/*
 * A single-method callback with no arguments and no return value.
 */
package app.events;

public interface OnCompleteListener2 {
    void onComplete();
}
