/*
 * Holds one stored cloud config row for an app: id, parsed data, hash, timestamp and a sample
 * value derived from the data.
 */
package app.cloud.config;

import org.json.JSONObject;

public final class ConfigModel {
    public JSONObject appData;
    public String appId;
    public long timeStamp;
    public String eventsHash;
    public long commonSample;

    @Override
    public final String toString() {
        return "ConfigModel{appId='" + this.appId + "', commonSample=" + this.commonSample + ", timeStamp=" + this.timeStamp + ", eventsHash='" + this.eventsHash + "', appData='" + this.appData + "'}";
    }
}
