/*
 * One-method contract for undoing a registration or pending action.
 */
package app.adrenderer.callbacks;

public interface Cancellable {
    void cancel();
}
