package ad.controller;

/** The SDK host as an interstitial sees it: its slots, its request timer and its request factory. */
public class AdSlotConfig extends AdHostContext {
    public final TimerProvider timerProvider = new TimerProvider();
    public final app.request.AdRequestFactory requestFactory = new app.request.AdRequestFactory();
    public final AdSlotRegistry paramsProvider = registry;
}
