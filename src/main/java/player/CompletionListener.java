/*
 * Single-method callback that receives the player whose playback has completed.
 */
package player;

public interface CompletionListener {
    void onCompletion(VideoPlayer VideoPlayer);
}
