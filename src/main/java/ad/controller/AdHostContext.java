package ad.controller;

/** The SDK host as a rewarded video sees it: its slots, the stored sound setting and its error sink. */
public class AdHostContext extends AdRequestHost {
    public final AdSlotRegistry slotRegistry = registry;
    public final StateLoader stateStore = new StateLoader();
    public final errors.ErrorCallback errorCallback = placement;
}
