/*
 * Single-method callback that receives the player and four integer size values.
 */
package player;

public interface VideoSizeListener {
    void onVideoSizeChanged(VideoPlayer VideoPlayer, int i, int i2, int i3, int i4);
}
