package beacon;

/** One beacon of an ad: its [kind], the player state, the position and the visible share reached. */
public final class BeaconEvent {
    public final model.AdSpec spec;
    public final int kind;
    public final playerstate.PlayerState state;
    public final long positionMs;
    public final double progress;
    /** Whether the player state goes into the beacon. */
    public boolean includeState = true;

    public BeaconEvent(model.AdSpec spec, int kind, playerstate.PlayerState state, long positionMs, double progress) {
        this.spec = spec;
        this.kind = kind;
        this.state = state;
        this.positionMs = positionMs;
        this.progress = progress;
    }
}
