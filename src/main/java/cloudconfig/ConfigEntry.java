package cloudconfig;

import org.json.JSONObject;

/**
 * One app's cloud configuration: its data, the data's hash, and when it expires.
 */
public final class ConfigEntry {
    public final String appId;
    public final long timestamp;
    public final JSONObject cloudData;
    public final String dataHash;

    public ConfigEntry(String appId, long timestamp, JSONObject cloudData, String dataHash) {
        this.appId = appId;
        this.timestamp = timestamp;
        this.cloudData = cloudData;
        this.dataHash = dataHash;
    }
}
