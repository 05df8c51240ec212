package app.ads.reward;

/** Where a waterfall's ad stands: created, bid, loaded and ready, shown, or failed. */
public enum AdShowState {
    INIT,
    BIDED,
    READY,
    SHOWED,
    ERROR
}
