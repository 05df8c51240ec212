/*
 * Exposes the string id that identifies an ad slot.
 */
package ad.controller;

public interface AdSlot {
    String getSlotId();
}
