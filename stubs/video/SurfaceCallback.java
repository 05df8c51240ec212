// Stand-in for media3's video surface listener under the made-up name that the app's merged classes
// import: it hands a new surface on to its player. Called members only.
package video;

import android.view.Surface;

import androidx.media3.common.Player;

/** Binds a spherical view's surface to a player. */
public final class SurfaceCallback {
    /** Where the video is drawn. */
    public interface VideoOutput {
        void setVideoOutput(Surface surface);
    }

    public final VideoOutput player;

    public SurfaceCallback(Player player) {
        this.player = player::setVideoSurface;
    }
}
