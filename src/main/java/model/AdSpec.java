package model;

/**
 * One selected ad: its creative, its slot settings ([settings]: a SlotInfo and the audio.AudioSettings),
 * campaign, presentation, slot id, format and use status.
 */
public class AdSpec {
    public final Creative creative = new Creative();
    public support.Holder settings;
    public beacon.CampaignInfo campaign;
    public final Presentation presentation = new Presentation();
    public String slotId;
    public app.ads.dispatch.AdFormat format;
    public final AdStatus status = new AdStatus();
}
