/*
 * Interface with one close method that takes no arguments and returns nothing.
 */
package app.coroutines;

public interface Releasable {
    void close();
}
