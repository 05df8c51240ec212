/*
 * Extends Action with an invoke that takes a completion and a state object and returns an object.
 */
package app.coroutines;

public interface SuspendAction extends Action {
    Object invoke(coroutine.Continuation2 completion, Object state);
}
