package viewport;

/** The player state of a native ad, with the host's native ad cache size. */
public class AdSize extends playerstate.StateStore {
    public final int cacheSize;

    public AdSize(int cacheSize) {
        super(new playerstate.PlayerState(0, 0, 0, null));
        this.cacheSize = cacheSize;
    }
}
