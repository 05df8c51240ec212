package model;

/** The slot and app that an ad is for. */
public final class SlotInfo {
    public final String slotId;
    public final String appId;

    public SlotInfo(String slotId, String appId) {
        this.slotId = slotId;
        this.appId = appId;
    }
}
