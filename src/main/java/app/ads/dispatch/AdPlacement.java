package app.ads.dispatch;

/** A native ad's slot. */
public final class AdPlacement {
    public final String slotId;

    public AdPlacement(String slotId) {
        this.slotId = slotId;
    }
}
