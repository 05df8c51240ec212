package player;

/**
 * Called with the holder when a seek completes.
 */
public interface SeekCompleteListener {
    void onSeekComplete(VideoPlayer player);
}
