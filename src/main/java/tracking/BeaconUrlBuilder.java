package tracking;

/** Builds the url of a beacon: the [baseUrl] with the beacon's kind, position and visible share. */
public final class BeaconUrlBuilder {
    public final String baseUrl;

    public BeaconUrlBuilder(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String build(beacon.BeaconEvent event) {
        StringBuilder url = new StringBuilder(baseUrl);
        url.append(baseUrl.contains("?") ? '&' : '?');
        url.append("kind=").append(event.kind);
        url.append("&pos=").append(event.positionMs);
        url.append("&vr=").append(event.progress);
        if (event.includeState && event.state != null) {
            url.append("&muted=").append(event.state.isMuted() ? 1 : 0);
        }
        return url.toString();
    }
}
