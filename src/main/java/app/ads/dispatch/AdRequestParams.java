package app.ads.dispatch;

/** What an ad request asks for: the slot it fills and its placement. */
public final class AdRequestParams {
    public final String slotId;
    public final String placementId;

    public AdRequestParams(String slotId, String placementId) {
        this.slotId = slotId;
        this.placementId = placementId;
    }
}
