// Stand-in for Adjust's (attribution SDK) attribution record.
package com.adjust.sdk;

public class AdjustAttribution {
    public String network;
    public String campaign;
    public String adgroup;
    public String creative;
    public String trackerName;
    public String adid;
}
