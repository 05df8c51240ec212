package slots;

/** The player state of a rewarded video, from the stored setting. */
public class SlotStateHolder extends playerstate.StateStore {
    public SlotStateHolder(playerstate.PlayerState stored) {
        super(stored);
    }
}
