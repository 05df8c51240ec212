// Stand-in for the Pangle SDK type of the same name (com.bytedance.sdk.openadsdk): no network; a
// loaded ad is a plain placeholder (stubs/adstandin/PlaceholderAd). Called members only.
package com.bytedance.sdk.openadsdk.api.model;

/** The price of a placeholder ad: a fixed eCPM from the stand-in network. */
public class PAGAdEcpmInfo {
    public String getCpm() { return "1.0"; }
    public String getAdnName() { return "placeholder"; }
    public String getCurrency() { return "USD"; }
}
