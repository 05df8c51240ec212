// Stand-in for an internal type of the Facebook SDK under the made-up name that the app's merged classes
// import; it hands on to the served SDK. Called members only.
package com.facebook.internal;

/** Whether an SDK feature is on (FeatureManager.isEnabled). */
public final class IHIHIIIIHI_2 {
    private IHIHIIIIHI_2() {}

    public static boolean IIIIIHI(IIHIIHHIH_2 feature) {
        return FeatureManager.isEnabled(FeatureManager.Feature.valueOf(feature.name()));
    }
}
