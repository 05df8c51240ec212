package config;

/** The ad slot that a bidding ad loads for. */
public final class AdSlotConfig {
    public final String slotId;

    public AdSlotConfig(String slotId) {
        this.slotId = slotId;
    }
}
