/*
 * Callback for player info events that returns whether the event was handled.
 */
package player;

public interface InfoListener {
    boolean onInfo(VideoPlayer VideoPlayer, int i, int i2);
}
