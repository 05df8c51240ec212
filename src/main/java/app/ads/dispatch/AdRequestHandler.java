package app.ads.dispatch;

/**
 * One ad check request: the slot it checks.
 */
public final class AdRequestHandler {
    public final String slotId;

    public AdRequestHandler(String slotId) {
        this.slotId = slotId;
    }
}
