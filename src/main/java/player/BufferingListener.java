/*
 * Single-method callback that receives a player and one integer buffering value.
 */
package player;

public interface BufferingListener {
    void onBufferingUpdate(VideoPlayer VideoPlayer, int i);
}
