/*
 * Callback that takes a ReadException and returns an object as its result.
 */
package app.coroutines;

public interface ErrorCallback {
    Object handleError(ReadException exception);
}
