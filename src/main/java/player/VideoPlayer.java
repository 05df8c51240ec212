package player;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * A video player whose commands (surface, data source) go to its own thread's handler.
 */
public class VideoPlayer {
    private Handler handler;

    /** Starts the player's thread and handler if it has none yet. */
    public static void prepare(VideoPlayer player) {
        synchronized (player) {
            if (player.handler == null) {
                HandlerThread thread = new HandlerThread("VideoPlayer");
                thread.start();
                player.handler = new Handler(thread.getLooper());
            }
        }
    }

    public static Handler getHandler(VideoPlayer player) {
        return player.handler;
    }
}
