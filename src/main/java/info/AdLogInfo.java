package info;

/** What an ad's log lines name: creative, slot, app, campaign, presentation mode ([kind] as the SDK gives it). */
public final class AdLogInfo {
    public final String creativeId;
    public final String slotId;
    public final String appId;
    public final beacon.CampaignInfo campaign;
    public final int mode;
    public final int kind;

    public AdLogInfo(String creativeId, String slotId, String appId, beacon.CampaignInfo campaign, int mode, int kind) {
        this.creativeId = creativeId;
        this.slotId = slotId;
        this.appId = appId;
        this.campaign = campaign;
        this.mode = mode;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "creative=" + creativeId + ", slot=" + slotId + ", app=" + appId;
    }
}
