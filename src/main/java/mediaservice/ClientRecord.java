package mediaservice;

import java.util.HashMap;
import java.util.List;

import subscription.ListenerEntry;

/**
 * A connected media browser client: its subscriptions by media id.
 */
public final class ClientRecord {
    public final HashMap<String, List<ListenerEntry>> subscriptions = new HashMap<>();
}
