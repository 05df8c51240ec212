package beacon;

/** The campaign an ad belongs to. */
public final class CampaignInfo {
    public final String campaignId;

    public CampaignInfo(String campaignId) {
        this.campaignId = campaignId;
    }
}
