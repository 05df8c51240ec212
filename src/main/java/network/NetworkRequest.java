package network;

import java.util.ArrayList;

/** A request to the network, known by its cacheKey; markers record what happened to it. */
public class NetworkRequest {
    public final String cacheKey;
    public final ArrayList<String> markers = new ArrayList<>();
    public NetworkRequestCompleteListener completeListener;

    public NetworkRequest(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public final void addMarker(String marker) {
        synchronized (markers) {
            markers.add(marker);
        }
    }

    public final void setNetworkRequestCompleteListener(NetworkRequestCompleteListener listener) {
        completeListener = listener;
    }
}
