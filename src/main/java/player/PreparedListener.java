/*
 * Single-method callback that receives the player once it reports being prepared.
 */
package player;

public interface PreparedListener {
    void onPrepared(VideoPlayer VideoPlayer);
}
