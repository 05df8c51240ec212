package logging;

/** Takes an ad's beacons. */
public interface EventSink {
    void send(beacon.BeaconEvent event);
}
