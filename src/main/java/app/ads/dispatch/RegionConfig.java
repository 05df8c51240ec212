package app.ads.dispatch;

/** Told when no ad could be selected for a request. */
public interface RegionConfig {
    void onError(AdSelectedEvent event);
}
