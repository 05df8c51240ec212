package ad.controller;

/** The SDK host as a native ad sees it: its slots, its cache size and its error sink. */
public class AdRequestHost extends AdEnvironment {
    public final AdSlotRegistry registry = new AdSlotRegistry();
    public final SizeProvider loader = new SizeProvider(20);
    public final callback.ErrorCallback placement = new callback.ErrorCallback();
}
