// Stand-in for the TradPlus SDK's ad info (com.tradplus.ads.base.bean): the fields the app reads
// from a shown ad. Called members only.
package com.tradplus.ads.base.bean;

public class TPAdInfo {
    public String tpAdUnitId;
    public String adSourceName;
    public String adSourceId;
    /** eCPM as the SDK gives it: a decimal string. */
    public String ecpm;
}
