/*
 * Callback for player errors that returns whether the two error codes were handled.
 */
package player;

public interface ErrorListener {
    boolean onError(VideoPlayer VideoPlayer, int i, int i2);
}
