package tracking;

/** What an ad's event tracking is configured by. */
public interface TrackingConfig {
}
