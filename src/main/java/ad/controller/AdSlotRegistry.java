/*
 * Keeps one placement per slot id, created on first lookup and reused afterwards; request params
 * pair that placement's slot id with the requested id.
 */
package ad.controller;

import java.util.HashMap;

/** The ad slots that the app asked for, by slot id. */
public final class AdSlotRegistry {
    private final HashMap<String, app.ads.dispatch.AdPlacement> slots = new HashMap<>();

    /**
     * Synchronized, so concurrent first lookups of one id get the same placement.
     */
    public synchronized app.ads.dispatch.AdPlacement find(String slotId) {
        app.ads.dispatch.AdPlacement placement = slots.get(slotId);
        if (placement == null) {
            placement = new app.ads.dispatch.AdPlacement(slotId);
            slots.put(slotId, placement);
        }
        return placement;
    }

    public app.ads.dispatch.AdRequestParams getParams(String slotId) {
        return new app.ads.dispatch.AdRequestParams(find(slotId).slotId, slotId);
    }
}
