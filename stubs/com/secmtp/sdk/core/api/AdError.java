// Stand-in for the TopOn SDK type of the same name (com.secmtp.sdk (TopOn relocated)): no network; a loaded ad is a
// plain placeholder (stubs/adstandin/PlaceholderAd) and the listeners are called as the SDK calls them.
package com.secmtp.sdk.core.api;

public class AdError {
    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() { return code; }
    public String getDesc() { return desc; }
    public String getPlatformCode() { return code; }
    public String getPlatformMSG() { return desc; }
    public String getFullErrorInfo() { return "code:[ " + code + " ]desc:[ " + desc + " ]"; }

    @Override public String toString() { return getFullErrorInfo(); }
}
