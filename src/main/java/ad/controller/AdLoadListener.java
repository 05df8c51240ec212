/*
 * Tells a caller either of a loaded SlotAdLoader or of an AdLoadError.
 */
package ad.controller;

public interface AdLoadListener {

    void onLoad(SlotAdLoader slotAdLoader);

    void onError(AdLoadError error);
}
